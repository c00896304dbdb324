// Stand-in for the AdMob SDK's banner view (f6.h_2): no ad network exists here, so it stays blank.
package f6;

import android.content.Context;
import android.view.View;

public final class h_2 extends View {
    public h_2(Context context) {
        super(context);
    }
}
