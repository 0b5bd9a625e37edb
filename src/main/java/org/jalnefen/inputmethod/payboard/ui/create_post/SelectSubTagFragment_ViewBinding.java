/*
 * Binds the view fields and click handlers of SelectSubTagFragment from its inflated layout, in
 * the form of a ButterKnife Unbinder. The constructor looks up each required view, casts it into
 * the matching fragment field, and gives each of the five clickable views its own
 * SubTagClickListener with an index from 0 to 4. unbind reverses this once: it nulls the fields
 * and detaches the listeners.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;
import com.elrevik.common.utils.TouchDetectableScrollView;

import org.apmem.tools.layouts.FlowLayout;

import ui.tags.SubTagClickListener;

public class SelectSubTagFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as released, so a second unbind throws.
   */
  private SelectSubTagFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * fragment's fields have been nulled.
   */
  public final View tvPostView;

  public final View btnRetryView;

  public final View imgCrossView;

  public final View parentLayoutView;

  public final View clTransparentView;

  @UiThread
  public SelectSubTagFragment_ViewBinding(final SelectSubTagFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is missing from the layout; castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.fl_sub, "field 'flowLayout'");
    target.flowLayout = Utils.castView(view, R.id.fl_sub, "field 'flowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // The indices follow this order: 0 for tv_post, 1 for btn_retry, 2 for img_cross, 3 for
    // parent_layout and 4 for cl_transparent.
    view.setOnClickListener(new SubTagClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = Utils.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'", TouchDetectableScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tag_image, "field 'ivTagImage'");
    target.ivTagImage = Utils.castView(view, R.id.iv_tag_image, "field 'ivTagImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'");
    target.tvTagName = Utils.castView(view, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = Utils.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'");
    target.tvErrorMessageRetryLayout = Utils.castView(view, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'");
    target.rlRetry = Utils.castView(view, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new SubTagClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.img_card, "field 'imgCard'");
    target.imgCard = Utils.castView(view, R.id.img_card, "field 'imgCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.img_cross, "field 'imgCross' and method 'onViewClicked'");
    target.imgCross = Utils.castView(view, R.id.img_cross, "field 'imgCross'", ImageView.class);
    imgCrossView = view;
    view.setOnClickListener(new SubTagClickListener(target, 2));
    // parent_layout and cl_transparent are looked up only for their clicks; the fragment has no
    // field for either.
    view = Utils.findRequiredView(source, R.id.parent_layout, "method 'onViewClicked'");
    parentLayoutView = view;
    view.setOnClickListener(new SubTagClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.cl_transparent, "method 'onViewClicked'");
    clTransparentView = view;
    view.setOnClickListener(new SubTagClickListener(target, 4));
  }

  @Override
  public void unbind() {
    SelectSubTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.flowLayout = null;
    target.tvPost = null;
    target.nestedScrollView = null;
    target.rlHeader = null;
    target.ivTagImage = null;
    target.tvTagName = null;
    target.rlProgressBar = null;
    target.tvErrorMessageRetryLayout = null;
    target.rlRetry = null;
    target.btnRetry = null;
    target.imgCard = null;
    target.imgCross = null;
    // Listeners are cleared through the kept references, because the fragment fields are already
    // null here and the two outer areas never had fields.
    tvPostView.setOnClickListener(null);
    btnRetryView.setOnClickListener(null);
    imgCrossView.setOnClickListener(null);
    parentLayoutView.setOnClickListener(null);
    clTransparentView.setOnClickListener(null);
  }
}
