/*
 * Wires the views of a PayBoardMallFeed into its fields and its retry handler, and later undoes
 * that wiring. The constructor looks up each required view by id inside the given root and assigns
 * it to the target. Butter Knife's Utils throws if a view is missing or has the wrong type. unbind
 * clears those fields and the retry listener. The constructor must run on the UI thread before the
 * target uses any of these fields, and unbind can succeed only once per binding.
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

public class PayBoardMallFeed_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the bindings count as cleared, so a second unbind throws
   * instead of touching the views again.
   */
  private PayBoardMallFeed target;

  /**
   * Kept apart from target.btnRetry so that unbind can still detach the click listener after the
   * target's fields have been nulled.
   */
  private View btnRetryView;

  @UiThread
  public PayBoardMallFeed_ViewBinding(final PayBoardMallFeed target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // The debouncing listener forwards the clicked view to target.onViewClicked and ignores
    // further taps until the current click has been handled, so a burst of taps does not trigger
    // repeated retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.categoryTagList = Utils.findRequiredViewAsType(source, R.id.category_tag_list, "field 'categoryTagList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first; the local then gives access to the
    // target's views while they are released.
    PayBoardMallFeed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlProgressBar = null;
    target.tvErrorMessageRetryLayout = null;
    target.rlRetry = null;
    target.btnRetry = null;
    target.categoryTagList = null;
    target.swipeRefreshLayout = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
