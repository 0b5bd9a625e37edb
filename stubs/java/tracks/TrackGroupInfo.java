package tracks;

import android.os.Bundle;

import app.bridge.MultiDispatchAdapter;

import com.google.android.exoplayer2.Bundleable;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;

import source.TrackGroup;

/** Stand-in for a later ExoPlayer's TrackSelectionOverride: a track group and the indices of its tracks to play. */
public final class TrackGroupInfo implements Bundleable {
    public static final MultiDispatchAdapter DECODER = new MultiDispatchAdapter(8);
    public final TrackGroup key;
    public final List<Integer> trackIndices;

    /** Selects every track of the group. */
    public TrackGroupInfo(TrackGroup key) {
        this.key = key;
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < key.length; i++) {
            all.add(i);
        }
        this.trackIndices = all;
    }

    public TrackGroupInfo(TrackGroup key, List<Integer> trackIndices) {
        this.key = key;
        this.trackIndices = trackIndices;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle(Integer.toString(0, 36), key.toBundle());
        bundle.putIntArray(Integer.toString(1, 36), Ints.toArray(trackIndices));
        return bundle;
    }
}
