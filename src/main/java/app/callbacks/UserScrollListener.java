/*
 * Requests the next page for UserListFragment when a downward scroll brings the last visible row
 * near the end of its list.
 */
package app.callbacks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class UserScrollListener extends RecyclerView.OnScrollListener {

    public final UserListFragment owner;

    public UserScrollListener(final UserListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Upward or sideways scrolls, where dy is zero or less, never trigger loading.
        if (dy > 0) {
            final int visibleThreshold = 3; // Number of items from the bottom at which the new page should be fetched.
            final ArrayList positions = new ArrayList();

            final ArrayList users = owner.users;

            final int lastVisibleItemPosition = owner.layoutManager.findLastVisibleItemPosition();
            // With 20 users the threshold is 17, so showing row 17, 18 or 19 loads more; the
            // loading and exhausted flags block a second request while one runs and any request
            // after the end.
            if (lastVisibleItemPosition >= users.size() - visibleThreshold && !owner.loading && !owner.exhausted) {
                owner.loadUsers();
            }
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {

        super.onScrollStateChanged(recyclerView, newState);
    }
}
