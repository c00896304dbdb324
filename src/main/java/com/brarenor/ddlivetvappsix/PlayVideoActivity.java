/*
 * Full-screen player for one channel. onCreate builds an ExoPlayer, gives it selectedChannel's
 * link as a single media item and starts playback once it is ready. The favorite star and the
 * title and language labels come from the same channel. The back, orientation, resize, speed and
 * favorite controls are handed to listener classes that receive this activity. onPause releases
 * the player and pauses a GL video surface if the view uses one, while onResume resumes only that
 * surface.
 */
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

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.video.VideoSize;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;

/**
 * Plays selectedChannel. It is static and must be set before this activity starts, because
 * onCreate reads its link, name and language with no null check.
 */
public class PlayVideoActivity extends AppCompatActivity {
    public static Channel selectedChannel;
    /**
     * Initial orientation, resize mode and speed state; this class never changes them, so any
     * update comes from the listeners given this activity.
     */
    public boolean portrait = true;
    public int aspectRatioMode = 0;
    public int speedIndex = 0;
    public ExoPlayer player;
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
        // The player's control bar, made visible again by the listener below whenever the playing
        // state changes.
        controls = findViewById(R.id.exo_controls);

        // One player per activity instance, attached to the view so the view renders its output
        // and drives it from its controls.
        player = new ExoPlayer.Builder(this).build();

        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);

        String url = selectedChannel.link;
        MediaItem.Builder item = new MediaItem.Builder();
        // A null link gives a MediaItem with no URI rather than failing in Uri.parse.
        item.setUri(url == null ? null : Uri.parse(url));
        // A one-element list limits the playlist to this channel.
        List<MediaItem> list = Collections.singletonList(item.build());

        player.setMediaItems(list);
        // prepare starts loading; with playWhenReady set to true, playback begins once enough is
        // buffered, with no separate play call.
        player.prepare();
        player.setPlayWhenReady(true);

        // Of all these callbacks only onIsPlayingChanged acts: it makes the control bar visible each time it
        // fires. Every other callback is left empty.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onCues(List cues) {

            }

            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onMetadata(Metadata metadata) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {

            }

            @Override
            public void onCues(CueGroup cueGroup) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                controls.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {

            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {

            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {

            }
        });

        ImageButton favoriteAddRemove = findViewById(R.id.favoriteAddRemove);
        // Favorite status is looked up by channel name, so two channels with the same name share
        // one state.
        if (favoritesStore.isFavorite(selectedChannel.name)) {
            favoriteAddRemove.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_filled_black_24dp));
        } else {
            favoriteAddRemove.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_border_black_24dp));
        }
        // The listener receives the button as well as the activity.
        favoriteAddRemove.setOnClickListener(new FavoriteClickListener(this, favoriteAddRemove));

        // The title shows the channel name and the second label shows its language.
        titleText.setText(selectedChannel.name);
        channelText.setText(selectedChannel.language);


        ImageButton orientation = findViewById(R.id.toggleOrientation);
        orientation.setOnClickListener(new OrientationToggleListener(this));

        aspectRatioText.setOnClickListener(new ResizeModeListener(this));

        speedText.setOnClickListener(new SpeedToggleListener(this));
    }

    /**
     * The GL surface, if there is one, is paused before the player is released. The player is
     * created only in onCreate. Any error here is printed so pausing cannot crash the activity.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.getVideoSurfaceView()).onPause();
            }
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the GL part of onPause; a view that renders to a plain surface needs nothing here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) playerView.getVideoSurfaceView()).onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
