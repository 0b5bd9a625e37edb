/*
 * Inflates one of two shimmer placeholder layouts, a grid product item or a pay items row, and
 * records which one in variant (0 or 1); both have a ShimmerFrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.money91.R;

public final class ShimmerItemBinding implements ViewBinding {
  // Which of the layouts sharing this class was bound.
  public final int variant;

  public final ShimmerFrameLayout rootView;

  public ShimmerItemBinding(ShimmerFrameLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  public static ShimmerItemBinding inflateGridItem(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // returned root itself. The root must be a ShimmerFrameLayout, or the cast below throws
    // ClassCastException.
    View root = inflater.inflate(R.layout.single_item_grid_product_shimmer, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemBinding((ShimmerFrameLayout) root, 0);
  }

  public static ShimmerItemBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.single_row_pay_items, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemBinding((ShimmerFrameLayout) root, 1);
  }

  @Override
  public final View getRoot() {
    // The switch has only a default branch, so both variants return the same ShimmerFrameLayout.
    switch (variant) {
      default: {
         ShimmerFrameLayout rootView = this.rootView;
         return rootView;
      }
    }
  }
}
