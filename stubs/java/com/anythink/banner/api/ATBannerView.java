// Stand-in for the TopOn SDK's ATBannerView: no ad network exists here, so it stays blank.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;

public final class ATBannerView extends View {
    public ATBannerView(Context context) {
        super(context);
    }
}
