package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import com.brarenor.ddlivetvappsix.PrivacyActivity;

/**
 * Posted by SplashActivity 100 ms after the splash flow succeeds: opens PrivacyActivity and
 * finishes the splash screen.
 */
public final class d_2 implements Runnable {
    public final Object activity;
    public final int mode;

    public d_2(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.activity;
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
        activity.finish();
    }
}
