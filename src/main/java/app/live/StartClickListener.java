/*
 * Click handler on the MyStartActivity screen that builds an intent for MainActivity. It passes
 * the intent, wrapped in ActivityLaunchCallback, to AppManage's interstitial-ad call, so
 * MainActivity starts only when that callback runs, not directly here.
 */
package app.live;

import android.content.Intent;
import android.view.View;

import com.brarenor.ddlivetvappsix.MainActivity;
import com.brarenor.ddlivetvappsix.MyStartActivity;
import com.pesonal.adsdk.AppManage;

import java.util.Objects;

public final class StartClickListener implements View.OnClickListener {
    public final MyStartActivity activity;

    public StartClickListener(MyStartActivity myStartActivity) {
        this.activity = myStartActivity;
    }

    @Override
    public final void onClick(View view) {
        MyStartActivity activity = this.activity;
        int i = MyStartActivity.INITIAL_MODE;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, MainActivity.class);
        AppManage.getInstance(activity).showInterstitialAd(activity, new ActivityLaunchCallback(activity, intent), AppManage.app_mainClickCntSwAd);
    }
}
