/*
 * Sends a form POST through Volley, with the given listener and error listener receiving the
 * server's answer; getParams builds the body from the stored activity and code.
 */
package app.ads;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The config request to the app-manager server: posts the app's package name and the launch code.
 */
public final class AppConfigRequest extends StringRequest {
    public final Activity activity;
    public final int req;

    public AppConfigRequest(ADS_SplashActivity splashActivity, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener, Activity activity, int req) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.req = req;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley sends these as the form body of the POST, and they are read each time the body is
        // built rather than at construction.
        params.put("package_name", this.activity.getPackageName());
        params.put("req", String.valueOf(this.req));
        return params;
    }
}
