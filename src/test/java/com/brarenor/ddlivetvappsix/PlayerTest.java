/*
 * Tests PlayVideoActivity, which reads the channel to play from the static
 * PlayVideoActivity.selectedChannel, so setUp sets that field before building the activity. One
 * test runs end to end: StartActivity loads channels.json from the replacement server, then a new
 * player plays the first channel's stream. The other tests drive the favourite, resize, speed,
 * orientation and back controls, and check that pausing releases the player.
 */
package com.brarenor.ddlivetvappsix;

import static com.brarenor.ddlivetvappsix.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.live.Channel;
import app.live.LiveDbHelper;
import app.live.LiveTvApp;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Kept as a field so pauseReleasesThePlayer can move the activity's lifecycle.
     */
    ActivityController<PlayVideoActivity> controller;
    PlayVideoActivity activity;

    @Before
    public void setUp() {
        resetState();
        Channel channel = ChannelGridTest.channel("News One", "News", "English");
        PlayVideoActivity.selectedChannel = channel;
        controller = Robolectric.buildActivity(PlayVideoActivity.class).setup();
        activity = controller.get();
    }

    static String text(PlayVideoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsAShippedChannelThroughTheServerAndShowsTheControlBar() throws Exception {
        ReplacementServer server = startServer(DATA);
        // This must be set before the start button is pressed, because the channel list is fetched
        // from this address.
        LiveTvApp.channelUrl = server.baseUrl() + "channels.json";
        Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.start).performClick();
        // Waits for the channel load to end and the next screen to start, so LiveTvApp.channels is
        // filled before it is read.
        waitForStart();
        PlayVideoActivity.selectedChannel = LiveTvApp.channels.get(0);
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        assertEquals("News One", text(player, R.id.titleTextView));
        assertEquals("English", text(player, R.id.channelTextView));
        // The media item's URI is the first served entry's link, which carries the server's base
        // URL.
        assertEquals(server.baseUrl() + "live/news1.m3u8", player.player.getMediaItemAt(0).localConfiguration.uri.toString());
        // The controls stay invisible until playback starts. waitUntil runs the looper until
        // isPlaying is true, and the controls are then visible.
        assertEquals(View.INVISIBLE, player.controls.getVisibility());
        waitUntil(() -> player.player.isPlaying());
        assertEquals(View.VISIBLE, player.controls.getVisibility());
        server.stop();
    }

    @Test
    public void favouriteButtonAddsAndRemoves() {
        ImageButton favourite = activity.findViewById(R.id.favoriteAddRemove);
        LiveDbHelper store = new LiveDbHelper(activity);
        assertFalse(store.isFavorite("News One"));
        // The drawable's resource before the first click is saved, so the second click can be
        // checked to restore it.
        int border = shadowOf(favourite.getDrawable()).getCreatedFromResId();
        favourite.performClick();
        assertTrue(store.isFavorite("News One"));
        // After one add, the store holds this channel at index 0.
        assertEquals("News One", store.getAllChannels().get(0).name);
        assertEquals(R.drawable.ic_star_filled_black_24dp, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertFalse(store.isFavorite("News One"));
        assertEquals(border, shadowOf(favourite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resizeCyclesFitFillZoom() {
        TextView resize = activity.findViewById(R.id.aspectRatio);
        // From the starting mode each click moves to the next of Fill, Zoom and Fit, so three
        // clicks come back round to Fit.
        int[] modes = {AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                AspectRatioFrameLayout.RESIZE_MODE_FIT};
        String[] names = {"Fill", "Zoom", "Fit"};
        for (int i = 0; i < modes.length; i++) {
            resize.performClick();
            assertEquals(names[i], resize.getText().toString());
            assertEquals(modes[i], activity.playerView.getResizeMode());
        }
    }

    @Test
    public void speedCyclesThroughEverySpeed() {
        TextView speed = activity.findViewById(R.id.playbackSpeed);
        // Speeds rise in steps of 0.2 from 1.0 to 2.0, then wrap to 0.6 and climb back to 1.0;
        // eight clicks make one full cycle.
        float[] speeds = {1.2f, 1.4f, 1.6f, 1.8f, 2.0f, 0.6f, 0.8f, 1.0f};
        for (float expected : speeds) {
            speed.performClick();
            // The US locale keeps the decimal separator a dot, e.g. "1.2x".
            assertEquals(String.format(java.util.Locale.US, "%.1fx", expected), speed.getText().toString());
            assertEquals(expected, activity.player.getPlaybackParameters().speed, 0.001f);
        }
    }

    @Test
    public void orientationTogglesAndBackLeaves() {
        activity.findViewById(R.id.toggleOrientation).performClick();
        // 0 is the Android value for landscape and 1 for portrait, so the first click requests
        // landscape and the second portrait.
        assertEquals(0, activity.getRequestedOrientation());
        activity.findViewById(R.id.toggleOrientation).performClick();
        assertEquals(1, activity.getRequestedOrientation());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseReleasesThePlayer() throws Exception {
        // The playback looper's thread lives as long as the player. Releasing the player on pause
        // ends it, and join waits up to 5 s for that.
        Thread playback = activity.player.getPlaybackLooper().getThread();
        assertTrue(playback.isAlive());
        controller.pause();
        playback.join(5000);
        assertFalse(playback.isAlive());
    }
}
