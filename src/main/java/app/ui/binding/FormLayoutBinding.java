/*
 * Gathers the views of two form layouts, layoutType 0 and 1, into fields that keep the same names
 * in both. Each of the two constructors sets layoutType and assigns every field, yet many fields
 * hold a different widget kind in each layout: tvStatusText, for example, is a localized text view
 * in type 0 but a ProgressBar in type 1. Fields declared as View or ViewGroup therefore need a
 * cast chosen by layoutType, whereas the root is always the ConstraintLayout rootView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView;

public final class FormLayoutBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held.
  public final int layoutType;

  /**
   * Root of both layouts; getRoot and getConstraintRoot return it unchanged.
   */
  public final ConstraintLayout rootView;

  /**
   * Declared as View because the widget kind differs: a localized button in type 0 and a CardView
   * in type 1.
   */
  public final View btnSubmit;

  /**
   * Typed FrameLayout so that both layouts fit, since type 1 stores a CardView here and CardView
   * is a FrameLayout subclass.
   */
  public final FrameLayout flBloodPressureSystolic;

  /**
   * Holds a RoundedImageView in type 0 but a ConstraintLayout in type 1.
   */
  public final View ivList;

  /**
   * Declared as ViewGroup because it is a LinearLayout in type 0 and a ConstraintLayout in type 1.
   */
  public final ViewGroup llBloodPressure;

  /**
   * Holds a LinearLayout in type 0 but a TextInputEditText in type 1.
   */
  public final View llWeightLayout;

  /**
   * ivInfo, ivSystolicReading and ivWeightImage are ImageViews in both layouts, so they can be
   * used without checking layoutType.
   */
  public final ImageView ivInfo;

  public final ImageView ivSystolicReading;

  public final ImageView ivWeightImage;

  /**
   * In type 0 the View-typed fields from here on hold a RelativeLayout or text views. In type 1,
   * rlHeight through tvQuestionInfo are ImageViews, tvStatusText, tvNoteText and tvWeightKg are
   * ProgressBars, tvWeightValue is a spinner and tvTimerText is a TextInputLayout.
   */
  public final View rlHeight;

  public final View tvHeightValue2;

  public final View tvInstruction;

  public final View tvPressureSystolicValue;

  public final View tvQuestionInfo;

  public final View tvStatusText;

  public final View tvNoteText;

  public final View tvWeightKg;

  public final RelativeLayout rlAges;

  public final RelativeLayout rlBloodPressureRoot;

  public final View tvWeightValue;

  public final View tvTimerText;

  /**
   * tvAge through tvHeightValue are localized text views in both layouts, so they need no
   * layoutType check.
   */
  public final TextViewLocalized tvAge;

  public final TextViewLocalized tvAgeValue;

  public final TextViewLocalized tvBloodPressureHeading;

  public final TextViewLocalized tvBloodPressureValue;

  public final TextViewLocalized tvBloodPressureValue2;

  public final TextViewLocalized tvHeightValue;

  /**
   * The parameters here come in a different order from the type-0 constructor, so callers must
   * match arguments by name and type rather than by position.
   */
  public FormLayoutBinding(ConstraintLayout rootView, CardView btnSubmit,
      CardView flBloodPressureSystolic, ConstraintLayout ivList, ConstraintLayout llBloodPressure,
      TextInputEditText llWeightLayout, ImageView ivInfo, ImageView ivSystolicReading,
      ImageView ivWeightImage, ImageView rlHeight, ImageView tvHeightValue2,
      ImageView tvInstruction, ImageView tvPressureSystolicValue, ImageView tvQuestionInfo,
      ProgressBar tvStatusText, ProgressBar tvNoteText, ProgressBar tvWeightKg,
      RelativeLayout rlAges, RelativeLayout rlBloodPressureRoot, AppCompatSpinner tvWeightValue,
      TextInputLayout tvTimerText, TextViewLocalized tvAge, TextViewLocalized tvAgeValue,
      TextViewLocalized tvBloodPressureHeading, TextViewLocalized tvBloodPressureValue,
      TextViewLocalized tvBloodPressureValue2, TextViewLocalized tvHeightValue) {
    layoutType = 1;
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flBloodPressureSystolic = flBloodPressureSystolic;
    this.ivList = ivList;
    this.llBloodPressure = llBloodPressure;
    this.llWeightLayout = llWeightLayout;
    this.ivInfo = ivInfo;
    this.ivSystolicReading = ivSystolicReading;
    this.ivWeightImage = ivWeightImage;
    this.rlHeight = rlHeight;
    this.tvHeightValue2 = tvHeightValue2;
    this.tvInstruction = tvInstruction;
    this.tvPressureSystolicValue = tvPressureSystolicValue;
    this.tvQuestionInfo = tvQuestionInfo;
    this.tvStatusText = tvStatusText;
    this.tvNoteText = tvNoteText;
    this.tvWeightKg = tvWeightKg;
    this.rlAges = rlAges;
    this.rlBloodPressureRoot = rlBloodPressureRoot;
    this.tvWeightValue = tvWeightValue;
    this.tvTimerText = tvTimerText;
    this.tvAge = tvAge;
    this.tvAgeValue = tvAgeValue;
    this.tvBloodPressureHeading = tvBloodPressureHeading;
    this.tvBloodPressureValue = tvBloodPressureValue;
    this.tvBloodPressureValue2 = tvBloodPressureValue2;
    this.tvHeightValue = tvHeightValue;
  }

  public FormLayoutBinding(ConstraintLayout rootView, ButtonLocalized btnSubmit,
      FrameLayout flBloodPressureSystolic, ImageView ivInfo, RoundedImageView ivList,
      ImageView ivSystolicReading, ImageView ivWeightImage, LinearLayout llBloodPressure,
      LinearLayout llWeightLayout, RelativeLayout rlAges, RelativeLayout rlBloodPressureRoot,
      RelativeLayout rlHeight, TextViewLocalized tvAge, TextViewLocalized tvAgeValue,
      TextViewLocalized tvBloodPressureHeading, TextViewLocalized tvBloodPressureValue,
      TextViewLocalized tvBloodPressureValue2, TextViewLocalized tvHeightValue,
      TextViewLocalized tvHeightValue2, TextViewLocalized tvInstruction,
      TextViewLocalized tvPressureSystolicValue, TextViewLocalized tvQuestionInfo,
      TextViewLocalized tvStatusText, TextViewLocalized tvNoteText, TimerTextView tvTimerText,
      TextViewLocalized tvWeightKg, TextViewLocalized tvWeightValue) {
    layoutType = 0;
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flBloodPressureSystolic = flBloodPressureSystolic;
    this.ivInfo = ivInfo;
    this.ivList = ivList;
    this.ivSystolicReading = ivSystolicReading;
    this.ivWeightImage = ivWeightImage;
    this.llBloodPressure = llBloodPressure;
    this.llWeightLayout = llWeightLayout;
    this.rlAges = rlAges;
    this.rlBloodPressureRoot = rlBloodPressureRoot;
    this.rlHeight = rlHeight;
    this.tvAge = tvAge;
    this.tvAgeValue = tvAgeValue;
    this.tvBloodPressureHeading = tvBloodPressureHeading;
    this.tvBloodPressureValue = tvBloodPressureValue;
    this.tvBloodPressureValue2 = tvBloodPressureValue2;
    this.tvHeightValue = tvHeightValue;
    this.tvHeightValue2 = tvHeightValue2;
    this.tvInstruction = tvInstruction;
    this.tvPressureSystolicValue = tvPressureSystolicValue;
    this.tvQuestionInfo = tvQuestionInfo;
    this.tvStatusText = tvStatusText;
    this.tvNoteText = tvNoteText;
    this.tvTimerText = tvTimerText;
    this.tvWeightKg = tvWeightKg;
    this.tvWeightValue = tvWeightValue;
  }

  public final ConstraintLayout getConstraintRoot() {
    return rootView;
  }

  /**
   * The switch has only a default branch, so every layoutType yields rootView, the same view
   * getConstraintRoot returns.
   */
  @Override
  public final View getRoot() {
    int layoutType = this.layoutType;
    ConstraintLayout rootView = this.rootView;
    switch (layoutType) {
      default:
        return rootView;
    }
  }
}
