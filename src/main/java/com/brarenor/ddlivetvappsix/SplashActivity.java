/*
 * Splash screen that, when an active network exists, fetches the app configuration with a Volley
 * request and reacts to the result through a SplashListener. That listener can restart the splash,
 * store channel and image URLs, move on after a short delay, or show a blocking install or update
 * dialog. Before sending the request, it reads the ad preferences and schedules a connection-retry
 * task one second later. It also sorts the launch into first run ever, first launch of a new
 * India-time day, or a repeat launch that day. With no active network it only shows an alert whose
 * OK button is handled by SplashDialogListener.
 */
package com.brarenor.ddlivetvappsix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdConfig;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.live.AppPreferences;
import app.live.LiveTvApp;
import app.live.OpenLinkListener;
import app.live.OpenPrivacyRunnable;
import app.live.OpenUrlListener;
import app.live.SplashDialogListener;

import org.json.JSONObject;

import app.ads.AdLoadErrorHandler;
import app.ads.AppConfigRequest;
import app.ads.ConnectionRetryTask;
import app.ads.InitSuccessListener;
import app.ads.SettingsClickListener;
import app.ads.SplashListener;

public class SplashActivity extends ADS_SplashActivity {
    public static final int INITIAL_MODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is applied before setContentView so the splash layout inflates with the dark
        // or light theme from AppPreferences.
        setTheme(AppPreferences.getInstance(this).isDarkMode() ? R.style.ThemeDark : R.style.Theme);
        setContentView(R.layout.activity_splash);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Any non-null active network counts as connected here; the separate isOnline check below
        // decides whether the retry dialog is shown.
        boolean isConnected = activeNetworkInfo != null;
        if (isConnected) {
            // Stays 0 if the package lookup throws; the value is handed to InitSuccessListener
            // with the config request.
            int i=0;
            PackageManager pm = getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
                i = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            SplashListener splashListener=new SplashListener() {
                @Override
                public void onReload() {
                    Log.e("TAG", "onReload: ********************" );
                    // Starts a fresh SplashActivity and finishes this one, so onCreate runs the
                    // whole config fetch again.
                    startActivity(new Intent(SplashActivity.this,SplashActivity.class));
                    finish();
                }

                @Override
                public void ongetExtradata(JSONObject object) {
                    Log.e("my_log", "ongetExtradata: "+object.toString() );
                    // optString yields an empty string for a missing key, so these fields are
                    // never null after this call; StartActivity.DataLoadTask later requests
                    // channelUrl.
                    LiveTvApp.channelUrl = object.optString("channel_url");
                    LiveTvApp.imageUrl = object.optString("image_url");
                }

                @Override
                public void onSuccess() {
                    Log.e("MAIN", "onSuccess:***************** ");
                    // Handler() binds to the calling thread's looper, so OpenPrivacyRunnable runs
                    // there 100 ms later.
                    new Handler().postDelayed(new OpenPrivacyRunnable(SplashActivity.this), 100L);
                }

                @Override
                public void onRedirect(String url) {
                    Log.e("my_log", "onRedirect: "+url );
                    // The dialog is not cancelable, so back or an outside tap cannot close it; the
                    // install button, wired to OpenUrlListener with the given url, is the only
                    // control.
                    final Dialog dialog=new Dialog(SplashActivity.this);
                    dialog.setCancelable(false);
                    View view=getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                    dialog.setContentView(view);
                    TextView updatebtn= view.findViewById(R.id.update);
                    TextView title= view.findViewById(R.id.txt_title);

                    TextView desc= view.findViewById(R.id.txt_decription);
                    updatebtn.setText("Install Now");
                    title.setText("Install our new app now and enjoy");
                    desc.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

                    updatebtn.setOnClickListener(new OpenUrlListener(SplashActivity.this,url));
                    dialog.create();
                    dialog.show();
                    // The window exists only once the dialog is built, so it is resized after show
                    // to full width with a transparent background behind the custom layout.
                    Window window = dialog.getWindow();
                    window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                @Override
                public void onUpdate(String url) {
                    Log.e("my_log", "onUpdate: "+url );
                    // Same non-cancelable dialog as onRedirect, but with update wording, the
                    // description hidden, and OpenLinkListener on the button.
                    final Dialog dialog=new Dialog(SplashActivity.this);
                    dialog.setCancelable(false);
                    View dd=getLayoutInflater().inflate(R.layout.installnewappdialog,null);
                    dialog.setContentView(dd);
                    TextView updatebtn= dd.findViewById(R.id.update);
                    TextView title= dd.findViewById(R.id.txt_title);
                    TextView desc= dd.findViewById(R.id.txt_decription);
                    updatebtn.setText("Update Now");
                    title.setText("Update our new app now and enjoy");
                    desc.setText("");
                    desc.setVisibility(View.GONE);
                    updatebtn.setOnClickListener(new OpenLinkListener(SplashActivity.this, url));
                    dialog.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }
            };
            // One retry dialog and button are built here and shared by ConnectionRetryTask,
            // SettingsClickListener, and both request listeners.
            final Dialog dialog=new Dialog(this);
            dialog.setCancelable(false);
            View view=getLayoutInflater().inflate(R.layout.retry_layout, null);
            dialog.setContentView(view);
            TextView button= view.findViewById(R.id.retry_buttton);
            SharedPreferences sharedPreferences = getSharedPreferences("ad_pref", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A stored "need_internet" flag overrides the inherited internetRequired value; when
            // the key is absent, the current value is kept.
            internetRequired = sharedPreferences.getBoolean("need_internet", internetRequired);
            if (!isOnline() && internetRequired) {
                this.connected = false;
                dialog.show();
            }
            // AdConfig.preferences must be set here, before the launch-date logic below reads and
            // writes it.
            AdConfig.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            dialog.dismiss();
            handler = new Handler();
            // Uses the inherited handler and retryRunnable fields, so the retry task first runs
            // one second after onCreate.
            retryRunnable = new ConnectionRetryTask(this,button,this,dialog);
            handler.postDelayed(retryRunnable,1000);
            button.setOnClickListener(new SettingsClickListener(SplashActivity.this,splashListener));
            String date;
            Calendar cal = Calendar.getInstance();
            //Get the correct time for India Standard Time Zone
            cal.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            // Day-month-year with an English month abbreviation, whatever the device locale, so
            // stored and new strings compare exactly.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            date = simpleDateFormat.format(cal.getTime());
            // Only one of three request codes is chosen. On a second launch the same day,
            // firsttime is "false" and the stored date equals today, so req takes the last value.
            int req = 0;
            String firsttime = AdConfig.preferences.getString("firsttime", "true");
            SharedPreferences.Editor edit = AdConfig.preferences.edit();
            if (firsttime.equals("true")) {
                // apply writes asynchronously but updates the in-memory preferences at once, so
                // the next read sees the new values.
                edit.putString("date", date).apply();
                edit.putString("firsttime", "false").apply();
                req = 13421;
            } else if (!date.equals(AdConfig.preferences.getString("date", ""))) {
                edit.putString("date", date).apply();
                req = 26894;
            } else {
                req = 87332;
            }
            // A stored "api_url" in "ad_pref" overrides the app-manager address the same way.
            try {
                URL = sharedPreferences.getString("api_url", "https://api.example/AppsManager/api/");
                // The endpoint path is appended directly, so a stored base URL must end with a
                // slash.
                URL=URL+"v1/get_app.php";
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("TAG", "ADSinit: "+URL );
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // Success goes to InitSuccessListener with the ad-preference editor, retry dialog,
            // button, splash listener, and version code i; errors go to AdLoadErrorHandler. The
            // launch code req is passed last.
            AppConfigRequest updateRequest = new AppConfigRequest(this, URL, new InitSuccessListener(this, editor, dialog, button,this,splashListener,i), new AdLoadErrorHandler(this, dialog, button,this,splashListener),this,req);
            // Caching is disabled so every launch fetches the configuration from the server.
            updateRequest.setShouldCache(false);
            requestQueue.add(updateRequest);
        } else {
            new AlertDialog.Builder(SplashActivity.this)
                    .setTitle("Internet Connection!!!")
                    .setMessage("please start internet connection.")
                    .setPositiveButton("OK", new SplashDialogListener(SplashActivity.this))
                    .create()
                    .show();
        }
    }
    /**
     * onDestroy, onPause, and onResume only delegate to the superclass; declaring them final keeps
     * subclasses from overriding them.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
