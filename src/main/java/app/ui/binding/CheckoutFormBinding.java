/*
 * Holds direct references to the views of one checkout form layout so callers can read and update
 * them without repeated lookups. A caller builds it by passing every view to the constructor,
 * after which the references cannot change because every field is final, and getRoot hands back
 * the ConstraintLayout at the top of the tree. No lookup, inflation or null checking happens here;
 * whoever constructs it is responsible for finding the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.brarovex.neopop.PopFrameLayout;

import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class CheckoutFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextViewLocalized titleText;

  public final TextViewLocalized tvErrorMessageRetryLayout;

  public final RelativeLayout rlBurnFactor;

  public final TextViewLocalized tvHowMuchM91RewardsBurn;

  public final RelativeLayout rlPaymentDetails;

  /**
   * Declared as a LinearLayout, unlike the RelativeLayout fields that share its prefix, so cast or
   * configure it by its declared type rather than by its name.
   */
  public final LinearLayout rlLastActiveUser;

  public final TextViewLocalized tvRoviTokenEarn;

  public final View viewLine2;

  public final View viewLine3;

  public final RelativeLayout rlProgressBar;

  public final RelativeLayout rlReferralDetails;

  public final TextViewLocalized tvRoviTokenEarnValue;

  /**
   * Typed EditText rather than a text view, so it is the only EditText in the class and the place
   * to read what the user typed.
   */
  public final EditText tvHowMuchM91RewardsBurnValue;

  public final LinearLayout rlPaymentsDynamic;

  public final ImageView backButton;

  public final TextViewLocalized txtBurnFactor;

  /**
   * Held as PopFrameLayout rather than a plain View, so its own methods can be called without a
   * cast.
   */
  public final PopFrameLayout flBurnNow;

  public final TextViewLocalized txtPayment;

  public final RelativeLayout rlRetry;

  public final LinearLayout rlTradingDynamic;

  public final ButtonLocalized btnRetry;

  public final TextViewLocalized txtReferralDetails;

  public final LinearLayout rlRewardSpent;

  public final TextViewLocalized txtSpend;

  public final RelativeLayout rlTradingDetails;

  public final RelativeLayout rlSpendDetails;

  public final TextViewLocalized txtTrading;

  public final LinearLayout rlRovi;

  /**
   * Parameters arrive in a different order from the field declarations (backButton second,
   * viewLine3 last), so a caller must follow this signature, not the field list. Swapping two
   * arguments of the same type, such as two TextViewLocalized views, still compiles but binds the
   * wrong view. Each argument is stored as given, with no null check.
   */
  public CheckoutFormBinding(ConstraintLayout rootView, ImageView backButton,
      ButtonLocalized btnRetry, PopFrameLayout flBurnNow, RelativeLayout rlBurnFactor,
      LinearLayout rlLastActiveUser, RelativeLayout rlPaymentDetails, LinearLayout rlPaymentsDynamic,
      RelativeLayout rlProgressBar, RelativeLayout rlReferralDetails, RelativeLayout rlRetry,
      LinearLayout rlRewardSpent, LinearLayout rlRovi, RelativeLayout rlSpendDetails,
      RelativeLayout rlTradingDetails, LinearLayout rlTradingDynamic, TextViewLocalized titleText,
      TextViewLocalized tvErrorMessageRetryLayout, TextViewLocalized tvHowMuchM91RewardsBurn, EditText tvHowMuchM91RewardsBurnValue,
      TextViewLocalized tvRoviTokenEarn, TextViewLocalized tvRoviTokenEarnValue, TextViewLocalized txtBurnFactor,
      TextViewLocalized txtPayment, TextViewLocalized txtReferralDetails, TextViewLocalized txtSpend,
      TextViewLocalized txtTrading, View viewLine2, View viewLine3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnRetry = btnRetry;
    this.flBurnNow = flBurnNow;
    this.rlBurnFactor = rlBurnFactor;
    this.rlLastActiveUser = rlLastActiveUser;
    this.rlPaymentDetails = rlPaymentDetails;
    this.rlPaymentsDynamic = rlPaymentsDynamic;
    this.rlProgressBar = rlProgressBar;
    this.rlReferralDetails = rlReferralDetails;
    this.rlRetry = rlRetry;
    this.rlRewardSpent = rlRewardSpent;
    this.rlRovi = rlRovi;
    this.rlSpendDetails = rlSpendDetails;
    this.rlTradingDetails = rlTradingDetails;
    this.rlTradingDynamic = rlTradingDynamic;
    this.titleText = titleText;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.tvHowMuchM91RewardsBurn = tvHowMuchM91RewardsBurn;
    this.tvHowMuchM91RewardsBurnValue = tvHowMuchM91RewardsBurnValue;
    this.tvRoviTokenEarn = tvRoviTokenEarn;
    this.tvRoviTokenEarnValue = tvRoviTokenEarnValue;
    this.txtBurnFactor = txtBurnFactor;
    this.txtPayment = txtPayment;
    this.txtReferralDetails = txtReferralDetails;
    this.txtSpend = txtSpend;
    this.txtTrading = txtTrading;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Returns the ConstraintLayout passed first to the constructor; no other view is ever returned.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
