/*
 * When an AdMob load fails, hands the same container to the AdConfig's native fallback loader.
 * Unlike the banner listener, it does not clear the container first, and every other callback
 * keeps AdListener's default behaviour.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pesonal.adsdk.AdConfig;

public final class AdmobFailListener extends AdListener {
    public final AdConfig adManager;

    public final ViewGroup container;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.adManager.loadFallbackNative(this.container);
    }

    public AdmobFailListener(AdConfig adManager, ViewGroup container) {
        super();
        this.adManager = adManager;
        this.container = container;
    }
}
