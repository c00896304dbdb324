/*
 * Start screen that initializes Firebase, loads ads through AdConfig, and fills the native and
 * banner containers. It then wires the start, share, privacy, and rate images to their listeners.
 * Back opens a non-cancelable exit dialog with its own native ad. DataLoadTask clears
 * LiveTvApp.channels behind a progress dialog and enqueues a JSON-array request for
 * LiveTvApp.channelUrl on the application's shared Volley queue, passing itself to both response
 * listeners.
 */
package com.brarenor.ddlivetvappsix;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pesonal.adsdk.AdConfig;
import com.pesonal.adsdk.GETApplication;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import app.live.AppPreferences;
import app.live.ChannelListListener;
import app.live.DismissDialogListener;
import app.live.ExitAppListener;
import app.live.LiveTvApp;
import app.live.PrivacyPolicyListener;
import app.live.RateAppListener;
import app.live.ShareAppListener;
import app.live.LoadChannelsListener;
import app.live.StartErrorListener;

import com.google.firebase.FirebaseApp;

public class StartActivity extends AppCompatActivity {
    public static final int INITIAL_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(AppPreferences.getInstance(this).isDarkMode() ? R.style.ThemeDark : R.style.Theme);
        setContentView(R.layout.activity_start);


        // FirebaseApp is initialized before the analytics instance is requested.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        // Ads are loaded before the show calls. Each call passes index 0 of the primary,
        // secondary, and tertiary id arrays, so those arrays must not be empty.
        AdConfig.getInstance(this).loadAds(this);
        AdConfig.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container),  AdConfig.primaryNativeIds[0],AdConfig.secondaryNativeIds[0],AdConfig.tertiaryNativeIds[0]);
        AdConfig.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.banner_ad), AdConfig.primaryBannerIds[0],AdConfig.secondaryBannerIds[0],AdConfig.tertiaryBannerIds[0]);

        ImageView go = findViewById(R.id.start);
        ImageView share = findViewById(R.id.share);
        ImageView rate = findViewById(R.id.rate);
        ImageView privacy = findViewById(R.id.privacy);

        go.setOnClickListener(new LoadChannelsListener(StartActivity.this));
        share.setOnClickListener(new ShareAppListener(StartActivity.this));
        privacy.setOnClickListener(new PrivacyPolicyListener(StartActivity.this));
        rate.setOnClickListener(new RateAppListener(StartActivity.this));

    }

    @Override
    public final void onBackPressed() {
        Dialog dialog=new Dialog(StartActivity.this);
        // requestWindowFeature must come before setContentView, because the platform rejects
        // feature requests once content is set.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_layout);
        dialog.setCancelable(false);

        // The native ad is placed in the exit dialog's own container, looked up through the dialog
        // rather than the activity.
        AdConfig.getInstance(this).showNativeAd((ViewGroup) dialog.findViewById(R.id.native_container), AdConfig.primaryNativeIds[0],AdConfig.secondaryNativeIds[0],AdConfig.tertiaryNativeIds[0]);

        TextView btnSubmit=dialog.findViewById(R.id.btnSubmit);
        TextView cancel=dialog.findViewById(R.id.cancel);
        // The exit listener gets the dialog; cancel only dismisses it, leaving the activity as it
        // was.
        btnSubmit.setOnClickListener(new ExitAppListener(StartActivity.this, dialog));
        cancel.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
    /**
     * Reloads the channel list from LiveTvApp.channelUrl while a progress dialog blocks the
     * screen.
     */
    public final class DataLoadTask extends AsyncTask<String, Void, String> {

        /**
         * Explicit handle on the enclosing activity for code that holds the task.
         */
        public final StartActivity owner = StartActivity.this;
        String tag_json_arry = "json_array_req";
        /**
         * Set in onPreExecute and never dismissed by the task itself; it is public, so code
         * holding the task can reach it.
         */
        public ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog=new ProgressDialog(StartActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Getting data...");
            progressDialog.show();
            // Clearing first means the list holds only entries delivered by the new response.
            LiveTvApp.channels.clear();
        }

        @Override
        protected String doInBackground(String... food) {
            try {
                // Both listeners receive the task, giving them owner and progressDialog. The retry
                // policy allows one retry with multiplier 1.0: the first attempt times out at
                // 10000 ms, the retry at 10000 + 10000 × 1.0 = 20000 ms.
                Request req = new JsonArrayRequest(LiveTvApp.channelUrl, new ChannelListListener(this), new StartErrorListener(this));
                //Set a retry policy in case of SocketTimeout & ConnectionTimeout Exceptions.Volley does retry for you if you have specified the policy.
                req.setRetryPolicy(new DefaultRetryPolicy(10000,
                        1,
                        1.0f));
                GETApplication application = GETApplication.getInstance();
                TextUtils.isEmpty(tag_json_arry);
                // The shared request queue is created on first use
                if (application.requestQueue == null) {
                    // The queue is created once with the application context and reused by later
                    // tasks.
                    application.requestQueue = Volley.newRequestQueue(application.getApplicationContext());
                }
                // add only enqueues, so doInBackground returns null at once and onPostExecute runs
                // before the response arrives.
                application.requestQueue.add(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Only delegates to the superclass.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
