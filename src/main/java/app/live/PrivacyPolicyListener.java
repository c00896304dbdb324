/*
 * Click handler that opens PrivacyActivity with an explicit intent, leaving StartActivity on the
 * back stack beneath it.
 */
package app.live;

import android.content.Intent;
import android.view.View;

import com.brarenor.ddlivetvappsix.PrivacyActivity;
import com.brarenor.ddlivetvappsix.StartActivity;

public final class PrivacyPolicyListener implements View.OnClickListener {
    public final StartActivity activity;

    public PrivacyPolicyListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, PrivacyActivity.class));
    }
}
