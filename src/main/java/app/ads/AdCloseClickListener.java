/*
 * Forwards a view click to the ad controller's close callback, read at click time, and does
 * nothing while that callback is null.
 */
package app.ads;

import android.view.View;

import com.pesonal.adsdk.AdController;

public final class AdCloseClickListener implements View.OnClickListener {
    public final AdController adController;

    public AdCloseClickListener(AdController ins) {
        this.adController = ins;
    }

    @Override
    public final void onClick(View view) {
        AdController.AdCallback callback = this.adController.callback;
        if (callback != null) {
            callback.onClose();
        }
    }
}
