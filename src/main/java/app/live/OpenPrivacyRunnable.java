/*
 * Starts PrivacyActivity from the stored activity and only then finishes that activity, so going
 * back from PrivacyActivity does not return to it.
 */
package app.live;

import android.app.Activity;
import android.content.Intent;

import com.brarenor.ddlivetvappsix.PrivacyActivity;

/**
 * Posted by SplashActivity 100 ms after the splash flow succeeds: opens PrivacyActivity and
 * finishes the splash screen.
 */
public final class OpenPrivacyRunnable implements Runnable {
    public final Activity activity;

    public OpenPrivacyRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
        activity.finish();
    }
}
