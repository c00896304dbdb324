/*
 * Drives the app like a user under Robolectric, keeping every opened screen as an
 * ActivityController in screens. run starts the server, opens the launch intent and replays the
 * taps. open pushes a screen and settle follows whatever the app starts next, so the two call each
 * other until the app rests on one screen. print writes each screen's visible texts, theme, shown
 * dialogs and any new toast. tap turns one tap word into a click, menu action, back press or
 * spinner choice on the current screen or the top dialog.
 */
package com.brarenor.ddlivetvappsix;

import static com.brarenor.ddlivetvappsix.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/**
 * The app's start under Robolectric, its host here: starts the replacement server, points the
 * config setting at it and launches the manifest's launcher activity, then does the taps given in
 * -Dtaps (comma separated), printing each screen. A tap is a view id name (agree, start, share,
 * btnSubmit, favoriteAddRemove, ...), a toolbar menu id (action_fav, night_mode), back,
 * row:N (a grid row) or cat_spinner=N / lang_spinner=N (a spinner entry). The opened screens are
 * kept as a stack, as Android's back stack: a covered screen is paused, and when the shown one
 * finishes without opening another, the one beneath it is resumed and shown again.
 * Run: mvn -B -q test -Dtest=AppLauncher -Dtaps=agree,start,start,row:0
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * The last controller is the shown screen; earlier ones are paused screens beneath it.
     */
    final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Only a toast text different from the last printed one is printed, so the same toast is not
     * repeated after every tap.
     */
    String lastToast;

    @Test
    public void run() throws Exception {
        // startServer, DATA, useApi, context and waitUntil come from AppTestSupport through the
        // static import.
        ReplacementServer server = startServer(DATA);
        useApi(server.baseUrl());
        // The package manager resolves the launcher activity from the app's manifest, so the first
        // screen is whichever activity it declares.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        open(launch);
        // Splitting an empty property gives one empty entry, which the isEmpty check skips; each
        // tap is trimmed, so "agree, start" also works.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("\n> " + tap);
                tap(tap.trim());
                // printIfStaying is true after a tap, so the screen is printed even when the tap
                // opened nothing.
                settle(true);
            }
        }
        server.stop();
    }

    void open(Intent intent) throws Exception {
        // The intent must name an explicit component; its class is loaded and built as the new
        // screen.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            // The covered screen is paused before the new one is set up, as Android would do.
            screens.get(screens.size() - 1).pause();
        }
        // setup takes the new screen through create, start and resume and makes it visible.
        screens.add(Robolectric.buildActivity(screen, intent).setup());
        print();
        // settle(false) follows screens that open on their own, such as a splash that starts the
        // next activity, without printing the unchanged screen again.
        settle(false);
    }

    /** Lets the app work until it opens another screen or a few seconds pass. */
    void settle(boolean printIfStaying) throws Exception {
        // A one-element array, because the lambda can only assign into an effectively final
        // variable.
        Intent[] started = new Intent[1];
        try {
            // An AssertionError from waitUntil is taken to mean nothing was started in time.
            waitUntil(() -> (started[0] = nextStarted()) != null);
        } catch (AssertionError nothingStarted) {
            // the app stays on this screen
        }
        // Only intents for this app's own components become screens; an implicit or foreign
        // intent, such as a store link, is printed with its extras while the app stays where it
        // is.
        if (started[0] != null && started[0].getComponent() != null
                && started[0].getComponent().getPackageName().equals(context().getPackageName())) {
            open(started[0]);
            return;
        }
        if (started[0] != null) {
            System.out.println("Started: " + started[0] + " " + started[0].getExtras());
        }
        // When the shown screen has finished and at least one screen is still alive, every
        // finishing screen is dropped and the new top is resumed. If all are finishing, for
        // example after finishAffinity, the stack stays and print marks the screen as finishing.
        if (current().isFinishing() && screens.stream().anyMatch(shown -> !shown.get().isFinishing())) {
            screens.removeIf(shown -> shown.get().isFinishing());
            screens.get(screens.size() - 1).resume();
            print();
        } else if (printIfStaying) {
            print();
        }
    }

    /** The shown screen: the current instance of the top one, so a recreated screen is its new instance. */
    Activity current() {
        return screens.get(screens.size() - 1).get();
    }

    void print() {
        Activity current = current();
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        // callGetThemeResId gives the theme's resource id, printed by its entry name.
        String theme = current.getResources().getResourceEntryName(shadowOf(current).callGetThemeResId());
        System.out.println("== " + current.getClass().getSimpleName() + " [" + theme + "]"
                + (current.isFinishing() ? " (finishing)" : "")
                + "\n   " + String.join("\n   ", texts));
        // getShownDialogs also returns dialogs dismissed since they were shown, so isShowing
        // filters those out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> dialogTexts = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("   [dialog] " + String.join(" | ", dialogTexts));
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("   [toast] " + toast);
            lastToast = toast;
        }
    }

    static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so their labels are collected here; an ImageView counts only when
        // it has a content description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    void tap(String tap) {
        if (tap.equals("back")) {
            current().onBackPressed();
        } else if (tap.startsWith("row:")) {
            RecyclerView list = current().findViewById(R.id.list);
            // The index picks a child of the RecyclerView, that is a laid-out row, not an adapter
            // position; row:0 is the first visible row.
            list.getChildAt(Integer.parseInt(tap.substring(4))).performClick();
        } else if (tap.contains("=")) {
            // For cat_spinner=2, the view with id cat_spinner gets selection 2.
            Spinner spinner = current().findViewById(id(tap.substring(0, tap.indexOf('='))));
            spinner.setSelection(Integer.parseInt(tap.substring(tap.indexOf('=') + 1)));
        } else {
            Toolbar toolbar = current().findViewById(R.id.toolbar);
            // A toolbar menu id wins over a view of the same name; without a toolbar the tap is
            // always a view click.
            if (toolbar != null && toolbar.getMenu().findItem(id(tap)) != null) {
                toolbar.getMenu().performIdentifierAction(id(tap), 0);
            } else {
                view(tap).performClick();
            }
        }
    }

    /** The view of that id name in the top shown dialog, else on the screen. */
    View view(String name) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest dialog first, so the top shown dialog wins over older dialogs and over the
        // screen.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id(name)) : null;
            if (view != null) {
                return view;
            }
        }
        return current().findViewById(id(name));
    }

    int id(String name) {
        // An unknown name gives 0, so no view matches and the tap then fails with an exception.
        return current().getResources().getIdentifier(name, "id", current().getPackageName());
    }
}
