/*
 * ButterKnife binding for WithdrawActivity that looks up three required views in the source view,
 * casts each to its type, and assigns them to the activity's frameLayout, tvTitle and toolbar
 * fields.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    // Each lookup throws if its id is missing or the view has the wrong type, naming the field in
    // the message.
    target.frameLayout = Utils.castView(Utils.findRequiredView(
        source, R.id.container, "field 'frameLayout'"), R.id.container, "field 'frameLayout'", FrameLayout.class);
    target.tvTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(
        source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
