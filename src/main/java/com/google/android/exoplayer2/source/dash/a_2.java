package com.google.android.exoplayer2.source.dash;

import b6.d0_2;
import b6.h0_2;

import c4.n0_2;

import g5.i_2;

import java.util.List;

import z5.g_2;

public interface a_2 extends i_2 {

    /**
     * Creation takes the initial manifest, period index and track selection; afterwards these
     * change only through f and c.
     */
    public interface a_3 {
        a_2 a(d0_2 networkClock, i5.c_2 manifest, h5.b_2 adaptationSet, int periodIndex, int[] adaptiveTrackIndices, g_2 trackSelection, int trackType, long elapsedRealtimeOffsetMs, boolean broadcastEventMessageTrack, List<n0_2> broadcastEventFormats, d_2.c_2 playerTrackEmsgHandler, h0_2 transferListener);
    }

    void f(i5.c_2 manifest, int periodIndex);

    void c(g_2 trackSelection);
}
