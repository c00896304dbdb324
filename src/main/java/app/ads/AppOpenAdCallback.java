/*
 * Keeps AppOpen's shared static state in step with the full-screen app-open ad. Showing sets
 * showingAd, while dismissal drops the used ad, clears the flag and starts loading the next ad.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pesonal.adsdk.AppOpen;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpen.appOpenAd = null;
        AppOpen.showingAd = false;
        AppOpen.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpen.showingAd = true;
    }
}
