/*
 * Holds the views of an item layout built on a ConstraintLayout, plus a variant number, as final
 * fields set once by the constructor. getRoot returns rootView whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.TextViewLocalized;

public final class ConstraintItemBinding implements ViewBinding {
  /**
   * Stored as given and read only by getRoot's switch, which has just a default branch, so any
   * value, zero or negative included, yields rootView.
   */
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewLocalized titleText;

  @NonNull
  public final TextViewLocalized subtitleText;

  public ConstraintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull TextViewLocalized titleText, @NonNull TextViewLocalized subtitleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // every layout variant shares the same root
    switch (variant) {
      default:
        return rootView;
    }
  }
}
