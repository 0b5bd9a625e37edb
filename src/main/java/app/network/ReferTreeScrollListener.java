package app.network;

import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.ui.referearn.ReferTreeFragment;

/**
 * Loads the next page of the referral tree when the list scrolls down close to its end.
 */
public final class ReferTreeScrollListener extends RecyclerView.OnScrollListener {
    public final ReferTreeFragment fragment;

    public ReferTreeScrollListener(ReferTreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls can trigger loading; hasMore and loading block duplicate requests.
        if (dy > 0 && fragment.hasMore && !fragment.loading
                && fragment.layoutManager.findLastVisibleItemPosition() > fragment.items.size() - 2) {
            fragment.fetchPage();
        }
    }
}
