package tracks;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Map;

/** Stand-in for a later ExoPlayer's TrackSelectionOverrides: the track group overrides keyed by their group. */
public final class TrackGroupList implements Bundleable {
    public static final TrackGroupList EMPTY = new TrackGroupList(ImmutableMap.of());
    public final Map<Object, Object> overrides;

    public TrackGroupList(Map<Object, Object> overrides) {
        this.overrides = overrides;
    }

    @Override
    public Bundle toBundle() {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (Object info : overrides.values()) {
            bundles.add(((Bundleable) info).toBundle());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), bundles);
        return bundle;
    }
}
