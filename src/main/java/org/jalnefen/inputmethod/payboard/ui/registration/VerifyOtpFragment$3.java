/*
 * Handles confirmation of a mobile number change: it wipes the stored preferences but keeps the
 * chosen language, then returns the activity to the authentication screen.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import com.elrevik.common.models.Language;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

class VerifyOtpFragment$3 implements AppDialogs.AlertDialogClickListener {
  final VerifyOtpFragment fragment;
  
  VerifyOtpFragment$3(VerifyOtpFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onPositiveBtnClick() {
    // Read first so it survives the clear on the next line and can be saved again right after it.
    Language language = LocalDB.getInstance().getLanguage(this.fragment.getActivity());
    LocalDB.getInstance().clearSharePreference(PayBoardIndicApplication.getInstance());
    LocalDB.getInstance().saveLanguage(PayBoardIndicApplication.getInstance(), language);
    ((AuthenticationActivity)this.fragment.getActivity()).openAuthenticateFrag();
  }
  
  @Override
  public void onNegativeBtnClick() {}
}
