/*
 * Passes each AdMob native ad that finishes loading, together with the container it was requested
 * for, to AdConfig.showLoadedNativeAd for display.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pesonal.adsdk.AdConfig;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdConfig adManager;

    public final ViewGroup container;

    public NativeAdLoadedListener(AdConfig adManager, ViewGroup container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        this.adManager.showLoadedNativeAd(nativeAd, this.container);
    }
}
