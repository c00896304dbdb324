/*
 * Opens the stored link on click: any value containing "http" anywhere is viewed as a URI, and
 * anything else as a store package id.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pesonal.adsdk.AdConfig;

public final class LinkClickListener implements View.OnClickListener {
    public final LinkInfo host;

    public LinkClickListener(LinkInfo info) {
        this.host = info;
    }

    @Override
    public final void onClick(View view) {
        LinkInfo info = this.host;
        String link = info.link;
        if (link.contains("http")) {
            Uri uri = Uri.parse(link);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            AdConfig.activity.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + link));
        AdConfig.activity.startActivity(intent2);
    }
}
