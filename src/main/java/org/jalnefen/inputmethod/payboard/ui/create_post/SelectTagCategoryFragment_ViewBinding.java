/*
 * Binds only the back arrow of SelectTagCategoryFragment, whose other views are found in
 * onViewCreated, and attaches a ScreenClickListener with index 4; unbind detaches it once and
 * throws if it is called again.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class SelectTagCategoryFragment_ViewBinding implements Unbinder {
  private SelectTagCategoryFragment target;

  public final View backArrowView;

  @UiThread
  public SelectTagCategoryFragment_ViewBinding(final SelectTagCategoryFragment target,
      View source) {
    this.target = target;
    View view;
    // Throws IllegalStateException if back_arrow is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onViewClicked'");
    backArrowView = view;
    view.setOnClickListener(new ScreenClickListener(this,target,4));
  }

  @Override
  public void unbind() {
    SelectTagCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    backArrowView.setOnClickListener(null);
  }
}
