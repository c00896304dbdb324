/*
 * Click handler that cycles the player's resize mode Fit → Fill → Zoom → Fit. It keeps the label,
 * aspectRatioMode (0, 1, 2) and the value passed to playerView.setResizeMode in step.
 */
package app.live;

import android.view.View;

import com.brarenor.ddlivetvappsix.PlayVideoActivity;

public final class ResizeModeListener implements View.OnClickListener {
    public final PlayVideoActivity activity;

    public ResizeModeListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayVideoActivity activity = this.activity;
        int i = activity.aspectRatioMode;
        int i2 = 0;
        if (i == 0) {
            activity.aspectRatioText.setText("Fill");
            activity.aspectRatioMode = 1;
            // Each label is paired with one value: Fill with 3, Zoom with 4, Fit with 0.
            activity.playerView.setResizeMode(3);
        } else if (i == 1) {
            activity.aspectRatioText.setText("Zoom");
            activity.aspectRatioMode = 2;
            i2 = 4;
            activity.playerView.setResizeMode(4);
        } else {
            // Mode 2 and any value other than 0 or 1 land here and reset to Fit; i2 is still 0 on
            // this path.
            activity.aspectRatioText.setText("Fit");
            activity.aspectRatioMode = 0;
            activity.playerView.setResizeMode(i2);
        }
    }
}
