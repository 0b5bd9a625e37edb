/*
 * Listens to the resend-code confirmation dialog: confirming calls the fragment's apiResendOtp,
 * and declining does nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import org.jalnefen.inputmethod.payboard.utils.AppDialogs;

class VerifyOtpFragment$2 implements AppDialogs.AlertDialogClickListener {
  final VerifyOtpFragment fragment;
  
  VerifyOtpFragment$2(VerifyOtpFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onPositiveBtnClick() {
    this.fragment.apiResendOtp();
  }
  
  @Override
  public void onNegativeBtnClick() {}
}
