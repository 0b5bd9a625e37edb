/*
 * Handles pull-to-refresh on UserListFragment by hiding the swipe spinner at once, leaving the
 * fragment's own progress overlay, and reloading from the first page; a detached fragment is
 * skipped.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class UserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final UserListFragment fragment;

    public UserRefreshListener(final UserListFragment ownerFragment) {
        this.fragment = ownerFragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.getActivity() == null) return;
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.reloadUsers();
    }
}
