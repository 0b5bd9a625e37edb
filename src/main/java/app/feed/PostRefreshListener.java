/*
 * Swipe-to-refresh listener that forwards each pull gesture to the post fragment's refresh method
 * and keeps no state of its own.
 */
package app.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.jalnefen.inputmethod.payboard.ui.sandook.PostSandookFragment;

public final class PostRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PostSandookFragment fragment;

    public PostRefreshListener(PostSandookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.refresh();
    }
}
