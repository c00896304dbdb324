/*
 * Extends ChunkSource with the two updates this source accepts after creation, plus a Factory that
 * builds one for a single period's tracks. The caller owns the manifest and the track selection
 * and pushes any change through these two methods.
 */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;

public interface DashManifestChunkSource extends ChunkSource {

    /**
     * Creation takes the initial manifest, period index and track selection; afterwards these
     * change only through updateManifest and updateTrackSelection.
     */
    public interface Factory {
        DashManifestChunkSource createChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, DashManifest manifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex, int[] adaptiveTrackIndices, ExoTrackSelection trackSelection, int trackType, long elapsedRealtimeOffsetMs, boolean broadcastEventMessageTrack, List<Format> broadcastEventFormats, PlayerEmsgHandler.PlayerTrackEmsgHandler playerTrackEmsgHandler, TransferListener transferListener);
    }

    /**
     * periodIndex locates this source's period within the new manifest.
     */
    void updateManifest(DashManifest manifest, int periodIndex);

    /**
     * Replaces the selection given to the Factory at creation.
     */
    void updateTrackSelection(ExoTrackSelection trackSelection);
}
