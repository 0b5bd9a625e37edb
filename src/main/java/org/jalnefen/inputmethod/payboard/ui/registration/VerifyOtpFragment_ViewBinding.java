/*
 * Binds VerifyOtpFragment's views to its fields through ButterKnife and routes clicks on the
 * edit-number, resend-code and next views to the fragment's onViewClicked. The constructor looks
 * up each required view in the source layout and keeps the clickable ones, so that unbind can
 * detach their listeners and null every field it set.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goodiebag.pinview.Pinview;
import com.money91.R;

public class VerifyOtpFragment_ViewBinding implements Unbinder {
  private VerifyOtpFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View tvEditNumberView;

  private View tvResendCodeView;

  private View btnNextView;

  @UiThread
  public VerifyOtpFragment_ViewBinding(final VerifyOtpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails immediately when an id is missing from the layout, and its message
    // names the field involved.
    target.editOtp = Utils.findRequiredViewAsType(source, R.id.edit_otp, "field 'editOtp'", Pinview.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_number, "field 'tvEditNumber' and method 'onViewClicked'");
    target.tvEditNumber = Utils.castView(view, R.id.tv_edit_number, "field 'tvEditNumber'", TextView.class);
    tvEditNumberView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'tvResendCode' and method 'onViewClicked'");
    target.tvResendCode = Utils.castView(view, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
    tvResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyOtpFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOtp = null;
    target.tvEditNumber = null;
    target.tvResendCode = null;
    target.btnNext = null;
    target.rlProgressBar = null;
    target.tvAppName = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    tvEditNumberView.setOnClickListener(null);
    tvEditNumberView = null;
    tvResendCodeView.setOnClickListener(null);
    tvResendCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
