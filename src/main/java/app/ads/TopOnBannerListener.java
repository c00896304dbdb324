/*
 * Handles TopOn (AnyThink) banner events for one ATBannerView and its container. A successful load
 * clears the container, adds the banner view at full width and a fixed 50dp height, and reports
 * "Topon" as the source to the AdConfig. A failed load clears the container and requests a
 * fallback banner. Auto-refresh, click, close, show and deeplink events are only logged, and
 * download confirmation does nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.pesonal.adsdk.AdConfig;

public final class TopOnBannerListener implements ATBannerExListener {
    public final AdConfig adManager;

    public final ViewGroup container;

    public final ATBannerView bannerView;

    @Override
    public void onBannerAutoRefreshFail(AdError error) {
        Log.e("ContentValues", "onBannerAutoRefreshFail: " + error.getFullErrorInfo());
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo adInfo) {
        Log.e("ContentValues", "onBannerAutoRefreshed:" + adInfo);
    }

    @Override
    public void onBannerClicked(ATAdInfo adInfo) {
        Log.e("ContentValues", "onBannerClicked:" + adInfo);
    }

    @Override
    public void onBannerClose(ATAdInfo adInfo) {
        Log.e("ContentValues", "onBannerClose:" + adInfo);
    }

    @Override
    public void onBannerFailed(AdError error) {
        Log.e("ContentValues", "onBannerFailed: " + error.getFullErrorInfo());
        // Only a load failure triggers the fallback; a failed auto-refresh is just logged and
        // leaves the container as it is.
        this.container.removeAllViews();
        this.adManager.loadFallbackBanner(this.container);
    }

    @Override
    public void onBannerLoaded() {
        Log.e("ContentValues", "onBannerLoaded");
        this.container.removeAllViews();
        // A width of -1 is MATCH_PARENT, and the height converts 50dp to pixels with rounding,
        // e.g. at density 2.75 this gives (int)(137.5 + 0.5) = 138 px. The cast requires
        // AdConfig.context to be an Activity.
        RelativeLayout.LayoutParams params = new RelativeLayout.
                LayoutParams(-1, (int) (50 * ((Activity) AdConfig.context).getResources().
                getDisplayMetrics().density + 0.5f));
        this.container.addView(this.bannerView, params);
        int placement = AdConfig.placement;
        this.adManager.reportSource("Topon");
    }

    @Override
    public void onBannerShow(ATAdInfo adInfo) {
        Log.e("ContentValues", "onBannerShow:" + adInfo);
    }

    @Override
    public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean status) {
        Log.e("ContentValues", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {

    }

    public TopOnBannerListener(AdConfig adManager, ViewGroup container, ATBannerView bannerView) {
        this.adManager = adManager;
        this.container = container;
        this.bannerView = bannerView;
    }
}
