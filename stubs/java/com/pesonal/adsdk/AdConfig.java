// Stand-in for the ad SDK's AdConfig: no ad network exists here, so no ad is ever shown.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

/**
 * Shared ad settings and entry points. Every show call leaves its container empty, and a
 * show-then-continue call continues at once.
 */
public final class AdConfig {
    public static SharedPreferences preferences;

    public static Context context;

    public static Activity activity;

    public static int placement;

    public static int admobStatus;

    public static int toponStatus;

    // One empty id each, so index 0 is always valid.
    public static String[] primaryBannerIds = {""};

    public static String[] secondaryBannerIds = {""};

    public static String[] tertiaryBannerIds = {""};

    public static String[] primaryNativeIds = {""};

    public static String[] secondaryNativeIds = {""};

    public static String[] tertiaryNativeIds = {""};

    public static String[] admobAppOpenIds = {""};

    public static String[] toponAppOpenIds = {""};

    private static AdConfig instance;

    private AdConfig() {
    }

    /**
     * Returns the one shared instance and remembers the context (and the activity, if it is one).
     */
    public static AdConfig getInstance(Context ctx) {
        context = ctx;
        if (ctx instanceof Activity) {
            activity = (Activity) ctx;
        }
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public void loadAds(Activity act) {
    }

    /**
     * No ad to show: continues at once.
     */
    public void showAd(Activity act, AppManage.MyCallback callback) {
        callback.callbackCall();
    }

    public void showBanner(ViewGroup container, String primaryId, String secondaryId, String tertiaryId) {
    }

    public void showBannerAd(ViewGroup container, String primaryId, String secondaryId, String tertiaryId) {
    }

    public void showNative(ViewGroup container, String primaryId, String secondaryId, String tertiaryId) {
    }

    public void showNativeAd(ViewGroup container, String primaryId, String secondaryId, String tertiaryId) {
    }

    public void showNativeAd(com.facebook.ads.NativeAd nativeAd, ViewGroup container) {
    }

    public void showLoadedNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, ViewGroup container) {
    }

    public void showNativeBannerAd(com.facebook.ads.NativeBannerAd bannerAd, ViewGroup container) {
    }

    public void loadFallbackBanner(ViewGroup container) {
    }

    public void loadFallbackNative(ViewGroup container) {
    }

    public void reportSource(String source) {
    }
}
