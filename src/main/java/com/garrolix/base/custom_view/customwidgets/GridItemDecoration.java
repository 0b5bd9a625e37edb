/*
 * Gives every RecyclerView item the same spacing on all four sides, so two neighbouring items end
 * up twice the given amount apart.
 */
package com.garrolix.base.custom_view.customwidgets;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpaceHeight;

    public GridItemDecoration(int spaceHeight) {
        mSpaceHeight = spaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The super call clears outRect first, and all four sides are then set to the same pixel
        // value.
        outRect.bottom = mSpaceHeight;
        outRect.top = mSpaceHeight;
        outRect.left = mSpaceHeight;
        outRect.right = mSpaceHeight;
    }
}
