/*
 * Facebook Audience Network listener for one NativeAd and one container. When a load completes, it
 * hands the ad to AdConfig.showNativeAd. On any error, it asks the AdConfig to load a fallback
 * native ad into the container without clearing it first.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.pesonal.adsdk.AdConfig;

public final class NativeAdLoadListener implements NativeAdListener
{

public final AdConfig adManager;

public final ViewGroup container;

public final NativeAd nativeAd;

public NativeAdLoadListener(AdConfig adManager, ViewGroup container, NativeAd nativeAd) {
this.adManager = adManager;
this.container = container;
this.nativeAd = nativeAd;
}

@Override
public void onAdClicked(Ad ad) {

}

@Override
public void onAdLoaded(Ad ad) {
NativeAd loadedAd = this.nativeAd;
// Only the ad this listener was built for is shown; a load event for another Ad instance, or a
// null field, is ignored.
if (loadedAd != null && loadedAd == ad) {
        this.adManager.showNativeAd(loadedAd, this.container);
}
}

@Override
public void onError(Ad ad, AdError adError) {
        this.adManager.loadFallbackNative(this.container);
}

@Override
public void onLoggingImpression(Ad ad) {

}

@Override
public void onMediaDownloaded(Ad ad) {

}
}
