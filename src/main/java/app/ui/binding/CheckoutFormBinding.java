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

/**
 * Single-layout binding with a ConstraintLayout root. Each field is fixed at construction and
 * exposed directly.
 */
public final class CheckoutFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextViewLocalized amountText;

  public final TextViewLocalized balanceText;

  public final RelativeLayout bottomRow;

  public final TextViewLocalized captionText;

  public final RelativeLayout contentRow;

  public final LinearLayout detailRow;

  public final TextViewLocalized discountText;

  public final View dividerOne;

  public final View dividerTwo;

  public final RelativeLayout extraRow;

  public final RelativeLayout feeRow;

  public final TextViewLocalized hintText;

  public final EditText inputField;

  public final LinearLayout infoRow;

  public final ImageView logoImage;

  public final TextViewLocalized noteText;

  public final PopFrameLayout popFrame;

  public final TextViewLocalized priceText;

  public final RelativeLayout promoRow;

  public final LinearLayout footerRow;

  public final ButtonLocalized submitButton;

  public final TextViewLocalized subtitleText;

  public final LinearLayout subtotalRow;

  public final TextViewLocalized taxText;

  public final RelativeLayout timelineContainer;

  public final RelativeLayout topBar;

  public final TextViewLocalized titleText;

  public final LinearLayout totalRow;

  /**
   * The parameter order differs from the field declaration order. Callers must pass views in this
   * exact order because several parameters share a type and would not fail to compile if swapped.
   */
  public CheckoutFormBinding(ConstraintLayout rootView, ImageView logoImage,
      ButtonLocalized submitButton, PopFrameLayout popFrame, RelativeLayout bottomRow,
      LinearLayout detailRow, RelativeLayout contentRow, LinearLayout infoRow,
      RelativeLayout extraRow, RelativeLayout feeRow, RelativeLayout promoRow,
      LinearLayout subtotalRow, LinearLayout totalRow, RelativeLayout topBar,
      RelativeLayout timelineContainer, LinearLayout footerRow, TextViewLocalized amountText,
      TextViewLocalized balanceText, TextViewLocalized captionText, EditText inputField,
      TextViewLocalized discountText, TextViewLocalized hintText, TextViewLocalized noteText,
      TextViewLocalized priceText, TextViewLocalized subtitleText, TextViewLocalized taxText,
      TextViewLocalized titleText, View dividerOne, View dividerTwo) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.submitButton = submitButton;
    this.popFrame = popFrame;
    this.bottomRow = bottomRow;
    this.detailRow = detailRow;
    this.contentRow = contentRow;
    this.infoRow = infoRow;
    this.extraRow = extraRow;
    this.feeRow = feeRow;
    this.promoRow = promoRow;
    this.subtotalRow = subtotalRow;
    this.totalRow = totalRow;
    this.topBar = topBar;
    this.timelineContainer = timelineContainer;
    this.footerRow = footerRow;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.captionText = captionText;
    this.inputField = inputField;
    this.discountText = discountText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.taxText = taxText;
    this.titleText = titleText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  /**
   * This returns the same ConstraintLayout that was passed as rootView.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
