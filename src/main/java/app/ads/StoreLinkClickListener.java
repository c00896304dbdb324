/*
 * Opens the ad controller's current link, read at click time; a value containing "http" anywhere
 * is viewed as a URI through the controller's context.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pesonal.adsdk.AdController;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final AdController adController;

    public StoreLinkClickListener(AdController ins) {
        this.adController = ins;
    }

    @Override
    public final void onClick(View view) {
        AdController adController = this.adController;
        String link = adController.adInfo.link;
        if (link.contains("http")) {
            Uri uri = Uri.parse(link);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            adController.context.startActivity(intent);
            return;
        }
        // Anything that is not a web link is treated as a package name
        Intent launchIntent;
        launchIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + link));
        adController.context.startActivity(launchIntent);
    }
}
