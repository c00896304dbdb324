// Stand-in for the ad SDK's AppOpen: no ad network exists here, so no app-open ad is loaded.
package com.pesonal.adsdk;

import com.anythink.splashad.api.ATSplashAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.SplashListener;

public final class AppOpen {
    public static ATSplashAd splashAd;

    public static AppOpenAd appOpenAd;

    public static boolean showingAd;

    public AppOpen(GETApplication application, SplashListener listener) {
    }

    /**
     * No ad network: there is nothing to load.
     */
    public static void loadAd() {
    }
}
