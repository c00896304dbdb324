/*
 * Connectivity poll that reads its views and splash activity through the shared
 * InitSuccessListener: online sets connected and shows the retry text, offline shows the dialog
 * and the connect-internet text.
 */
package app.ads;

import com.brarenor.ddlivetvappsix.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public final class ConnectionRetryRunnable implements Runnable {
    public final InitSuccessListener owner;

    public ConnectionRetryRunnable(InitSuccessListener ins) {
        this.owner = ins;
    }

    @Override
    public final void run() {
        ADS_SplashActivity splashActivity = this.owner.splashActivity;
        if (splashActivity.isOnline()) {
            this.owner.splashActivity.connected = true;
            this.owner.messageView.setText(this.owner.activity.getString(R.string.retry));
        } else {
            this.owner.dialog.show();
            this.owner.splashActivity.connected = false;
            this.owner.messageView.setText(this.owner.activity.getString(R.string.connect_internet));
        }
        // Reposts itself after 1000 ms on both paths; the splash activity's handler must already
        // be set when this runs.
        this.owner.splashActivity.handler.postDelayed(this, 1000);
    }
}
