/*
 * Receives the broadcast that carries a code, writes its "otp" extra into the fragment's PIN field
 * and presses Next, so the usual length check and verify request run as if the user had tapped.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VerifyOtpFragment$1 extends BroadcastReceiver {
  final VerifyOtpFragment fragment;
  
  VerifyOtpFragment$1(VerifyOtpFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // Does nothing when editOtp is null, so a broadcast that arrives with no bound PIN view is
    // dropped.
    if ((context != null)
        && (this.fragment.editOtp != null)) {
      String value = intent.getExtras().getString("otp");
      this.fragment.editOtp.setValue(value);
      this.fragment.btnNext.performClick();
    }
  }
}
