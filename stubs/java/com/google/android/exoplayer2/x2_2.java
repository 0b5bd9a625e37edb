package com.google.android.exoplayer2;

import android.os.Bundle;

import source.TrackGroup;

/** Stand-in for a later ExoPlayer's TracksInfo.TrackGroupInfo (not in the served 2.14.2): a group, each track's support and selection, and the group's track type. */
public final class x2_2 implements Bundleable {
    public final TrackGroup trackGroup;
    public final int[] trackSupport;
    public final int trackType;
    public final boolean[] trackSelected;

    public x2_2(TrackGroup trackGroup, int[] trackSupport, int trackType, boolean[] trackSelected) {
        this.trackGroup = trackGroup;
        this.trackSupport = trackSupport;
        this.trackType = trackType;
        this.trackSelected = trackSelected;
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle(a(0), trackGroup.toBundle());
        bundle.putIntArray(a(1), trackSupport);
        bundle.putInt(a(2), trackType);
        bundle.putBooleanArray(a(3), trackSelected);
        return bundle;
    }
}
