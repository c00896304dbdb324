/*
 * Image-load callback tied to one container. A successful result is ignored, while a failed load
 * clears the container and asks the AdConfig to load a fallback banner into that container
 * instead.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.pesonal.adsdk.AdConfig;

import image.ImageLoadCallback;

public final class DrawableLoadCallback implements ImageLoadCallback<Drawable> {
    public final AdConfig adManager;

    public final ViewGroup container;

    public DrawableLoadCallback(AdConfig adManager, ViewGroup container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onLoaded(Drawable result) {
    }

    @Override
    public void onFailed() {
        this.container.removeAllViews();
        this.adManager.loadFallbackBanner(this.container);
    }
}
