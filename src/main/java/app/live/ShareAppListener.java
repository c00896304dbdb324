/*
 * Click handler that shares a Play Store link to this app. It sends an ACTION_SEND text/plain
 * intent whose text is the store details URL with the app's package name appended, shown through a
 * chooser titled "Share".
 */
package app.live;

import android.content.Intent;
import android.view.View;

import com.brarenor.ddlivetvappsix.StartActivity;

import java.util.Objects;

public final class ShareAppListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        int i = StartActivity.INITIAL_MODE;
        Objects.requireNonNull(activity);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        StringBuilder b = new StringBuilder("https://play.google.com/store/apps/details?id=");
        // The package name comes from the running app, so the link follows whichever application
        // id the build uses.
        b.append(activity.getPackageName());
        intent.putExtra("android.intent.extra.TEXT", b.toString());
        // createChooser shows the app picker on every share instead of reusing a default target.
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public ShareAppListener(StartActivity activity) {
        this.activity = activity;
    }
}
