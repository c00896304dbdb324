/*
 * Splash step that decides whether to show an ad before the splash continues. On success it checks
 * the stored app-open status and connectivity, then the configured splash ad type. App-open ads go
 * to the first platform of the stored sequence: AdMob or TopOn when enabled, otherwise the shared
 * AdConfig ad flow. Interstitials go through the shared flow, and any other type continues at
 * once. Each ad path is given the owner's listener, and each no-ad path calls its onSuccess
 * directly.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.splashad.api.ATSplashAd;
import com.brarenor.ddlivetvappsix.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdConfig;
import com.pesonal.adsdk.AppOpenLoadCallback;
import com.pesonal.adsdk.AppOpenManager;
import com.pesonal.adsdk.SplashAppOpenCallback;

import app.live.SuccessForwarder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Splash step that may show an app-open or interstitial ad before passing success on; extra data,
 * redirect and update are forwarded to the owner's listener.
 */
public final class SplashAdLoader implements SplashListener {

    public final InitSuccessListener owner;

    public SplashAdLoader(InitSuccessListener ins) {
        this.owner = ins;
    }

    @Override
    public final void ongetExtradata(JSONObject extraData) {
        this.owner.listener.ongetExtradata(extraData);
    }

    @Override
    public final void onRedirect(String url) {
        this.owner.listener.onRedirect(url);
    }

    @Override
    public final void onUpdate(String url) {
        this.owner.listener.onUpdate(url);
    }

    /**
     * Reload is not forwarded.
     */
    @Override
    public final void onReload() {
    }

