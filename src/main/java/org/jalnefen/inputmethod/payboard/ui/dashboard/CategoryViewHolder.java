/*
 * Holds the views of one category row, a title and a nested RecyclerView, and prepares dotted
 * divider decorations from drawables. The views are looked up only for view types 0 and 1.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import kotlin.jvm.internal.Intrinsics;
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RecyclerView recycler;

    public CategoryViewHolder(Context context, View view, int viewType) {
        super(view);
        Intrinsics.checkNotNullParameter(context, "context");
        // Orientation 1 is vertical and 0 is horizontal. The horizontal decoration gets the
        // vertical dotted line, because items placed side by side are split by vertical lines; the
        // vertical decoration likewise gets the horizontal line.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(context, 0);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.dotted_tile_vertical_line);
        if (drawable != null) {
            dividerItemDecoration2.setDrawable(drawable);
        }
        Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.dotted_tile_horizontel_line);
        if (drawable2 != null) {
            dividerItemDecoration.setDrawable(drawable2);
        }
        int noError = DaldeNixFragmentNew.NO_ERROR;
        // For any other view type, title and recycler stay null, so binding code must check the
        // type or test for null before using them.
        if (viewType == 0 || viewType == 1) {
            this.title = (TextView) view.findViewById(R.id.tvCategoryOrTitle);
            this.recycler = (RecyclerView) view.findViewById(R.id.recyclerView);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        }
    }
}
