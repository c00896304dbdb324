// Stand-in for the ad SDK's AppOpenManager: no ad network exists here, so no ad is ever available.
package com.pesonal.adsdk;

import android.app.Activity;

public final class AppOpenManager {
    public static String adUnitId = "";

    public AppOpenLoadCallback loadCallback;

    public AppOpenManager(Activity activity) {
    }

    public boolean isAdAvailable() {
        return false;
    }
}
