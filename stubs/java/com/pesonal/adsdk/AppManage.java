// Stand-in for the ad SDK's AppManage (its interstitial step): no ad network exists here, so it
// continues at once.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;

public final class AppManage {
    public static int app_mainClickCntSwAd;

    private static AppManage instance;

    private AppManage() {
    }

    public static AppManage getInstance(Context context) {
        if (instance == null) {
            instance = new AppManage();
        }
        return instance;
    }

    /**
     * No interstitial to show: continues at once.
     */
    public void showInterstitialAd(Activity activity, MyCallback callback, int clickCount) {
        callback.callbackCall();
    }

    public interface MyCallback {
        void callbackCall();
    }
}
