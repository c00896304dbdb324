package app.live;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarenor.ddlivetvappsix.StartActivity;

public final class RateAppListener implements View.OnClickListener {
    public final StartActivity activity;

    public RateAppListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // no store app can open the link
        }
    }
}
