package com.garrolix.base.custom_view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds empty space (in pixels) below the last item of a list, so it can scroll clear of a bar
 * that overlaps the list's bottom.
 */
public class LastItemPaddingDecoration extends RecyclerView.ItemDecoration {
    private final int bottomPadding;

    public LastItemPaddingDecoration(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = bottomPadding;
        }
    }
}
