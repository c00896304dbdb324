// Stand-in for the ad SDK's AppOpenLoadCallback: no ad network exists here.
package com.pesonal.adsdk;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Passes a failed app-open load on to the splash callback.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final SplashAppOpenCallback callback;

    public AppOpenLoadCallback(AppOpenManager manager, SplashAppOpenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.callback.onAdFailedToLoad(error);
    }
}
