/*
 * Connects the popup's @BindView and @OnClick members to its inflated layout and disconnects them
 * again. The constructor looks up each view by id in the source view and stores it in the matching
 * field of the target; ButterKnife throws if a required view is missing or has the wrong type. It
 * also forwards clicks on the retry button to onViewClicked. unbind clears every bound field and
 * the click listener, and it may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.money91.R;

public class PayBoardTrendFeedDashBoard_ViewBinding implements Unbinder {
  private PayBoardTrendFeedDashBoard target;

  /**
   * Keeps the retry button so that unbind can remove the click listener installed on it.
   */
  private View view2131361912;

  @UiThread
  public PayBoardTrendFeedDashBoard_ViewBinding(final PayBoardTrendFeedDashBoard target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    // The button is fetched untyped first because the same view both fills btnRetry and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    view2131361912 = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBoardTrendFeedDashBoard target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the popup's bound fields are null, which is why its progress
    // callbacks check rlProgressBar for null.
    target.recyclerView = null;
    target.rlProgressBar = null;
    target.tvErrorMessageRetryLayout = null;
    target.rlRetry = null;
    target.btnRetry = null;
    target.swipeRefreshLayout = null;

    view2131361912.setOnClickListener(null);
    view2131361912 = null;
  }
}
