/*
 * Binds the views of an edit-profile layout into EditProfileFragment's fields and routes clicks on
 * nine of them to the fragment. The constructor finds each view in source by id with
 * Utils.findRequiredView, which throws if the id is absent, then Utils.castView checks it against
 * the field's type. The quoted descriptions appear only in those errors. Each clickable view is
 * kept in a final field and given a ViewClickDispatcher built from the fragment and an index from
 * 0 to 8, and unbind later clears those same listeners.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import club.brarovex.neopop.PopFrameLayout;

import com.money91.R;

import butterknife.internal.Utils;
public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Each of these holds a view whose click listener this binding set, so unbind can clear it; all
   * are assigned once in the constructor.
   */
  public final View profilePicView;
  public final View yearView;
  public final View monthView;
  public final View dateView;
  public final View genderView;
  public final View occupationView;
  public final View cityView;
  public final View nextButtonView;
  public final View selectContactView;

  /**
   * Runs on the UI thread because it touches views; a missing view or wrong type throws at that
   * point, leaving later fields unset and later listeners unattached.
   */
  @UiThread
  public EditProfileFragment_ViewBinding(EditProfileFragment fragment, View source) {
    // Reused for each clickable view, so each one is stored in its fragment field and its own
    // binding field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'ivProfilePic' and method 'onViewClicked'");
    fragment.ivProfilePic = Utils.castView(view, R.id.iv_profile_pic, "field 'ivProfilePic'", ImageView.class);
    profilePicView = view;
    // Indices follow the order the listeners are set: profile picture 0, year 1, month 2, date 3,
    // gender 4, occupation 5, city 6, next button 7, select-contact icon 8.
    profilePicView.setOnClickListener(new ViewClickDispatcher(fragment, 0));
    // Views with no click handler are found and cast in one expression and not kept in this
    // binding, since unbind has nothing to clear on them.
    fragment.editFirstName = Utils.castView(Utils.findRequiredView(source, R.id.edit_first_name, "field 'editFirstName'"), R.id.edit_first_name, "field 'editFirstName'", EditText.class);
    fragment.editLastName = Utils.castView(Utils.findRequiredView(source, R.id.edit_last_name, "field 'editLastName'"), R.id.edit_last_name, "field 'editLastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    fragment.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    yearView = view;
    yearView.setOnClickListener(new ViewClickDispatcher(fragment, 1));
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    fragment.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthView = view;
    monthView.setOnClickListener(new ViewClickDispatcher(fragment, 2));
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    fragment.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    dateView.setOnClickListener(new ViewClickDispatcher(fragment, 3));
    fragment.editReferralCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_referral_code, "field 'editReferralCode'"), R.id.edit_referral_code, "field 'editReferralCode'", EditText.class);
    fragment.editNickName = Utils.castView(Utils.findRequiredView(source, R.id.edit_nick_name, "field 'editNickName'"), R.id.edit_nick_name, "field 'editNickName'", EditText.class);
    fragment.editPincode = Utils.castView(Utils.findRequiredView(source, R.id.edit_pincode, "field 'editPincode'"), R.id.edit_pincode, "field 'editPincode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    fragment.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    genderView = view;
    genderView.setOnClickListener(new ViewClickDispatcher(fragment, 4));
    view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation' and method 'onViewClicked'");
    fragment.tvOccupation = Utils.castView(view, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    occupationView = view;
    occupationView.setOnClickListener(new ViewClickDispatcher(fragment, 5));
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    fragment.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    cityView.setOnClickListener(new ViewClickDispatcher(fragment, 6));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    // btn_next must be a PopFrameLayout in the layout, or castView throws here.
    fragment.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", PopFrameLayout.class);
    nextButtonView = view;
    nextButtonView.setOnClickListener(new ViewClickDispatcher(fragment, 7));
    fragment.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    fragment.ll_referral_code = Utils.castView(Utils.findRequiredView(source, R.id.ll_referral_code, "field 'll_referral_code'"), R.id.ll_referral_code, "field 'll_referral_code'", LinearLayout.class);
    fragment.ll_nick_name = Utils.castView(Utils.findRequiredView(source, R.id.ll_nick_name, "field 'll_nick_name'"), R.id.ll_nick_name, "field 'll_nick_name'", RelativeLayout.class);
    fragment.tvReferralCondition = Utils.castView(Utils.findRequiredView(source, R.id.tv_referral_condition, "field 'tvReferralCondition'"), R.id.tv_referral_condition, "field 'tvReferralCondition'", TextView.class);
    fragment.userTypeLay = Utils.castView(Utils.findRequiredView(source, R.id.userTypeLay, "field 'userTypeLay'"), R.id.userTypeLay, "field 'userTypeLay'", RelativeLayout.class);
    fragment.userTypeIv = Utils.castView(Utils.findRequiredView(source, R.id.userTypeIv, "field 'userTypeIv'"), R.id.userTypeIv, "field 'userTypeIv'", ImageView.class);
    fragment.tvExpDate = Utils.castView(Utils.findRequiredView(source, R.id.tvExpDate, "field 'tvExpDate'"), R.id.tvExpDate, "field 'tvExpDate'", TextView.class);
    fragment.tvSubscribe = Utils.castView(Utils.findRequiredView(source, R.id.tvSubscribe, "field 'tvSubscribe'"), R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    // The select-contact icon has a listener but no fragment field, so it is only found, not cast,
    // and kept just for unbind.
    selectContactView = Utils.findRequiredView(source, R.id.iv_select_contact, "method 'onViewClicked'");
    selectContactView.setOnClickListener(new ViewClickDispatcher(fragment, 8));
  }

    /** Removes the click listeners this binding set; the views stay with their owner. */
    @Override
    public void unbind() {
        // The listener fields are final and never cleared, so a second unbind only sets the same
        // null listeners again.
        profilePicView.setOnClickListener(null);
        yearView.setOnClickListener(null);
        monthView.setOnClickListener(null);
        dateView.setOnClickListener(null);
        genderView.setOnClickListener(null);
        occupationView.setOnClickListener(null);
        cityView.setOnClickListener(null);
        nextButtonView.setOnClickListener(null);
        selectContactView.setOnClickListener(null);
    }
}
