/*
 * Image-load callback tied to one container. A drawable that loads is ignored, while a failed load
 * empties the container and asks the AdConfig to load a fallback native ad into that same
 * container.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.pesonal.adsdk.AdConfig;

import image.ImageLoadCallback;

public final class DrawableFallbackCallback implements ImageLoadCallback<Drawable> {
    public final AdConfig adManager;

    public final ViewGroup container;

    public DrawableFallbackCallback(AdConfig adManager, ViewGroup container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onLoaded(Drawable drawable) {

    }

    @Override
    public void onFailed() {
        this.container.removeAllViews();
        this.adManager.loadFallbackNative(this.container);
    }
}
