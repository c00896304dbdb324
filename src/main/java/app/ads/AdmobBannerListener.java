/*
 * Reacts to AdMob banner load results for one container. On success it swaps the prepared AdView
 * into the container and reports "Admob" as the source to the AdConfig. On failure it logs the
 * error, empties the container and asks the AdConfig to load a fallback banner into it. The other
 * callbacks only pass through to AdListener.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.pesonal.adsdk.AdConfig;

public final class AdmobBannerListener extends AdListener {
    public final AdConfig adManager;

    public final ViewGroup container;

    public final AdView adView;

    public AdmobBannerListener(AdConfig adManager, ViewGroup container, AdView adView) {
        this.adManager = adManager;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e("ContentValues", "onAdFailedToLoad: admob::" + error.getMessage());
        // The container is cleared before the fallback is requested, so it is empty for whatever
        // loadFallbackBanner places in it.
        this.container.removeAllViews();
        this.adManager.loadFallbackBanner(this.container);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("ContentValues", "onAdLoaded: admob");
        // Removing the existing children first leaves the AdView as the container's only child.
        this.container.removeAllViews();
        this.container.addView(this.adView);
        int placement = AdConfig.placement;
        this.adManager.reportSource("Admob");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
