/*
 * Assigns the activity's toolbar, container and title fields from the given root view by id,
 * casting each to its declared type. A missing id or wrong type throws.
 */
package org.jalnefen.inputmethod.payboard.ui.sandook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

public class SandookActivity_ViewBinding implements Unbinder {

  @UiThread
  public SandookActivity_ViewBinding(SandookActivity target, View source) {
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'frameLayout'"), R.id.container, "field 'frameLayout'", FrameLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Empty, so the fields stay assigned after unbind.
   */
  @Override
  public void unbind() {
  }
}
