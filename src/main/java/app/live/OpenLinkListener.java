/*
 * Click handler that opens its stored URL with an ACTION_VIEW intent from the SplashActivity. If
 * no installed app can handle the URI, the ActivityNotFoundException is caught and the tap does
 * nothing.
 */
package app.live;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarenor.ddlivetvappsix.SplashActivity;

import java.util.Objects;

public final class OpenLinkListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String url;

    public OpenLinkListener(SplashActivity activity, String str) {
        this.activity = activity;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.activity;
        String str = this.url;
        int i = SplashActivity.INITIAL_MODE;
        Objects.requireNonNull(activity);
        try {
            // The system picks the app from the URI's scheme, so an http or https link normally
            // goes to a browser.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            // no app can open the link
        }
    }
}
