/*
 * Binds FeedsByTagFragment's view fields from its layout by id, casting each required view to its
 * field type. The retry and back views get a FeedsByTagClickListener2 for the target, told apart
 * by the second argument, 0 or 1, and are kept so unbind can detach those listeners. The progress
 * bar container is bound last, after the listeners are set.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
public class FeedsByTagFragment_ViewBinding implements Unbinder {
  @UiThread
  public FeedsByTagFragment_ViewBinding(FeedsByTagFragment target, View source) {
    // Each lookup throws an exception naming the field when the id is absent, so the layout must
    // contain all of these ids, rl_progress_bar included.
    target.ivTagImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_tag_image, "field 'ivTagImage'"), R.id.iv_tag_image, "field 'ivTagImage'", ImageView.class);
    target.tvTagName = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'"), R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.rlHeader = Utils.castView(Utils.findRequiredView(source, R.id.tag_layout, "field 'rlHeader'"), R.id.tag_layout, "field 'rlHeader'", RelativeLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    this.retryButtonView = view;
    // Index 0 marks the retry button; the back view below gets index 1 on a separate listener
    // instance.
    view.setOnClickListener(new FeedsByTagClickListener2(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.backButtonView = view;
    view.setOnClickListener(new FeedsByTagClickListener2(target, 1));
    // Bound without a listener, so nothing for it is kept or cleared in unbind.
    target.rl_progress_bar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rl_progress_bar'"), R.id.rl_progress_bar, "field 'rl_progress_bar'", RelativeLayout.class);
  }

  /**
   * These two views carry listeners, so their references are kept for unbind.
   */
  public final View retryButtonView;
  public final View backButtonView;
  
  @Override
  public void unbind() {
    // Only the listeners are removed; the target's bound fields are left in place.
    this.retryButtonView.setOnClickListener(null);
    this.backButtonView.setOnClickListener(null);
  }
}
