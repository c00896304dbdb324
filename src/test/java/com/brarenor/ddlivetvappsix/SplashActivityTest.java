/*
 * Tests the splash screen's startup flow against the replacement server. It covers the config
 * request sent to the api_url stored by useApi, the app and ad settings taken from the reply, and
 * the screen that comes next. A test that starts a server keeps it in a field so tearDown stops it
 * even after a failed assertion. dataWithConfig edits a copy of the served per-app JSON to reach
 * the update, redirect and app-open branches, while other tests stop the server or drop the
 * network to reach the failure and retry paths.
 */
package com.brarenor.ddlivetvappsix;

import static com.brarenor.ddlivetvappsix.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.ConnectionRetryTask;
import app.ads.DialogKeyListener;
import app.live.LiveTvApp;

import com.pesonal.adsdk.AdConfig;
import com.pesonal.adsdk.AdController;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    ReplacementServer server;

    @Before
    public void setUp() {
        resetState();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * setup runs create, start and resume, so the splash begins its checks and its request at
     * once.
     */
    ActivityController<SplashActivity> launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Arguments alternate key and value, e.g. ("app_version_code", 2) sets that field in the
     * served config.
     */
    Path dataWithConfig(Object... keysAndValues) throws Exception {
        Path data = copyOfData();
        Path config = data.resolve("apps/com.brarenor.ddlivetvappsix.json");
        JSONObject json = new JSONObject(Files.readString(config));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Files.writeString(config, json.toString());
        return data;
    }

    @Test
    public void offlineShowsAlertAndOkFinishes() {
        // Pins the SDK level the runner emulates; the test fails here if another level is used.
        assertEquals(35, Build.VERSION.SDK_INT);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the splash is created.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity activity = launch().get();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Internet Connection!!!", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, so the finish becomes visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configLeadsToPrivacyWithTheChannelAddress() throws Exception {
        server = startServer(DATA);
        useApi(server.baseUrl());
        SplashActivity activity = launch().get();
        Intent next = waitForStart();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The stored channel and image addresses are the server's base URL plus channels.json and
        // images/.
        assertEquals(server.baseUrl() + "channels.json", LiveTvApp.channelUrl);
        assertEquals(server.baseUrl() + "images/", LiveTvApp.imageUrl);
        // The request body is form-encoded and carries the package name.
        assertTrue(server.requests.get(0).body.contains("package_name=com.brarenor.ddlivetvappsix"));
        // The served app-open status is stored in the ad preferences; the default of -1 tells a
        // missing key apart from a stored 0.
        assertEquals(0, AdConfig.preferences.getInt("app_AppOpenAdStatus", -1));
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseButtonOpensTheLink() throws Exception {
        server = startServer(dataWithConfig("app_version_code", 2));
        useApi(server.baseUrl());
        SplashActivity activity = launch().get();
        // Waits until the dialog shows and its update button has text, because the text may be
        // filled in after the dialog appears.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update)).getText().length() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update our new app now and enjoy", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.update).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brarenor.ddlivetvappsix", view.getDataString());
        // Clicking update starts only the store link; no next screen was started.
        assertNull(nextStarted());
    }

    @Test
    public void movedAppShowsInstallDialog() throws Exception {
        // A redirect URL in the config turns the dialog into an install offer with the button text
        // "Install Now".
        server = startServer(dataWithConfig("app_redirect_url", "https://example.org/new-app"));
        useApi(server.baseUrl());
        SplashActivity activity = launch().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update)) != null
                && "Install Now".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("https://example.org/new-app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void appOpenStepWithEmptyPlatformSequenceGoesOnToPrivacy() throws Exception {
        // App-open ads are on but no platform is listed; the flow still reaches the privacy
        // screen.
        server = startServer(dataWithConfig("app_AppOpenAdStatus", 1, "app_adPlatformSequence", ""));
        useApi(server.baseUrl());
        launch();
        assertEquals(PrivacyActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void adDialogKeyClosesOncePerPress() {
        AdController controller = new AdController();
        int[] closes = new int[1];
        controller.callback = () -> closes[0]++;
        DialogKeyListener keys = new DialogKeyListener(controller);
        // A back press sends DOWN and then UP, and the listener closes once for the pair, so the
        // count is 1.
        keys.onKey(null, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(null, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, closes[0]);
    }

    @Test
    public void failedRequestGoesOnWithoutNeedInternet() throws Exception {
        // Starting and then stopping the server gives a base URL on which the request fails.
        server = startServer(DATA);
        server.stop();
        useApi(server.baseUrl());
        launch();
        // Without need_internet, a failed request still goes on to the privacy screen.
        assertEquals(PrivacyActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void failedRequestWithNeedInternetWaitsForRetry() throws Exception {
        server = startServer(DATA);
        server.stop();
        useApi(server.baseUrl());
        // With need_internet stored before launch, the failed request leads to the retry path
        // instead.
        context().getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putBoolean("need_internet", true).commit();
        SplashActivity activity = launch().get();
        waitUntil(() -> !(activity.retryRunnable instanceof ConnectionRetryTask));
        // Offline, the retry dialog shows and its button opens the system settings.
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored later to go back online.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView retry = ShadowDialog.getLatestDialog().findViewById(R.id.retry_buttton);
        assertEquals(context().getString(R.string.connect_internet), retry.getText().toString());
        retry.performClick();
        // While offline, the retry button opens the system settings.
        assertEquals("android.settings.SETTINGS", nextStarted().getAction());
        // Back online, the button reloads the splash.
        shadowOf(cm).setActiveNetworkInfo(network);
        // connected turns true once the restored network is seen, and the button text changes to
        // retry.
        waitUntil(() -> activity.connected);
        assertEquals(context().getString(R.string.retry), retry.getText().toString());
        // The network change alone started no activity; only the click below restarts the splash.
        assertNull(nextStarted());
        retry.performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void launchCodeFollowsFirstLaunchNewDayAndSameDay() throws Exception {
        server = startServer(DATA);
        useApi(server.baseUrl());
        launch();
        // Each launch sends one config request. Waiting on the count keeps the three bodies in
        // launch order.
        waitUntil(() -> server.requests.size() == 1);
        launch();
        waitUntil(() -> server.requests.size() == 2);
        // Moving the stored date into the past makes the third launch count as a new day.
        AdConfig.preferences.edit().putString("date", "01-Jan-2000").commit();
        launch();
        waitUntil(() -> server.requests.size() == 3);
        // First launch, same-day relaunch and new-day launch each send a different req code.
        assertTrue(server.requests.get(0).body.contains("req=13421"));
        assertTrue(server.requests.get(1).body.contains("req=87332"));
        assertTrue(server.requests.get(2).body.contains("req=26894"));
    }
}
