/*
 * Binds FeedsByTagFragmentOld's view fields from its layout by id, casting each required view to
 * its field type. The retry and back views also get a FeedsByTagClickListener for the target, told
 * apart by the second argument, 0 or 1. Both views are kept so unbind can detach those listeners.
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
public class FeedsByTagFragmentOld_ViewBinding implements Unbinder {
  @UiThread
  public FeedsByTagFragmentOld_ViewBinding(FeedsByTagFragmentOld target, View source) {
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, so every id here must exist in the inflated view.
    target.ivTagImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_tag_image, "field 'ivTagImage'"), R.id.iv_tag_image, "field 'ivTagImage'", ImageView.class);
    target.tvTagName = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'"), R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.rlHeader = Utils.castView(Utils.findRequiredView(source, R.id.tag_layout, "field 'rlHeader'"), R.id.tag_layout, "field 'rlHeader'", RelativeLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    View view;
    // The same view serves as the field value, the retained reference and the click source.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    this.retryButtonView = view;
    view.setOnClickListener(new FeedsByTagClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.backButtonView = view;
    view.setOnClickListener(new FeedsByTagClickListener(target, 1));
  }

  /**
   * Kept only so unbind can reach the two views that carry listeners.
   */
  public final View retryButtonView;
  public final View backButtonView;
  
  @Override
  public void unbind() {
    // Only the click listeners are cleared; the target's fields still hold their views.
    this.retryButtonView.setOnClickListener(null);
    this.backButtonView.setOnClickListener(null);
  }
}
