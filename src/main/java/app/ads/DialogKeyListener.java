package app.ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pesonal.adsdk.AdController;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final AdController adController;

    public DialogKeyListener(AdController ins) {
        this.adController = ins;
    }

    /**
     * Runs for every key event, down and up alike; returning false leaves the key to the dialog's
     * own handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        AdController.AdCallback callback = this.adController.callback;
        if (callback == null) {
            return false;
        }
        callback.onClose();
        return false;
    }
}
