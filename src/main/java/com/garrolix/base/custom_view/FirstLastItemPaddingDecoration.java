package com.garrolix.base.custom_view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the same space (in pixels) before the first item and after the last one, along the list's
 * scroll direction: left and right for a horizontal list, top and bottom otherwise.
 */
public class FirstLastItemPaddingDecoration extends RecyclerView.ItemDecoration {
    private final int padding;

    public FirstLastItemPaddingDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;
        if (horizontal) {
            if (first) outRect.left = padding;
            if (last) outRect.right = padding;
        } else {
            if (first) outRect.top = padding;
            if (last) outRect.bottom = padding;
        }
    }
}
