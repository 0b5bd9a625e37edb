/*
 * Requests the next page of viewers when the viewer list is scrolled down to its last loaded item.
 */
package app.status;

import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;

public final class StatusScrollListener extends RecyclerView.OnScrollListener {
    public final StatusStoriesActivity activity;

    public StatusScrollListener(StatusStoriesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Only downward scrolls count. loading and sheetOpened stop a second request while one is
        // pending or after an empty page. E.g. with 20 viewers, last visible position 19 triggers
        // fetchViewers.
        if (dy > 0) {
            if (!activity.loading && !activity.sheetOpened && activity.layoutManager.findLastVisibleItemPosition() >= activity.viewers.size() - 1) {
                StatusStoriesActivity.fetchViewers(activity);
            }
        }
    }
}
