/*
 * Gives the Robolectric tests a shared harness. resetState clears static app state before each
 * test, and copyOfData clones the server data folder so a test can edit it. startServer serves a
 * folder, and useApi stores the server's base URL where the app reads its config address.
 * waitUntil drives the main looper in 50 ms steps of virtual time while real background threads
 * make progress, and waitForStart builds on it to catch the next activity the app starts.
 */
package com.brarenor.ddlivetvappsix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.live.AppPreferences;
import app.live.LiveTvApp;

import com.pesonal.adsdk.ADS_SplashActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;

/** Shared set-up of the Robolectric tests: the replacement server, clean static state, waiting. */
final class AppTestSupport {
    static final Path DATA = Path.of("stubs/server/data");

    /**
     * Static fields outlive a single test in the same JVM, so each test calls this first or
     * channels and flags from an earlier test leak in.
     */
    static void resetState() {
        AppPreferences.instance = null;
        LiveTvApp.channels.clear();
        ADS_SplashActivity.internetRequired = false;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A copy of the server's data that a test may change. */
    static Path copyOfData() throws Exception {
        Path copy = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.walk(DATA)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Relativising against DATA and resolving as a string maps
                // stubs/server/data/apps/x.json to apps/x.json under the copy. Files.walk yields a
                // directory before its contents, so parent folders exist before their files are
                // copied.
                Path target = copy.resolve(DATA.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        return copy;
    }

    static ReplacementServer startServer(Path data) throws Exception {
        // Port 0 lets the system pick a free port, so tests never clash over a fixed one.
        return new ReplacementServer(0, data);
    }

    /** Points the app's config request at the given base URL, as the "api_url" setting does. */
    static void useApi(String baseUrl) {
        context().getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit()
                .putString("api_url", baseUrl + "AppsManager/api/").commit();
    }

    /** Runs the main looper while background work (network, player) goes on, until done. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds, each idling 50 ms of looper time and sleeping 10 ms of real time, so
        // the wait fails after about 4 s of real sleep and 20 s of looper time.
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity and returns its intent. */
    static Intent waitForStart() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The lambda keeps each polled intent in the one-slot array because a lambda cannot assign
        // a local variable. getNextStartedActivity consumes the intent, so it must be kept here to
        // be returned.
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }
}
