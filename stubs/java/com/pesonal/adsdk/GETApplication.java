// Stand-in for the ad SDK's GETApplication: no ad network exists here.
package com.pesonal.adsdk;

import android.app.Application;

import com.android.volley.RequestQueue;

public class GETApplication extends Application {
    private static GETApplication instance;

    // Null until first use; the caller creates it.
    public RequestQueue requestQueue;

    /**
     * The running application, or null before its onCreate has run.
     */
    public static GETApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
