/*
 * Click handler that steps playback speed through a fixed cycle of eight values: 1.0, 1.2, 1.4,
 * 1.6, 1.8, 2.0, 0.6, 0.8, then back to 1.0. speedIndex holds the current step. Each tap moves to
 * the next step, updating speedText and calling player.setPlaybackSpeed so the label and the real
 * speed stay in step.
 */
package app.live;

import android.view.View;

import com.brarenor.ddlivetvappsix.PlayVideoActivity;

public final class SpeedToggleListener implements View.OnClickListener {
    public final PlayVideoActivity activity;

    public SpeedToggleListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayVideoActivity activity = this.activity;
        int i = activity.speedIndex;
        // Each branch checks the current index and sets the next one; for example, index 4 (1.8x)
        // becomes index 5 with the label "2.0x" and speed 2.0.
        if (i == 0) {
            activity.speedText.setText("1.2x");
            activity.speedIndex = 1;
            activity.player.setPlaybackSpeed(1.2f);
        } else if (i == 1) {
            activity.speedText.setText("1.4x");
            activity.speedIndex = 2;
            activity.player.setPlaybackSpeed(1.4f);
        } else if (i == 2) {
            activity.speedText.setText("1.6x");
            activity.speedIndex = 3;
            activity.player.setPlaybackSpeed(1.6f);
        } else if (i == 3) {
            activity.speedText.setText("1.8x");
            activity.speedIndex = 4;
            activity.player.setPlaybackSpeed(1.8f);
        } else if (i == 4) {
            activity.speedText.setText("2.0x");
            activity.speedIndex = 5;
            activity.player.setPlaybackSpeed(2.0f);
        } else if (i == 5) {
            activity.speedText.setText("0.6x");
            activity.speedIndex = 6;
            activity.player.setPlaybackSpeed(0.6f);
        } else if (i == 6) {
            activity.speedText.setText("0.8x");
            activity.speedIndex = 7;
            activity.player.setPlaybackSpeed(0.8f);
        } else {
            // Index 7 and any value outside 0 to 6 land here and reset to 1.0x at index 0, so an
            // unexpected index cannot stall the cycle.
            activity.speedText.setText("1.0x");
            activity.speedIndex = 0;
            activity.player.setPlaybackSpeed(1.0f);
        }
    }
}
