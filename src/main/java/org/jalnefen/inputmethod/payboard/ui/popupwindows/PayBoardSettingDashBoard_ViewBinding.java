/*
 * Assigns the five required views of a PayBoardSettingDashBoard from the given root by id, and
 * clears them on unbind. Lookups go through Butter Knife's Utils, which throws when a view is
 * missing or of the wrong type. ButterKnife.bind in the dashboard's constructor creates the
 * instance. No click listeners are set here.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class PayBoardSettingDashBoard_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PayBoardSettingDashBoard target;

  @UiThread
  public PayBoardSettingDashBoard_ViewBinding(PayBoardSettingDashBoard target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.popup_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBoardSettingDashBoard target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlProgressBar = null;
    target.tvErrorMessageRetryLayout = null;
    target.rlRetry = null;
    target.btnRetry = null;
  }
}
