/*
 * Volley error listener for the splash load request. When internet is required, it hides the
 * dialog and stores a fresh handler and a retry runnable on the splash activity. Otherwise it lets
 * the splash continue by calling the listener's success. Each time the stored runnable runs, it
 * checks connectivity, updates the connected flag, the dialog and the message, and posts itself
 * again after one second.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import com.brarenor.ddlivetvappsix.R;
import com.pesonal.adsdk.ADS_SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AdLoadErrorHandler implements Response.ErrorListener {
    public final Dialog dialog;
    public final TextView messageView;
    public final Activity activity;
    public final SplashListener listener;
    public final ADS_SplashActivity splashActivity;

    public AdLoadErrorHandler(ADS_SplashActivity splashActivity, Dialog dialog, TextView messageView, Activity activity, SplashListener listener) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
        this.messageView = messageView;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        if (ADS_SplashActivity.internetRequired) {
            dialog.dismiss();
            // The runnable reads splashActivity.handler each time it runs, so it reposts through
            // whichever handler is stored at that moment.
            this.splashActivity.handler = new Handler();
            this.splashActivity.retryRunnable = new Runnable() {
                @Override
                public final void run() {
                    if (splashActivity.isOnline()) {
                        splashActivity.connected = true;
                        AdLoadErrorHandler.this.messageView.setText(AdLoadErrorHandler.this.activity.getString(R.string.retry));
                    } else {
                        dialog.show();
                        splashActivity.connected = false;
                        AdLoadErrorHandler.this.messageView.setText(AdLoadErrorHandler.this.activity.getString(R.string.connect_internet));
                    }
                    splashActivity.handler.postDelayed(this, 1000L);
                }
            };
            return;
        }
        listener.onSuccess();
    }
}
