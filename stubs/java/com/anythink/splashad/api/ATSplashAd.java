// Stand-in for the TopOn SDK's ATSplashAd: no ad network exists here, so every load reports no fill.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import java.util.Map;

public final class ATSplashAd {
    private final ATSplashAdListener listener;

    /**
     * The third argument is unused; callers pass null.
     */
    public ATSplashAd(Context context, String placementId, Object requestInfo, ATSplashAdListener listener,
            int fetchAdTimeout) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extras) {
    }

    /**
     * No ad network: reports no fill to the listener at once.
     */
    public void loadAd() {
        if (this.listener != null) {
            // Reports before loadAd returns, unlike TopOn; fetchAdTimeout is ignored, so
            // onAdLoadTimeout never comes.
            this.listener.onNoAdError(new AdError("No fill: no ad network exists here."));
        }
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
