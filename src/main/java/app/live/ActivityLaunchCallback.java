package app.live;

import android.content.Intent;

import com.brarenor.ddlivetvappsix.MyStartActivity;
import com.pesonal.adsdk.c_2;

import d4.p0_2;

import c6.o;

/**
 * Fields are typed Object because one class serves two callbacks. b() requires a MyStartActivity
 * and an Intent.
 */
public final class ActivityLaunchCallback implements c_2.o, o.a_2 {
    public final Object holder;
    public final Object intent;

    public ActivityLaunchCallback(Object activity, Object intent) {
        this.holder = activity;
        this.intent = intent;
    }

    @Override
    public final void b() {
        MyStartActivity activity = (MyStartActivity) this.holder;
        Intent intent = (Intent) this.intent;
        int i = MyStartActivity.INITIAL_MODE;
        activity.startActivity(intent);
    }

    @Override
    public final void a(Object obj) {
        // a() requires a p0_2; L() runs before A().
        p0_2 player = (p0_2) obj;
        player.L();
        player.A();
    }
}
