// Stand-in for the ad SDK's AdController: no ad network exists here.
package com.pesonal.adsdk;

import android.content.Context;

import app.ads.LinkInfo;

/**
 * Holds the state of a custom ad: its link, the context that opens it and the close callback.
 */
public final class AdController {
    public AdCallback callback;

    public LinkInfo adInfo;

    public Context context;

    public interface AdCallback {
        void onClose();
    }
}
