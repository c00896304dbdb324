package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;

public interface a_2 extends ChunkSource {

    /**
     * Creation takes the initial manifest, period index and track selection; afterwards these
     * change only through f and c.
     */
    public interface a_3 {
        a_2 a(LoaderErrorThrower networkClock, DashManifest manifest, BaseUrlExclusionList adaptationSet, int periodIndex, int[] adaptiveTrackIndices, ExoTrackSelection trackSelection, int trackType, long elapsedRealtimeOffsetMs, boolean broadcastEventMessageTrack, List<Format> broadcastEventFormats, PlayerEmsgHandler.PlayerTrackEmsgHandler playerTrackEmsgHandler, TransferListener transferListener);
    }

    void f(DashManifest manifest, int periodIndex);

    void c(ExoTrackSelection trackSelection);
}
