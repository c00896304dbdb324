/*
 * Full-screen content callback for an AppOpenAdManager. Once the ad shows, slot 0 of the manager's
 * ads array is cleared so the shown ad is no longer held. On dismissal, the manager's adLoader
 * starts loading another ad, and a failure to show is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pesonal.adsdk.AppOpenAdManager;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public FullScreenAdCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.adLoader.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.manager.ads[0] = null;
        Log.d("TAG", "The ad was shown.");
    }
}
