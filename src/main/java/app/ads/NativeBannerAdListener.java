/*
 * Drives a Facebook native banner ad in two stages. Once the ad's data loads it starts the media
 * download, and only after the media arrives is the banner handed to AdConfig.showNativeBannerAd
 * for the container. Any error empties the container and falls back to the AdConfig's banner
 * loader.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pesonal.adsdk.AdConfig;

public final class NativeBannerAdListener implements NativeAdListener {
    public final AdConfig adManager;

    public final NativeBannerAd bannerAd;

    public final ViewGroup container;

    public NativeBannerAdListener(AdConfig adManager, NativeBannerAd bannerAd, ViewGroup container) {
        this.adManager = adManager;
        this.bannerAd = bannerAd;
        this.container = container;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdBase banner = this.bannerAd;
        // Media is fetched only for the banner this listener owns, so load events for any other ad
        // start no download.
        if (banner != null && banner == ad) {
            banner.downloadMedia();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.container.removeAllViews();
        this.adManager.loadFallbackBanner(this.container);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        this.adManager.showNativeBannerAd(this.bannerAd, this.container);
    }
}
