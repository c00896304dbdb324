package com.brarenor.ddlivetvappsix;

import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.live.AppPreferences;
import app.live.BackClickListener;
import app.live.Channel;
import app.live.FavoriteClickListener;
import app.live.LiveDbHelper;
import app.live.OrientationToggleListener;
import app.live.ResizeModeListener;
import app.live.SpeedToggleListener;

import c4.f1_2;
import c4.h1_2;
import c4.i1_2;
import c4.r1_2;
import c4.s0_2;
import c4.v0_2;

import com.google.android.exoplayer2.ui.PlayerView;

import d6.y_2;

import e5.r0_2;

import g.h_2;

import java.util.Collections;
import java.util.List;

import z5.k_2;

/**
 * Plays selectedChannel. It is static and must be set before this activity starts, because
 * onCreate reads its url, name and language with no null check.
 */
public class PlayVideoActivity extends h_2 {
    public static Channel selectedChannel;
    public boolean autoPlay = true;
    public int aspectRatioMode = 0;
    public int speedMode = 0;
    public r1_2 player;
    public TextView titleText, channelText, aspectRatioText, speedText;
    public LinearLayout controls;
    public LiveDbHelper favoritesStore;
    public PlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(AppPreferences.getInstance(this).isDarkMode() ? R.style.ThemeDark : R.style.Theme);
        setContentView(R.layout.activity_play_video);

        ImageButton back = findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener(this));

        favoritesStore = new LiveDbHelper(this);
        aspectRatioText = findViewById(R.id.aspectRatio);
        speedText = findViewById(R.id.playbackSpeed);
        titleText = findViewById(R.id.titleTextView);
        channelText = findViewById(R.id.channelTextView);
        controls = findViewById(R.id.exo_controls);

        r1_2.a_2 builder = new r1_2.a_2(this);
        // The builder may only be used once.
        c6.a_2.d(!builder.s);
        // s is set right after the check on it and before the player is built from this builder.
        builder.s = true;
        player = new r1_2(builder);

        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);

        String url = selectedChannel.url;
        s0_2.c_2 item = new s0_2.c_2();
        // A null url leaves the item's uri null instead of being parsed.
        item.b = url == null ? null : Uri.parse(url);
        List<s0_2> list = Collections.singletonList(item.a());

        player.f0(list);
        player.e();
        player.g(true);

        // Of all these callbacks only l0 acts: it makes the control bar visible each time it
        // fires. Every other callback is left empty.
        player.o(new i1_2.d_2() {
            @Override
            public void A(h1_2 error) {

            }

            @Override
            public void C(boolean shuffleModeEnabled) {

            }

            @Override
            public void E(List cues) {

            }

            @Override
            public void F() {

            }

            @Override
            public void G(f1_2 metadata) {

            }

            @Override
            public void N(r0_2 trackGroups, k_2 trackSelections) {

            }

            @Override
            public void O(int repeatMode) {

            }

            @Override
            public void P(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void Q(i1_2.e_2 oldPosition, i1_2.e_2 newPosition, int reason) {

            }

            @Override
            public void S(i1_2.c_2 events) {

            }

            @Override
            public void T(v0_2 mediaMetadata) {

            }

            @Override
            public void W(boolean isPlaying) {

            }

            @Override
            public void X() {

            }

            @Override
            public void Z(int width, int height) {

            }

            @Override
            public void a(y_2 videoSize) {

            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }

            @Override
            public void d0(v4.a_2 cueGroup) {

            }

            @Override
            public void g(boolean isLoading) {

            }

            @Override
            public void i0(s0_2 mediaItem, int reason) {

            }

            @Override
            public void l0(boolean playing) {
                controls.setVisibility(View.VISIBLE);
            }

            @Override
            public void p() {

            }

            @Override
            public void q() {

            }

            @Override
            public void s(int repeatMode) {

            }

            @Override
            public void t(boolean isLoading, int state) {

            }

            @Override
            public void u(int reason) {

            }

            @Override
            public void v() {

            }

            @Override
            public void x(List cues) {

            }

            @Override
            public void y(i1_2.a_2 events) {

            }

            @Override
            public void z(int shuffleModeEnabled) {

            }
        });

        ImageButton favoriteAddRemove = findViewById(R.id.favoriteAddRemove);
        // The star icon reflects whether the store reports this channel's name as a favorite.
        if (favoritesStore.isFavorite(selectedChannel.name)) {
            favoriteAddRemove.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_filled_black_24dp));
        } else {
            favoriteAddRemove.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_border_black_24dp));
        }
        favoriteAddRemove.setOnClickListener(new FavoriteClickListener(this, favoriteAddRemove));

        titleText.setText(selectedChannel.name);
        channelText.setText(selectedChannel.language);


        ImageButton orientation = findViewById(R.id.toggleOrientation);
        orientation.setOnClickListener(new OrientationToggleListener(this));

        aspectRatioText.setOnClickListener(new ResizeModeListener(this));

        speedText.setOnClickListener(new SpeedToggleListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // GLSurfaceView must be told when the activity pauses and resumes. The instanceof
            // check skips views of any other type.
            if (playerView.t instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.t).onPause();
            }
            player.n0();
        } catch (Exception e) {
            // Failures are printed so that onPause still completes.
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Only the GL view is resumed here; the player itself is not called.
            if (playerView.t instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.t).onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
