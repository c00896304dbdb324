// Stand-in for the ad SDK's ADS_SplashActivity: no ad network exists here.
package com.pesonal.adsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.splashad.api.ATSplashAd;

/**
 * Base activity of the splash screen: connection state, the retry handler and the splash ad
 * slots the app's splash flow fills in.
 */
public class ADS_SplashActivity extends AppCompatActivity {
    public static boolean internetRequired;

    public static ViewGroup.LayoutParams splashLayoutParams;

    public static ATSplashAd splashAd;

    public boolean connected;

    public Handler handler;

    public Runnable retryRunnable;

    public String URL;

    public AppOpenManager appOpenManager;

    /**
     * True when the system reports an active, connected network.
     */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
