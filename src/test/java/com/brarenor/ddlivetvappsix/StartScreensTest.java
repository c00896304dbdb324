/*
 * Tests the screens between the splash and the grid. These are PrivacyActivity's policy page and
 * agree button, StartActivity's channel download with its progress dialog and its share, rate,
 * privacy and exit-dialog actions, and MyStartActivity's navigation. The channel tests point
 * LiveTvApp.channelUrl at the replacement server's channels.json, and one of them edits a copy of
 * the data to break an entry. tearDown stops any server a test started.
 */
package com.brarenor.ddlivetvappsix;

import static com.brarenor.ddlivetvappsix.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.live.LiveTvApp;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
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

    static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void privacyLoadsThePolicyAndAgreeOpensStart() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The WebView loads the address held in the privacy_link string resource.
        assertEquals(activity.getString(R.string.privacy_link), shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.agree).performClick();
        assertEquals(StartActivity.class.getName(), startedClass(nextStarted()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startLoadsTheChannelListAndOpensMyStart() throws Exception {
        server = startServer(DATA);
        LiveTvApp.channelUrl = server.baseUrl() + "channels.json";
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.start).performClick();
        // The progress dialog shows right after the click, before the background load ends.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Getting data...", shadowOf(progress).getMessage().toString());
        assertEquals(MyStartActivity.class.getName(), startedClass(waitForStart()));
        // The served list has eight entries and all of them are kept.
        assertEquals(8, LiveTvApp.channels.size());
        assertFalse(progress.isShowing());
        // Entries that spell the key "link " with a trailing space keep their link too.
        assertEquals(server.baseUrl() + "live/news2.m3u8", LiveTvApp.channels.get(1).link);
    }

    @Test
    public void brokenEntryIsSkippedAndTheOthersKept() throws Exception {
        Path data = copyOfData();
        Path list = data.resolve("channels.json");
        JSONArray channels = new JSONArray(Files.readString(list));
        // Removing category from the entry at index 2 drops only that entry. Seven remain, and
        // Sports Live moves up from index 3 to index 2.
        channels.getJSONObject(2).remove("category");
        Files.writeString(list, channels.toString());
        server = startServer(data);
        LiveTvApp.channelUrl = server.baseUrl() + "channels.json";
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.start).performClick();
        waitForStart();
        assertEquals(7, LiveTvApp.channels.size());
        assertEquals("Sports Live", LiveTvApp.channels.get(2).name);
    }

    @Test
    public void failedLoadToasts() throws Exception {
        server = startServer(DATA);
        server.stop();
        // The server is stopped, so the request fails and the start screen shows a toast.
        LiveTvApp.channelUrl = server.baseUrl() + "channels.json";
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.start).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // On failure the progress dialog is dismissed as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareRateAndPrivacyStartTheirIntents() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, and the inner intent carries the store link as
        // its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.brarenor.ddlivetvappsix",
                share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.rate).performClick();
        // Rate opens the store through the market: scheme rather than a web link.
        assertEquals("market://details?id=com.brarenor.ddlivetvappsix", nextStarted().getDataString());
        activity.findViewById(R.id.privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), startedClass(nextStarted()));
    }

    @Test
    public void backAsksBeforeExit() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only dismisses. A second back press builds a new dialog, and its submit button
        // finishes the activity.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnSubmit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myStartOpensTheGridAndBackOpensStart() {
        MyStartActivity activity = Robolectric.buildActivity(MyStartActivity.class).setup().get();
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(nextStarted()));
        activity.onBackPressed();
        // Back from MyStart starts StartActivity and finishes the current screen.
        assertEquals(StartActivity.class.getName(), startedClass(nextStarted()));
        assertTrue(activity.isFinishing());
    }
}
