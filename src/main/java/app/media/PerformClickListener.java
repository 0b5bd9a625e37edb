/*
 * Forwards a click to a stored RelativeLayout by calling performClick on it, which fires that
 * layout's own click handling.
 */
package app.media;

import android.view.View;
import android.widget.RelativeLayout;

import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity;

public final class PerformClickListener implements View.OnClickListener {
    public final int action;
    public final RelativeLayout layout;

    public PerformClickListener(RelativeLayout relativeLayout, int i) {
        this.action = i;
        this.layout = relativeLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch ends in the same performClick call. Any action value, including ones above
        // 2, gives the same result.
        int i = this.action;
        RelativeLayout relativeLayout = this.layout;
        switch (i) {
            case 0:
                boolean z = VerticalNewsFragment.isFeedReady;
                relativeLayout.performClick();
                break;
            case 1:
                boolean z2 = VerticalNewsFragment.isFeedReady;
                relativeLayout.performClick();
                break;
            case 2:
                int i2 = NewsActivity.DEFAULT_VALUE;
                relativeLayout.performClick();
                break;
            default:
                int i3 = NewsActivity.DEFAULT_VALUE;
                relativeLayout.performClick();
                break;
        }
    }
}
