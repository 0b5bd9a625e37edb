/*
 * Binds the views of a PayBoardFeedDashBoard to its popup layout and releases them again.
 * ButterKnife.bind resolves to this class by its name. The constructor looks up each required view
 * by id in the source view, casts it, stores it in the dashboard's field and hooks the retry
 * button to PayBoardFeedDashBoardClickListener. unbind undoes all of this.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class PayBoardFeedDashBoard_ViewBinding implements Unbinder {
  private PayBoardFeedDashBoard target;

  private View btnRetryView;

  @UiThread
  public PayBoardFeedDashBoard_ViewBinding(PayBoardFeedDashBoard target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the description string
    // in its message, so a layout that lacks one of these views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    // The raw button view is kept so unbind can remove its click listener.
    btnRetryView = view;
    view.setOnClickListener(new PayBoardFeedDashBoardClickListener(this, target));
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBoardFeedDashBoard target = this.target;
    // unbind can run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlProgressBar = null;
    target.tvErrorMessageRetryLayout = null;
    target.rlRetry = null;
    target.btnRetry = null;
    target.swipeRefreshLayout = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
