/*
 * On a click, opens the LinkInfo's link by starting an activity from the static AdConfig.context,
 * as either a web page or a store page.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pesonal.adsdk.AdConfig;

public final class OpenLinkClickListener2 implements android.view.View.OnClickListener {

    public final LinkInfo item;

    public OpenLinkClickListener2(LinkInfo linkInfo) {
        item = linkInfo;
    }

    @Override
    public void onClick(View view) {
        String link = item.link;

        if (link.contains("http")) {
            Uri webpage = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            AdConfig.context.startActivity(intent);
        } else {
            AdConfig.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + link)));
        }
    }
}
