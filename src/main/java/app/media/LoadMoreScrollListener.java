/*
 * Requests the next page of comments when the user scrolls down to the last row, unless a load is
 * running or hasMore is false. It adds a null loading row, refreshes the adapter and calls
 * loadComments. CommentsLoadCallback later removes that row and clears loading.
 */
package app.media;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
	public final CommentsBottomSheet fragment;

	public LoadMoreScrollListener(CommentsBottomSheet fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		super.onScrolled(recyclerView, dx, dy);

		// Only downward scrolls count, so scrolling up never starts a load.
		if (dy > 0) {
			CommentsBottomSheet fragment = this.fragment;
			if (!fragment.loading && fragment.hasMore) {
				LinearLayoutManager linearLayoutManager = fragment.layoutManager;
				Intrinsics.checkNotNull(linearLayoutManager);
				int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
				// Fires when the last visible row is the last item. For example, with 10 items,
				// index 9 triggers it. With an empty list, size minus one is -1, and
				// findLastVisibleItemPosition returns -1 when nothing is shown, so the first load
				// also fires.
				if (lastVisibleItemPos >= fragment.comments.size() - 1) {
					if (fragment.comments.size() > 0) {
						if (androidx.compose.foundation.b_2.m(fragment.comments, -1) == null) {
							fragment.comments.remove(fragment.comments.size() - 1);
						}
					}
					// null item is shown as the loading row
					fragment.comments.add(null);
					if (fragment.adapter != null) {
						fragment.adapter.notifyDataSetChanged();
					}
					fragment.loadComments();
				}
			}
		}
	}
}
