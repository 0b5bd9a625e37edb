/*
 * Abstract ViewDataBinding base that declares no observed local fields and keeps one extra content
 * view passed in by subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDataBase extends ViewDataBinding {
  public final View contentView;

  public ViewDataBase(Object dataBindingComponent, View root, View contentView) {
    super(dataBindingComponent, root, 0);
    this.contentView = contentView;
  }
}
