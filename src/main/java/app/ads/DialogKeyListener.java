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
     * Runs for every key event; the close callback runs once a press, on key-up. Returning false
     * leaves the key to the dialog's own handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        AdController.AdCallback callback = this.adController.callback;
        if (callback == null || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        callback.onClose();
        return false;
    }
}
