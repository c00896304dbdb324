/*
 * Click handler that switches the player screen between portrait and landscape, keeping
 * activity.portrait in step with the requested fixed orientation.
 */
package app.live;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.brarenor.ddlivetvappsix.PlayVideoActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final PlayVideoActivity activity;

    public OrientationToggleListener(PlayVideoActivity playVideoActivity) {
        this.activity = playVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Flips portrait and requests that orientation.
        PlayVideoActivity activity = this.activity;
        activity.portrait = !activity.portrait;
        // A fixed orientation is requested, so the device sensor does not rotate the screen until
        // the next tap; for example, portrait true becomes false and the screen locks to
        // landscape.
        activity.setRequestedOrientation(activity.portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
