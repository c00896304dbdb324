/*
 * Start screen that applies the saved theme, shows a native ad and a banner using the first id of
 * each AdConfig array, and forwards taps on the start image to StartClickListener. Back opens
 * StartActivity and finishes this screen.
 */
package com.brarenor.ddlivetvappsix;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.live.AppPreferences;
import app.live.StartClickListener;

import com.pesonal.adsdk.AdConfig;

import androidx.appcompat.app.AppCompatActivity;

public class MyStartActivity extends AppCompatActivity {

    /**
     * Index 0 picks the first primary, secondary and tertiary id for both ad calls.
     */
    public static final int INITIAL_MODE = 0;

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(MyStartActivity.this, StartActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates with the chosen theme.
        setTheme(AppPreferences.getInstance(this).isDarkMode() ? R.style.ThemeDark : R.style.Theme);
        setContentView(R.layout.activity_my_start);
        ViewGroup nativeContainer = findViewById(R.id.native_container);
        AdConfig.getInstance(MyStartActivity.this).showNative(nativeContainer, AdConfig.primaryNativeIds[INITIAL_MODE],
                AdConfig.secondaryNativeIds[INITIAL_MODE], AdConfig.tertiaryNativeIds[INITIAL_MODE]);
        ViewGroup banner = findViewById(R.id.banner_ad);
        AdConfig.getInstance(MyStartActivity.this).showBanner(banner, AdConfig.primaryBannerIds[INITIAL_MODE],
                AdConfig.secondaryBannerIds[INITIAL_MODE], AdConfig.tertiaryBannerIds[INITIAL_MODE]);

        ImageView start = findViewById(R.id.start);
        start.setOnClickListener(new StartClickListener(this));
    }

}
