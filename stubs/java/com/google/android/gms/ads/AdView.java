// Stand-in for the AdMob SDK's banner view AdView: no ad network exists here, so it stays blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends View, whereas AdMob's AdView is a ViewGroup.
 */
public final class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
