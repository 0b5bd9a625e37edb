package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.maps.MapView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;

/**
 * Holds the views of several different layouts in one class, with variant recording which
 * constructor filled it. bind looks up a RelativeLayout-rooted layout and produces variant 7; the
 * other constructors take views already found and set variants 1 to 6 and 8. The view fields are
 * loosely typed, so what each one holds depends on the variant, and getRoot uses variant to cast
 * the right field back to that layout's root type.
 */
public final class RetryLayoutBinding2 implements ViewBinding {
  public final ViewGroup rootView;

  public final View buttonPrimary;

  public final View buttonSecondary;

  /**
   * Typed View because the constructors store different widget classes here, such as an ImageView
   * or, in variant 2, an ad container.
   */
  public final View iconView;

  public final View messageView;

  /**
   * Typed Object because variant 2 keeps a LayoutRetryBinding here rather than a view.
   */
  public final Object extraView;

  public RetryLayoutBinding2(ViewGroup rootView, View buttonPrimary, View buttonSecondary, ImageView iconView, ViewGroup messageView, TextViewLocalized extraView, int variant) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.iconView = iconView;
    this.messageView = messageView;
    this.extraView = extraView;
    this.variant = variant;
  }

  /**
   * Set by each constructor: 7 from bind, otherwise 1 to 6 or 8; no constructor here sets 0.
   */
  public final int variant;

  public static RetryLayoutBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the view that was missing.
    missingId: {
      id = R.id.btn_permition;
      ButtonLocalized buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      ButtonLocalized buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.iv_smiley;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the
      // error-message lookup.
      RelativeLayout view = (RelativeLayout) rootView;

      id = R.id.tv_error_message_retry_layout;
      TextViewLocalized extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as messageView, and the error-message text view
      // goes to extraView.
      return new RetryLayoutBinding2((ViewGroup) rootView, buttonPrimary, buttonSecondary, iconView, view, extraView,7);
    }
    // Example: if btn_retry is absent, id still holds its value and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Casts rootView for every variant, so it throws ClassCastException on variants 5, 7 and 8,
   * whose rootView is a LinearLayout or RelativeLayout.
   */
  public final ConstraintLayout getRootLayout() {
    switch (variant){case 0:{
      return (ConstraintLayout)  rootView;
    }
    case 1:{
      return (ConstraintLayout)  rootView;
    }
    case 2:{
      return (ConstraintLayout)  rootView;
    }
    case 3:{
      return (ConstraintLayout) rootView;
    }
    case 4:{
      return (ConstraintLayout)  rootView;
    }
    default:{
      return (ConstraintLayout)  rootView;
    }}
  }

  @Override
  @NonNull
  public View getRoot() {

    // Example: variant 5 returns messageView, where its constructor put the outer LinearLayout;
    // variant 8 falls to the inner default and returns rootView as a RelativeLayout; variants 0 to
    // 4 and 6 go through getRootLayout.
    switch (variant) {case 0:{
      return getRootLayout();
    }
    case 1:{
      return getRootLayout();
    }
    case 2:{
      return getRootLayout();
    }
    case 3:{
      return getRootLayout();
    }
    case 4:{
      return getRootLayout();
    }
    case 5:{
      return (LinearLayout) messageView;
    }
    case 6:{
      return getRootLayout();
    }
    default:{
      switch (variant){
        case 7:{
          return  (RelativeLayout) rootView;
        }
        default:{
          return  (RelativeLayout) rootView;
        }}
    }}
  }

  /**
   * Variant 6: the argument named btnRetry lands in messageView and tvErrorMessage in extraView.
   */
  public RetryLayoutBinding2(ConstraintLayout rootView, ConstraintLayout permition, MaterialRippleLayout retry, ImageView smiley, TextViewLocalized tvErrorMessage, TextViewLocalized btnRetry) {
    this.rootView=rootView;
    this.buttonPrimary=permition;
    this.buttonSecondary=retry;
    this.iconView=smiley;
    this.extraView=tvErrorMessage;
    this.messageView=btnRetry;

    this.variant=6;
  }

  /**
   * Variant 2: the RecyclerView goes to buttonSecondary, the progress bar to messageView and the
   * nested binding to extraView.
   */
  public RetryLayoutBinding2(ConstraintLayout rootView, RecyclerView recyclerView, TextView textView, MyAdViewContainer myAdViewContainer, CircleProgressBar circularProgressBar, LayoutRetryBinding errorMessageView) {
    this.rootView=rootView;
    this.buttonSecondary=recyclerView;
    this.buttonPrimary=textView;
    this.iconView=myAdViewContainer;
    this.messageView=circularProgressBar;
    this.extraView=errorMessageView;
    this.variant=2;
  }

  /**
   * Variant 1: the map view is kept in buttonSecondary and the action button in extraView.
   */
  public RetryLayoutBinding2(ConstraintLayout rootView, ImageView actionOverlayImage, TextView buttonNegative, MapView buttonPositive, TextView actionOverlayTitle, ButtonLocalized actionOverlayActionButton) {
    this.rootView=rootView;
    this.iconView = actionOverlayImage;
    this.buttonPrimary = buttonNegative;
    this.buttonSecondary = buttonPositive;
    this.messageView = actionOverlayTitle;
    this.extraView = actionOverlayActionButton;
    this.variant=1;
  }


  public RetryLayoutBinding2(ConstraintLayout rootView, MaterialRippleLayout retry, ImageView smiley, TextViewLocalized tvErrorMessage, TextViewLocalized tvTitle, TextViewLocalized btnRetry) {
    this.rootView=rootView;
    this.buttonPrimary=retry;
    this.buttonSecondary=tvTitle;
    this.iconView=smiley;
    this.extraView=tvErrorMessage;
    this.messageView=btnRetry;
    this.variant=3;
  }

  public RetryLayoutBinding2(ConstraintLayout rootView, ImageView ivSmiley, MaterialRippleLayout btnOk, RelativeLayout btnHelp, TextViewLocalized tvErrorMessage, TextViewLocalized tvTitle) {
    this.rootView=rootView;
    this.iconView=ivSmiley;
    this.buttonPrimary=btnOk;
    this.buttonSecondary=btnHelp;
    this.extraView=tvErrorMessage;
    this.messageView=tvTitle;

    this.variant=4;
  }

  /**
   * Variant 5 swaps roots: the first LinearLayout goes to messageView and llInflator to rootView,
   * which is why getRoot returns messageView for this variant.
   */
  public RetryLayoutBinding2(LinearLayout rootView, TextViewLocalized tvErrorMessage, ImageView ivSmiley, LinearLayout llInflator, LinearLayout btnRetry, TextViewLocalized ivKyc) {
    this.messageView=rootView;
    this.extraView=tvErrorMessage;
    this.iconView=ivSmiley;
    this.rootView=llInflator;
    this.buttonPrimary=btnRetry;
    this.buttonSecondary=ivKyc;

    this.variant=5;
  }

  /**
   * Variant 8: button_submit is kept in messageView and tvTitle in buttonSecondary.
   */
  public RetryLayoutBinding2(RelativeLayout rootView, ImageView ivSmiley, RelativeLayout btnOk, TextViewLocalized tvErrorMessage, TextViewLocalized tvTitle, TextViewLocalized button_submit) {
    this.rootView =rootView;
    this.iconView=ivSmiley;
    this.buttonPrimary=btnOk;
    this.extraView=tvErrorMessage;
    this.buttonSecondary=tvTitle;
    this.messageView = button_submit;
    this.variant=8;
  }


}
