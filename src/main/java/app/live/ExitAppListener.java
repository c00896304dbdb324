/*
 * Click handler that dismisses the given dialog first, then calls finishAffinity, which finishes
 * StartActivity together with the activities below it in its task.
 */
package app.live;

import android.app.Dialog;
import android.view.View;

import com.brarenor.ddlivetvappsix.StartActivity;

public final class ExitAppListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public ExitAppListener(StartActivity startActivity, Dialog dialog) {
        this.activity = startActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finishAffinity();
    }
}
