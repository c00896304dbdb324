/*
 * Click handler that accepts the privacy screen: it starts StartActivity and then finishes
 * PrivacyActivity, so going back from StartActivity does not return to it.
 */
package app.live;

import android.content.Intent;
import android.view.View;

import com.brarenor.ddlivetvappsix.PrivacyActivity;
import com.brarenor.ddlivetvappsix.StartActivity;

import java.util.Objects;

public final class PrivacyAcceptListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyAcceptListener(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public final void onClick(View view) {
        PrivacyActivity activity = this.activity;
        int i = PrivacyActivity.INITIAL_MODE;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
