/*
 * Click handler that dismisses the dialog it was built with; the clicked view is not used.
 */
package app.live;

import android.app.Dialog;
import android.view.View;

import com.brarenor.ddlivetvappsix.StartActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int i = StartActivity.INITIAL_MODE;
        dialog.dismiss();
    }
}
