/*
 * Binds BrowserFragment's view fields to the views found by id in the inflated layout, and sends
 * clicks on the retry button and on the complete-profile text to the fragment's onClick. The
 * constructor does every lookup at once, and a required id that is missing makes it fail with the
 * quoted field name in the message. unbind undoes all of it. It clears the target's fields,
 * detaches both listeners and drops the held views, and it may run only once per binding.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.money91.R;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  private View btnRetryView;

  private View tvCompleteProfileView;

  @UiThread
  public BrowserFragment_ViewBinding(final BrowserFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    // Kept so unbind can still reach the view to remove its listener after the fragment field has
    // been nulled.
    btnRetryView = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeat clicks
    // before doClick forwards them to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlCompleteProfile = Utils.findRequiredViewAsType(source, R.id.rl_complete_profile, "field 'rlCompleteProfile'", RelativeLayout.class);
    // Only a listener is bound here and the fragment has no field for this view, so this local
    // reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_complete_profile, "method 'onClick'");
    tvCompleteProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlProgressBar = null;
    target.tvErrorMessageRetryLayout = null;
    target.rlRetry = null;
    target.btnRetry = null;
    target.swipeRefreshLayout = null;
    target.rlCompleteProfile = null;

    // The listeners are removed after the fragment fields are cleared, using the views this
    // binding kept.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    tvCompleteProfileView.setOnClickListener(null);
    tvCompleteProfileView = null;
  }
}
