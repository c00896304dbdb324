/*
 * Self-repeating connectivity check for the splash screen that holds its own references. Online
 * marks the splash activity connected and shows the retry text; offline changes state only in
 * internet-required mode, where it shows the dialog and the connect-internet message.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brarenor.ddlivetvappsix.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public final class ConnectionRetryTask implements Runnable {

	public final TextView messageView;
    public final Dialog dialog;
    public final ADS_SplashActivity splashActivity;
    public final Activity activity;

    public ConnectionRetryTask(ADS_SplashActivity splashActivity, TextView messageView, Activity act, Dialog d) {
        this.splashActivity = splashActivity;
        this.messageView = messageView;
        this.activity = act;
        this.dialog = d;
    }

    @Override
    public final void run() {
        if (this.splashActivity.isOnline()) {
            this.splashActivity.connected = true;
            this.messageView.setText(this.activity.getString(R.string.retry));
        } else if (ADS_SplashActivity.internetRequired) {
            this.dialog.show();
            this.splashActivity.connected = false;
            this.messageView.setText(this.activity.getString(R.string.connect_internet));
        }
        // Check the connection again every second
        this.splashActivity.handler.postDelayed(this, 1000L);
    }
}
