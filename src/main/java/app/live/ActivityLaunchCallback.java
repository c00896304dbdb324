/*
 * Defers an activity launch: callbackCall starts the stored intent from the stored activity, so
 * the caller that invokes the callback decides when the screen change happens.
 */
package app.live;

import android.app.Activity;
import android.content.Intent;

import com.brarenor.ddlivetvappsix.MyStartActivity;
import com.pesonal.adsdk.AppManage;

/**
 * Fields are typed Object; callbackCall() requires an Activity and an Intent.
 */
public final class ActivityLaunchCallback implements AppManage.MyCallback {
    public final Object holder;
    public final Object intent;

    public ActivityLaunchCallback(Object activity, Object intent) {
        this.holder = activity;
        this.intent = intent;
    }

    @Override
    public final void callbackCall() {
        Activity activity = (Activity) this.holder;
        Intent intent = (Intent) this.intent;
        int i = MyStartActivity.INITIAL_MODE;
        activity.startActivity(intent);
    }
}