    @Override
    public final void onSuccess() {
        Log.e("SPLASH*************", "onSuccess: ");
        // Only a stored status of exactly 1 with the device online tries an ad; a missing key
        // reads as 0 and, like being offline, falls through to the owner's listener success at the
        // end.
        int appOpenStatus = AdConfig.preferences.getInt("app_AppOpenAdStatus", 0);
        Log.e("SPLASH", "splash_ad2: " + appOpenStatus);
        if (appOpenStatus == 1) {
            if (this.owner.splashActivity.isOnline()) {
                ADS_SplashActivity splashActivity = this.owner.splashActivity;
                Activity activity = this.owner.activity;
                SplashListener listener = this.owner.listener;
                Log.e("SPLASH", "showSplashAd: ***************");
                // A missing type reads as the empty string, which matches neither known type.
                String splashAdType = AdConfig.preferences.getString("app_splashAdType", "");
                AdConfig.preferences.getString("AppOpenID", "");
                Log.e("SPLASH", "showSplashAd: appSplashAdType::" + splashAdType);
                if (splashAdType.equals("AppOpen")) {
                    // The sequence is a comma-separated list, so "Admob,Topon" gives [Admob,
                    // Topon]; parts are not trimmed, so " Topon" would match no platform.
                    String platformSequence = AdConfig.preferences.getString("app_adPlatformSequence", "");
                    ArrayList<String> platforms = new ArrayList<>();
                    if (!platformSequence.isEmpty()) {
                        String[] parts = platformSequence.split(",");
                        for (int i = 0; i < parts.length; i++) {
                            platforms.add(parts[i]);
                        }
                    }
                    Log.e("showSplashAd: ", "native_sequence s::" + platforms.size());
                    if (platforms.size() != 0) {
                        // Only the first platform of the sequence is used
                        String platform = platforms.get(0);
                        Log.e("displayAppOpen: ", "platform::" + platform);
                        // AdMob runs only when its global status is 1; the new manager is kept in
                        // the splash activity's field.
                        if (platform.equals("Admob") && AdConfig.admobStatus == 1) {
                            Log.e("displayAppOpen: ", "admob::" + AdConfig.admobAppOpenIds[0]);
                            AppOpenManager manager = new AppOpenManager(activity);
                            splashActivity.appOpenManager = manager;
                            SplashAppOpenCallback callback = new SplashAppOpenCallback(splashActivity, listener);
                            // If the fresh manager already reports an ad, nothing is loaded and
                            // the callback is not attached.
                            if (manager.isAdAvailable()) {
                                return;
                            }
                            // The load callback wraps the splash callback together with the
                            // manager, and the load uses the static ad unit id with 1 as the
                            // orientation argument.
                            manager.loadCallback = new AppOpenLoadCallback(manager, callback);
                            AdRequest.Builder builder = new AdRequest.Builder();
                            AdRequest request = builder.build();
                            AppOpenAd.load(activity, AppOpenManager.adUnitId, request, 1, manager.loadCallback);
                            return;
                        }
                        // TopOn runs only when its global status is 1, and the placement id array
                        // must hold at least one entry.
                        if (platform.equals("Topon") && AdConfig.toponStatus == 1) {
                            String[] placementIds = AdConfig.toponAppOpenIds;
                            Log.e("displayAppOpen: ", "topon::" + placementIds[0]);
                            FrameLayout layout = (FrameLayout) LayoutInflater.from(activity)
                                    .inflate(R.layout.topop_appopen, null).findViewById(R.id.splash_ad_container);
                            // The container's layout params are kept in a static field and resized
                            // below, so the size handed to TopOn is the view's own size.
                            ADS_SplashActivity.splashLayoutParams = layout.getLayoutParams();
                            ViewGroup.LayoutParams params;
                            int heightPixels;
                            // Orientation 2 is landscape: the screen is locked to sensor landscape
                            // (6), and the ad takes 90% of the width and the full height, so
                            // 2400x1080 gives 2160x1080.
                            if (activity.getResources().getConfiguration().orientation == 2) {
                                activity.setRequestedOrientation(6);
                                ADS_SplashActivity.splashLayoutParams.width =
                                        (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);
                                params = ADS_SplashActivity.splashLayoutParams;
                                heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
                            } else {
                                // In portrait the screen is locked to sensor portrait (7), with
                                // full width and 85% height, so 1080x2400 gives 1080x2040.
                                activity.setRequestedOrientation(7);
                                ADS_SplashActivity.splashLayoutParams.width =
                                        activity.getResources().getDisplayMetrics().widthPixels;
                                params = ADS_SplashActivity.splashLayoutParams;
                                heightPixels = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85);
                            }
                            params.height = heightPixels;
                            Log.e("showToponAppOpen: ", placementIds[0]);
                            // The ad is held in a static field so that TopOnSplashListener can
                            // show it once loaded; 5000 is passed as its timeout.
                            ADS_SplashActivity.splashAd = new ATSplashAd(activity, placementIds[0], null,
                                    new TopOnSplashListener(activity, layout, listener), 5000);
                            // The computed width and height go to TopOn as local extras before the
                            // load starts.
                            HashMap<String, Object> extras = new HashMap<>();
                            extras.put("key_width", ADS_SplashActivity.splashLayoutParams.width);
                            extras.put("key_height", ADS_SplashActivity.splashLayoutParams.height);
                            ADS_SplashActivity.splashAd.setLocalExtra(extras);
                            ADS_SplashActivity.splashAd.loadAd();
                            return;
                        }
                        // Any other first platform, or AdMob or TopOn with a status other than 1,
                        // falls back to the shared AdConfig ad flow with a SuccessForwarder around
                        // the listener.
                        AdConfig.getInstance(activity).showAd(activity, new SuccessForwarder(listener));
                        return;
                    }
                    // An empty sequence continues without an ad.
                    listener.onSuccess();
                    return;
                }
                if (splashAdType.equals("Interstitial")) {
                    AdConfig.getInstance(activity).showAd(activity, new SuccessForwarder(listener));
                    return;
                }
                // Any other ad type shows nothing and continues straight away.
                listener.onSuccess();
                return;
            }
        }
        this.owner.listener.onSuccess();
    }

}
