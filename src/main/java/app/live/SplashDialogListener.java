/*
 * Dialog button handler that finishes its SplashActivity whichever button is pressed; the button
 * index argument is not used.
 */
package app.live;

import android.content.DialogInterface;

import com.brarenor.ddlivetvappsix.SplashActivity;

public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SplashActivity.INITIAL_MODE;
        this.activity.finish();
    }
}
