/*
 * Adds spacing around items in a staggered grid. Every item gets the spacing on its left and right
 * and twice the spacing below; adapter positions 0 and 1 also get twice the spacing above. With
 * spacing 8, the first two items get 16 above, 8 on each side and 16 below.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This cast requires the RecyclerView to use StaggeredGridLayoutManager.
        int span = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int spacing = this.spacing;
        if (position == 0 || position == 1) {
            outRect.top = 2 * spacing;
        }
        if (span == 1) {
            outRect.left = spacing;
            outRect.right = spacing;
        } else {
            outRect.right = spacing;
            outRect.left = spacing;
        }
        outRect.bottom = 2 * spacing;
    }
}
