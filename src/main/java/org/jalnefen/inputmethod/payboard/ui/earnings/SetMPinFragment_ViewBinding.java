/*
 * ButterKnife binding that finds the required terms TextView in the inflated view and assigns it
 * to SetMPinFragment.tvTnC.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class SetMPinFragment_ViewBinding implements Unbinder {
  @UiThread
  public SetMPinFragment_ViewBinding(SetMPinFragment target, View source) {
    // findRequiredView throws if the view with this id is missing.
    target.tvTnC = Utils.castView(Utils.findRequiredView(source, R.id.tv_t_n_c, "field 'tvTnC'"),
      R.id.tv_t_n_c, "field 'tvTnC'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
