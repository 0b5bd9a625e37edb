package tracks;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/** Stand-in for a later ExoPlayer's Bundleable DefaultTrackSelector.SelectionOverride: a group index, its selected tracks and the selection type. */
public final class TrackSelectionInfo implements Bundleable {
    public final int groupIndex;
    public final int type;
    public final int[] tracks;

    public TrackSelectionInfo(int groupIndex, int type, int[] tracks) {
        this.groupIndex = groupIndex;
        this.type = type;
        this.tracks = tracks;
    }

    public static String keyOf(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyOf(0), groupIndex);
        bundle.putIntArray(keyOf(1), tracks);
        bundle.putInt(keyOf(2), type);
        return bundle;
    }
}
