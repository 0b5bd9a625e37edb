/*
 * Fills PostSandookFragment's annotated view fields from an inflated layout: each field is looked
 * up by id in the given view and cast to the field's type. findRequiredView throws
 * IllegalStateException when an id is absent, and castView throws when the view has another type.
 * The quoted field names appear only in those messages.
 */
package org.jalnefen.inputmethod.payboard.ui.sandook;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

public class PostSandookFragment_ViewBinding implements Unbinder {

  /**
   * Runs on the UI thread, after a layout containing all six ids has been inflated.
   */
  @UiThread
  public PostSandookFragment_ViewBinding(PostSandookFragment target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    target.btn_retry = Utils.castView(Utils.findRequiredView(source, R.id.btn_retry, "field 'btn_retry'"), R.id.btn_retry, "field 'btn_retry'", Button.class);
    target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'swipeRefreshLayout'"), R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Does nothing, so the fragment keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
