// Stand-in for the ad SDK's AppOpenAdManager: no ad network exists here.
package com.pesonal.adsdk;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager {
    public final AppOpenAd[] ads = new AppOpenAd[1];

    public final Loader adLoader = new Loader();

    public static final class Loader {
        /**
         * No ad network: there is nothing to load.
         */
        public void loadAd() {
        }
    }
}
