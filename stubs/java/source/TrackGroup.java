package source;

import android.os.Bundle;

import app.bridge.MultiTypeHandler;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for a later ExoPlayer's Bundleable TrackGroup (the served 2.14.2's is only Parcelable): an id and its formats. */
public final class TrackGroup implements Bundleable {
    public static final MultiTypeHandler CREATOR = new MultiTypeHandler(28);
    public final String id;
    public final int length;
    public final Format[] formats;

    public TrackGroup(String id, Format... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), new ArrayList<>(Arrays.asList(formats)));
        bundle.putString(Integer.toString(1, 36), id);
        return bundle;
    }
}
