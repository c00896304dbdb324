/*
 * Volley error handler for a DataLoadTask: it logs the error message and stack trace, dismisses
 * the task's progress dialog and shows a toast asking the user to try again.
 */
package app.live;

import android.util.Log;
import android.widget.Toast;

import com.brarenor.ddlivetvappsix.StartActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

/**
 * Build it with the DataLoadTask whose request failed, or the cast throws ClassCastException.
 */
public final class StartErrorListener implements Response.ErrorListener {
    public final Object holder;

    public StartErrorListener(Object obj) {
        this.holder = obj;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StartActivity.DataLoadTask task = (StartActivity.DataLoadTask) this.holder;
        Objects.requireNonNull(task);
        Log.e("Error::", "" + error.getMessage());
        error.printStackTrace();

        try {
            // A failed dismiss is only logged, so the toast below is still shown.
            task.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The toast uses the application context, not the activity, and the duration 1 is
        // Toast.LENGTH_LONG.
        Toast.makeText(task.owner.getApplicationContext(), "Something went wrong. Please try again.", 1).show();
    }
}
