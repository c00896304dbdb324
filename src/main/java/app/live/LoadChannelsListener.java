/*
 * Click handler that starts a new DataLoadTask, an inner class of StartActivity, on every click,
 * so repeated clicks start repeated tasks.
 */
package app.live;

import android.view.View;

import com.brarenor.ddlivetvappsix.StartActivity;

public final class LoadChannelsListener implements View.OnClickListener {
    public final StartActivity activity;

    public LoadChannelsListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    /**
     * Loads the channel list; the task opens MyStartActivity once the list has arrived.
     */
    @Override
    public final void onClick(View view) {
        this.activity.new DataLoadTask().execute();
    }
}
