/*
 * Forwards clicks on AskForTagActivity views to the activity's onViewClicked handler, going
 * through butterknife's debouncing base class so rapid repeat taps are dropped.
 */
package tagfeed.callbacks;

import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.AskForTagActivity;

import butterknife.internal.DebouncingOnClickListener;
public final class AskForTagClickListener extends DebouncingOnClickListener {

    public final int kind;
    public final AskForTagActivity activity;

    public AskForTagClickListener(AskForTagActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called by the debouncing base class in place of onClick; the clicked view is passed on so
     * the activity can tell which view was tapped.
     */
    @Override
    public void doClick(View v) {
        if (kind == 0) {
            activity.onViewClicked(v);
        } else {
            activity.onViewClicked(v);
        }
    }
}
