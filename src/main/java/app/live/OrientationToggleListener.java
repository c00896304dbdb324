package app.live;

import android.view.View;

import com.brarenor.ddlivetvappsix.PlayVideoActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final PlayVideoActivity activity;

    public OrientationToggleListener(PlayVideoActivity playVideoActivity) {
        this.activity = playVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        // autoPlay true requests portrait (1); false requests landscape (0).
        PlayVideoActivity activity = this.activity;
        boolean z = !activity.autoPlay;
        activity.autoPlay = z;
        activity.setRequestedOrientation(z ? 1 : 0);
    }
}
