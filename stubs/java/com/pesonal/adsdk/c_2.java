// Stand-in for the ad SDK's interstitial helper c_2: no ad network exists here, so it continues at once.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;

public final class c_2 {
    public static int L;

    private static c_2 instance;

    private c_2() {
    }

    public static c_2 e(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /**
     * No interstitial to show: continues at once.
     */
    public void w(Activity activity, o callback, int mode) {
        callback.b();
    }

    public interface o {
        void b();
    }
}
