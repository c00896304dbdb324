/*
 * Shows the page named by the privacy_link string in a WebView, with an agree button whose clicks
 * go to PrivacyAcceptListener. It also has AdConfig load ads and shows a banner from the first id
 * of each banner array.
 */
package com.brarenor.ddlivetvappsix;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.live.PrivacyAcceptListener;

import com.pesonal.adsdk.AdConfig;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
    public static final int INITIAL_MODE = 0;

    /**
     * Uses default back handling, unlike the other screens, which open a specific activity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // loadAds runs before showBanner on the same AdConfig instance.
        AdConfig.getInstance(PrivacyActivity.this).loadAds(PrivacyActivity.this);
        ViewGroup banner = findViewById(R.id.banner_ad);
        AdConfig.getInstance(PrivacyActivity.this).showBanner(banner, AdConfig.primaryBannerIds[INITIAL_MODE],
                AdConfig.secondaryBannerIds[INITIAL_MODE], AdConfig.tertiaryBannerIds[INITIAL_MODE]);
        WebView privacy = findViewById(R.id.webView);
        privacy.loadUrl(getResources().getString(R.string.privacy_link));
        findViewById(R.id.agree).setOnClickListener(new PrivacyAcceptListener(this));
    }

}
