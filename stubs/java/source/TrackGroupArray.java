package source;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;

/** Stand-in for a later ExoPlayer's Bundleable TrackGroupArray (the served 2.14.2's is only Parcelable). */
public final class TrackGroupArray implements Bundleable {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public final int length;
    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    @Override
    public Bundle toBundle() {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (TrackGroup group : groups) {
            bundles.add(group.toBundle());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), bundles);
        return bundle;
    }
}
