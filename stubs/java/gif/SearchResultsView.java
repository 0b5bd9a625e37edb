// Stand-in for the emoticon-gif keyboard library's GIF search view (the library is not served; no
// GIF provider is set, so its search, app.background.DelegateTask kind 4, always stops): a flipper
// of loading (0), results (1) and a message (2).
package gif;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SearchResultsView extends FrameLayout {
    public static int inputLength;

    public final ViewFlipper viewFlipper;
    public final TextView messageText;
    public final ArrayList<Object> results = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    public SearchResultsView(Context context) {
        super(context);
        viewFlipper = new ViewFlipper(context);
        viewFlipper.addView(new android.widget.ProgressBar(context));
        viewFlipper.addView(new RecyclerView(context));
        messageText = new TextView(context);
        viewFlipper.addView(messageText);
        addView(viewFlipper);
    }
}
