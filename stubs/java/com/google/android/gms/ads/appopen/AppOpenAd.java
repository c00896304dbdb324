// Stand-in for the AdMob SDK's AppOpenAd: no ad network exists here, so every load reports no fill.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    /**
     * No ad network: reports no fill to the callback at once.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        // Fails before load returns and ignores the other arguments, whereas AdMob answers later.
        callback.onAdFailedToLoad(new LoadAdError("No fill: no ad network exists here."));
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
