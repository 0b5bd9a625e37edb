// Stand-in for the state of ExoPlayer UI's track selection view that its click listener reads
// (private in the served ExoPlayer): the "disable" (a) and "default" (b) rows, the per-track
// overrides (c) and whether the renderer is disabled (k).
package tracks;

import android.content.Context;
import android.util.SparseArray;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView a;
    public final CheckedTextView b;
    public final SparseArray<Object> c = new SparseArray<>();
    public boolean k;

    public TrackSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        a = new CheckedTextView(context);
        b = new CheckedTextView(context);
        addView(a);
        addView(b);
    }
}
