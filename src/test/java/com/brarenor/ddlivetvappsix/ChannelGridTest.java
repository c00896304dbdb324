/*
 * Checks the main channel grid against four fixed channels seeded into LiveTvApp.channels. The
 * tests cover the full listing, filtering by the category and language spinners, the favourites
 * toggle, night mode, and tapping a tile. shown reads names from the RecyclerView's laid-out
 * children after idling, and choose mimics a user pick so that only real changes fire listeners.
 * Favourites are stored through the player's button, so one test drives PlayVideoActivity and
 * MainActivity together.
 */
package com.brarenor.ddlivetvappsix;

import static com.brarenor.ddlivetvappsix.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.live.AppPreferences;
import app.live.Channel;
import app.live.LiveDbHelper;
import app.live.LiveTvApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChannelGridTest {

    /**
     * Icon and link are derived from the name, e.g. "News One" gives "News One.png" and a link
     * ending in "News One.m3u8".
     */
    static Channel channel(String name, String category, String language) {
        Channel channel = new Channel();
        channel.name = name;
        channel.category = category;
        channel.language = language;
        channel.icon = name + ".png";
        channel.link = "http://127.0.0.1:1/" + name + ".m3u8";
        return channel;
    }

    @Before
    public void setUp() {
        // Reset runs first so channels left by other tests don't precede these four. The order
        // added here is the order gridListsEveryChannelByName expects.
        resetState();
        LiveTvApp.channels.add(channel("News One", "News", "English"));
        LiveTvApp.channels.add(channel("Khabar Now", "News", "Hindi"));
        LiveTvApp.channels.add(channel("Sports Live", "Sports", "English"));
        LiveTvApp.channels.add(channel("Music Beats", "Music", "Tamil"));
    }

    static List<String> shown(MainActivity activity) {
        // Idling lets pending adapter updates and layout run before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Checks that every adapter item is laid out as a child; otherwise reading only the
        // children would undercount.
        assertEquals(list.getAdapter().getItemCount(), names.size());
        return names;
    }

    /** Picks spinner entries as a user does: only a changed entry is a new choice. */
    static void choose(MainActivity activity, int category, int language) {
        // Setting the position a spinner already holds fires no selection, so this check keeps the
        // helper equal to a user tap and avoids idling for nothing.
        if (activity.categorySpinner.getSelectedItemPosition() != category) {
            activity.categorySpinner.setSelection(category);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (activity.languageSpinner.getSelectedItemPosition() != language) {
            activity.languageSpinner.setSelection(language);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void menu(MainActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Runs the menu item as if it were tapped, without opening any overflow menu.
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void gridListsEveryChannelByName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("News One", "Khabar Now", "Sports Live", "Music Beats"), shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void spinnersFilterAsFilterChannelsSays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // categories: All, News, Sports, Entertainment, Music; languages: All, Hindi, English, Tamil
        assertEquals(4, shown(activity).size());
        // Language position 2 is English, so only News One and Sports Live remain.
        choose(activity, 0, 2);
        assertEquals(List.of("News One", "Sports Live"), shown(activity));
        // Category News with English still chosen leaves News One alone.
        choose(activity, 1, 2);
        assertEquals(List.of("News One"), shown(activity));
        // Position 0 of a spinner shows the whole source again, whatever the other one holds.
        choose(activity, 0, 2);
        assertEquals(4, shown(activity).size());
        // Language goes back to All first, so the next call changes only the category and leaves
        // both News channels.
        choose(activity, 0, 0);
        choose(activity, 1, 0);
        assertEquals(List.of("News One", "Khabar Now"), shown(activity));
        // Position 3 is Entertainment, which no seeded channel has, so the list empties and the
        // no-data view shows.
        choose(activity, 3, 0);
        assertEquals(List.of(), shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void favouritesShowOnlyStoredChannelsAndToggleBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No channel has been stored as a favourite yet, so the first press shows an empty list
        // and the second press toggles back to all four.
        menu(activity, R.id.action_fav);
        assertEquals(List.of(), shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
        menu(activity, R.id.action_fav);
        assertEquals(4, shown(activity).size());

        // A favourite stored by the player shows in the favourites.
        PlayVideoActivity.selectedChannel = LiveTvApp.channels.get(2);
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        player.findViewById(R.id.favoriteAddRemove).performClick();
        // The grid is back on the full list at this point, so this press switches to favourites
        // again and re-reads the store.
        menu(activity, R.id.action_fav);
        assertEquals(List.of("Sports Live"), shown(activity));
    }

    @Test
    public void nightModeFlipsTheStoredFlagAndTheTheme() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Night mode flips the stored flag. The theme is applied when an activity is created, so a
        // newly built activity is needed to see ThemeDark.
        menu(controller.get(), R.id.night_mode);
        assertTrue(AppPreferences.getInstance(context()).isDarkMode());
        MainActivity dark = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.style.ThemeDark, (int) shadowOf(dark).callGetThemeResId());
        menu(dark, R.id.night_mode);
        assertFalse(AppPreferences.getInstance(context()).isDarkMode());
    }

    @Test
    public void tapOpensThePlayerWithThatChannelAndBackOpensMyStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(activity);
        RecyclerView list = activity.findViewById(R.id.list);
        // Child 2 is Sports Live. The click sets the static selectedChannel before the player is
        // started.
        list.getChildAt(2).performClick();
        assertSame(LiveTvApp.channels.get(2), PlayVideoActivity.selectedChannel);
        assertEquals(PlayVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Back from the grid starts MyStartActivity instead of only finishing.
        activity.onBackPressed();
        assertEquals(MyStartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
