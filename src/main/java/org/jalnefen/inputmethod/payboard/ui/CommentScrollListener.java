/*
 * Drives endless paging of a CommentsBottomSheet's comment list. When the user scrolls down and
 * the last visible row reaches the end of the list, it puts a null placeholder row at the end,
 * refreshes the adapter and calls loadComments. It reads the sheet's loading and ready flags,
 * which CommentCallback resets when a page arrives or fails. As a result, no new request starts
 * while loading is true, and paging stops once ready becomes false after an empty page.
 */
package org.jalnefen.inputmethod.payboard.ui;


import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class CommentScrollListener extends RecyclerView.OnScrollListener {
    public final CommentsBottomSheet this$0;

    public CommentScrollListener(CommentsBottomSheet commentsBottomSheet) {
        this.this$0 = commentsBottomSheet;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls (positive dy) can start a load; upward scrolls and purely
        // horizontal scrolls are ignored.
        if (dy > 0) {
            CommentsBottomSheet commentsBottomSheet = this.this$0;
            if (!commentsBottomSheet.loading && commentsBottomSheet.ready) {
                LinearLayoutManager linearLayoutManager = commentsBottomSheet.layoutManager;
                // checkNotNull throws if layoutManager was never assigned on the sheet.
                Intrinsics.checkNotNull(linearLayoutManager);
                // With 10 comments, a last visible position of 9 or more triggers a load. The
                // placeholder added below makes the list 11 rows until the callback removes it.
                if (linearLayoutManager.findLastVisibleItemPosition() >= commentsBottomSheet.comments.size() - 1) {
                    ArrayList arrayList = commentsBottomSheet.comments;
                    // replace any trailing loading placeholder with a fresh one
                    if (arrayList.size() > 0 && androidx.compose.foundation.b_2.m(arrayList, -1) == null) {
                        arrayList.remove(arrayList.size() - 1);
                    }
                    arrayList.add(null);
                    RecyclerView.Adapter adapter = this.this$0.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The placeholder is added before loadComments is called, so the callback
                    // finds the null at the end of the list and removes it.
                    this.this$0.loadComments();
                }
            }
        }
    }
}
