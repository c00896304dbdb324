package app.ads;

import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final ADS_SplashActivity splashActivity;
    public final SplashListener listener;

    public SettingsClickListener(ADS_SplashActivity act, SplashListener listener) {
        this.splashActivity = act;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Once connected, internet-required mode asks for a reload, otherwise success; while
        // offline the system settings screen opens with request code 0.
        if (this.splashActivity.connected) {
            if (ADS_SplashActivity.internetRequired) {
                this.listener.onReload();
            } else {
                this.listener.onSuccess();
            }
        } else {
            this.splashActivity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
        }
    }
}
