/*
 * Binds FeedsInDashBoardFragment's view fields to views found under a given root and routes retry
 * button clicks to onViewClicked through a DebouncingOnClickListener. The constructor fills the
 * fields; unbind clears them and the click listener. unbind may run only once, because a second
 * call finds target null and throws IllegalStateException.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.money91.R;

public class FeedsInDashBoardFragment_ViewBinding implements Unbinder {
  private FeedsInDashBoardFragment target;

  /**
   * Holds the retry button so unbind can detach its click listener.
   */
  private View view2131361912;

  @UiThread
  public FeedsInDashBoardFragment_ViewBinding(final FeedsInDashBoardFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    view2131361912 = view;
    // Clicks that follow too quickly after one another are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedsInDashBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind reaches the throw above.
    this.target = null;

    target.recyclerView = null;
    target.rlProgressBar = null;
    target.tvErrorMessageRetryLayout = null;
    target.rlRetry = null;
    target.btnRetry = null;

    view2131361912.setOnClickListener(null);
    view2131361912 = null;
  }
}
