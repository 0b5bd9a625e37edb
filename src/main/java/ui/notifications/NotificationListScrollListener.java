/*
 * Scroll listener that drives paging of the notification list. When a downward scroll reaches the
 * last entry, it advances the fragment's page number, appends a null placeholder that the adapter
 * shows as a progress row, refreshes the adapter and asks the fragment to load the next page. It
 * reads and changes the fragment's isLoading, endOfList, pageNumber and notifications directly.
 */
package ui.notifications;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.notification.NotificationListFragment;

public final class NotificationListScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationListFragment fragment;

    public NotificationListScrollListener(NotificationListFragment notificationListFragment) {
        this.fragment = notificationListFragment;
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            NotificationListFragment notificationListFragment = this.fragment;
            // Example: with 20 entries, this passes once the last visible position is 19 or more,
            // no load is running and the end has not been reached.
            if (!notificationListFragment.isLoading && !notificationListFragment.endOfList && notificationListFragment.layoutManager.findLastVisibleItemPosition() >= notificationListFragment.notifications.size() - 1) {
                notificationListFragment.pageNumber++;
                // Removing a trailing null first stops a second placeholder from being added when
                // the last entry is already one.
                if (notificationListFragment.notifications.size() > 0 && notificationListFragment.notifications.get(notificationListFragment.notifications.size() - 1) == null) {
                    ArrayList arrayList = notificationListFragment.notifications;
                    arrayList.remove(arrayList.size() - 1);
                }
                notificationListFragment.notifications.add(null);
                notificationListFragment.notificationAdapter.notifyDataSetChanged();
                NotificationListFragment.loadNotifications(notificationListFragment);
            }
        }
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
