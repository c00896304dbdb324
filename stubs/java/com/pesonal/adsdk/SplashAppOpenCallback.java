// Stand-in for the ad SDK's SplashAppOpenCallback: no ad network exists here.
package com.pesonal.adsdk;

import com.google.android.gms.ads.LoadAdError;

import app.ads.SplashListener;

/**
 * Lets the splash go on when the app-open ad fails to load.
 */
public final class SplashAppOpenCallback {
    private final SplashListener listener;

    public SplashAppOpenCallback(ADS_SplashActivity activity, SplashListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        this.listener.onSuccess();
    }
}
