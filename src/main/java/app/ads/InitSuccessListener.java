/*
 * Parses the server's answer as a JSON object, copies its ad settings into AdConfig and shared
 * preferences, then chooses where the flow goes. A missing or mistyped required key sends the
 * answer to AdLoadErrorHandler instead. After parsing, the checks run in a fixed order: internet
 * needed but offline, then redirect, then a newer version, and otherwise the normal path. The
 * normal path hands on extra_data and starts SplashAdLoader with this listener.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the app-manager server's config: stores the ad settings and need_internet, then asks
 * for the new app, for an update, or hands on the extra data and goes on to the splash ad step.
 */
public final class InitSuccessListener implements Response.Listener<String> {
    public final ADS_SplashActivity splashActivity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final TextView messageView;
    public final Activity activity;
    public final SplashListener listener;
    public final int versionCode;

    public InitSuccessListener(ADS_SplashActivity splashActivity, SharedPreferences.Editor editor, Dialog dialog,
                               TextView messageView, Activity activity, SplashListener listener, int versionCode) {
        this.splashActivity = splashActivity;
        this.editor = editor;
        this.dialog = dialog;
        this.messageView = messageView;
        this.activity = activity;
        this.listener = listener;
        this.versionCode = versionCode;
    }

    @Override
    public final void onResponse(String response) {
        JSONObject config;
        JSONObject extraData;
        try {
            config = new JSONObject(response);
            // Keys are read in order, so an answer missing a later key such as extra_data has
            // already stored these settings before the error path runs.
            AdConfig.preferences.edit()
                    .putInt("app_AppOpenAdStatus", config.getInt("app_AppOpenAdStatus"))
                    .putString("app_splashAdType", config.getString("app_splashAdType"))
                    .putString("AppOpenID", config.getString("AppOpenID"))
                    .putString("app_adPlatformSequence", config.getString("app_adPlatformSequence"))
                    .apply();
            AdConfig.admobStatus = config.getInt("admob_status");
            AdConfig.toponStatus = config.getInt("topon_status");
            ADS_SplashActivity.internetRequired = config.getBoolean("need_internet");
            // need_internet is stored through the editor passed in, not AdConfig.preferences, and
            // kept in the static field that the offline check below reads.
            this.editor.putBoolean("need_internet", ADS_SplashActivity.internetRequired).apply();
            extraData = config.getJSONObject("extra_data");
        } catch (JSONException e) {
            // An answer that is not the config goes the way a failed request goes.
            new AdLoadErrorHandler(splashActivity, dialog, messageView, activity, listener).onErrorResponse(new ParseError(e));
            return;
        }
        // When the config needs the internet and the device is offline, the dialog is shown and a
        // ConnectionRetryRunnable built from this listener is posted on the splash handler;
        // nothing else runs.
        if (ADS_SplashActivity.internetRequired && !this.splashActivity.isOnline()) {
            this.dialog.show();
            this.splashActivity.handler.post(new ConnectionRetryRunnable(this));
            return;
        }
        // optString gives an empty string for a missing key, so no redirect happens, and optInt
        // gives 0, so a missing app_version_code never asks for an update while versionCode is 0
        // or more. Example: app_version_code 12 with versionCode 10 calls onUpdate.
        String redirectUrl = config.optString("app_redirect_url");
        if (!redirectUrl.isEmpty()) {
            this.listener.onRedirect(redirectUrl);
        } else if (config.optInt("app_version_code") > this.versionCode) {
            this.listener.onUpdate(config.optString("app_update_url"));
        } else {
            // extra_data is handed on before SplashAdLoader starts.
            this.listener.ongetExtradata(extraData);
            new SplashAdLoader(this).onSuccess();
        }
    }
}
