package app.live;

import android.util.Log;
import android.widget.Toast;

import com.brarenor.ddlivetvappsix.StartActivity;

import h2.r_2;
import h2.v_2;

import ia.j0;
import ia.k0_2;

import java.util.Objects;

/**
 * One class serves two callbacks, and each casts holder differently. Build it with the holder type
 * matching the callback it is registered for, or the cast throws ClassCastException.
 */
public final class StartErrorListener implements r_2.a_2, d8.d_2 {
    public final Object holder;

    public StartErrorListener(Object obj) {
        this.holder = obj;
    }

    @Override
    public final void a(v_2 error) {
        StartActivity.DataLoadTask task = (StartActivity.DataLoadTask) this.holder;
        Objects.requireNonNull(task);
        Log.e("Error::", "" + error.getMessage());
        error.printStackTrace();

        // Guarded so that a failed dismiss still lets the toast appear.
        try {
            task.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(task.owner.getApplicationContext(), "Something went wrong. Please try again.", 1).show();
    }

    @Override
    public final void b(d8.i_2 result) {
        k0_2.a_2 callback = (k0_2.a_2) this.holder;
        int i = j0.r;
        callback.a();
    }
}
