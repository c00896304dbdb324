/*
 * Click handler that sends a back press to its PlayVideoActivity through onBackPressed, as the
 * system back button would.
 */
package app.live;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.brarenor.ddlivetvappsix.PlayVideoActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PlayVideoActivity activity;

    public BackClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Channel channel = PlayVideoActivity.selectedChannel;
        activity.onBackPressed();
    }
}
