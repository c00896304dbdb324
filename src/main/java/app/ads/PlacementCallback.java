/*
 * A single shared INSTANCE serves as a CompletionCallback whose onComplete only reads the static
 * AdConfig.placement.
 */
package app.ads;

import callback.CompletionCallback;

import com.pesonal.adsdk.AdConfig;

public final class PlacementCallback implements CompletionCallback {
    public static final PlacementCallback INSTANCE = new PlacementCallback();

    @Override
    public final void onComplete() {
        int placement = AdConfig.placement;
    }
}
