/*
 * Lets six unrelated layouts share one class. Each constructor records a layout number in variant
 * (0 through 5) and spreads that layout's root and nine child views over the same generic fields,
 * firstView through ninthView. The root is a ConstraintLayout for variants 0, 2, 4 and 5 and a
 * RelativeLayout for 1 and 3, and getRoot picks the matching cast by variant. The slots hold
 * different view classes per layout and are not filled in parameter order, so a caller must know
 * the variant's mapping before casting any slot.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MultiLayoutBinding2 implements ViewBinding {
  // Which of the layouts sharing this class was bound; decides the root view's type.
  public final int variant;

  /**
   * Declared ViewGroup because its concrete class depends on the variant. Use asConstraintLayout
   * or asRelativeLayout only for the variants whose constructor took that class.
   */
  public final ViewGroup rootView;

  public final View eighthView;

  public final View fifthView;

  /**
   * Object rather than View because variant 3 stores a LayoutRetryBinding here instead of a view;
   * the other variants store views. thirdView is Object for the same reason and holds a
   * LayoutLoadingBinding in variant 3.
   */
  public final Object fourthView;

  public final View ninthView;

  public final View secondView;

  /**
   * Holds a RecyclerView in variants 0, 2 and 3 but a text view in 1, 4 and 5, so it cannot be
   * cast safely without checking variant first.
   */
  public final View seventhView;

  public final View sixthView;

  public final Object thirdView;

  public final View firstView;

  public MultiLayoutBinding2(ConstraintLayout rootView2,
      ConstraintLayout cltScanQrCodeTop,
      FrameLayout flScanQr, FrameLayout flContent,
      FrameLayout flScanMerchantTop, FrameLayout flScanMerchantBtn,
      LinearLayout llScanMerchant, RecyclerView rvPaySpokesPerson,
      View sep1, View sep) {
    this.variant = 0;
    this.rootView = rootView2;
    this.firstView = cltScanQrCodeTop;
    this.secondView = flScanQr;
    this.thirdView = flContent;
    this.fourthView = flScanMerchantTop;
    this.fifthView = flScanMerchantBtn;
    this.sixthView = llScanMerchant;
    this.seventhView = rvPaySpokesPerson;
    this.eighthView = sep1;
    this.ninthView = sep;
  }

  public MultiLayoutBinding2(RelativeLayout rootView2,
      EditTextLocalized etInput,
      ImageView ivClearCardNumberText, ImageView ivSearchConnection,
      LinearLayout llScanConnections, RelativeLayout rlConnectionsList,
      ImageView searchCloseImg, TextViewLocalized searchCloseText,
      TextViewLocalized tvConnectionTitle,
      TextViewLocalized tvNoConnections) {
    // Slots are not filled in argument order: llScanConnections goes to sixthView and
    // rlConnectionsList to fourthView, although they come fourth and fifth after the root.
    this.variant = 1;
    this.rootView = rootView2;
    this.firstView = etInput;
    this.secondView = ivClearCardNumberText;
    this.thirdView = ivSearchConnection;
    this.sixthView = llScanConnections;
    this.fourthView = rlConnectionsList;
    this.fifthView = searchCloseImg;
    this.seventhView = searchCloseText;
    this.eighthView = tvConnectionTitle;
    this.ninthView = tvNoConnections;
  }

  public MultiLayoutBinding2(RelativeLayout rootView2,
      EditTextLocalized editTextSearchCodeCnac,
      ImageView mSearchCancel, LayoutLoadingBinding mSearchIcon,
      RecyclerView mSuggestionRecyclerView,
      LayoutRetryBinding pickupMessageInfo,
      RelativeLayout relativeLayoutSuggestions,
      TextViewLocalized txtCnacCodeNote, TextViewLocalized txtNoResult,
      View viewDividerSearch) {
    // Variant 3 has a RelativeLayout root and is the only layout that puts nested bindings,
    // mSearchIcon and pickupMessageInfo, into the Object slots thirdView and fourthView.
    this.variant = 3;
    this.rootView = rootView2;
    this.firstView = editTextSearchCodeCnac;
    this.secondView = mSearchCancel;
    this.thirdView = mSearchIcon;
    this.seventhView = mSuggestionRecyclerView;
    this.fourthView = pickupMessageInfo;
    this.fifthView = relativeLayoutSuggestions;
    this.sixthView = txtCnacCodeNote;
    this.ninthView = txtNoResult;
    this.eighthView = viewDividerSearch;
  }

  public MultiLayoutBinding2(ConstraintLayout rootView2, ImageView img,
      LinearLayout slideLayout, LinearLayout layoutTabs,
      RelativeLayout outLayout, TextViewLocalized supportMessage,
      TextView tapToScan, TextViewLocalized tvCanSend,
      TextViewLocalized tvCanReceive, TextViewLocalized tvViewProfile) {
    // Variant 5 has no case in getRoot or asConstraintLayout and relies on their default branches,
    // which cast rootView to ConstraintLayout as this constructor requires.
    this.variant = 5;
    this.rootView = rootView2;
    this.firstView = img;
    this.sixthView = slideLayout;
    this.secondView = layoutTabs;
    this.thirdView = outLayout;
    this.fourthView = supportMessage;
    this.fifthView = tapToScan;
    this.seventhView = tvCanSend;
    this.eighthView = tvCanReceive;
    this.ninthView = tvViewProfile;
  }

  public MultiLayoutBinding2(ConstraintLayout rootView2,
      ButtonLocalized bCreateGeoFence,
      ImageView ivGpsImg, ImageView ivWirlImg,
      RecyclerView rvGeoFence, RelativeLayout rlCreateGeoFence,
      RelativeLayout rlEmptyParent, RelativeLayout rlGpsEmpty,
      TextViewLocalized tvLocationText, TextViewLocalized tvNote) {
    this.variant = 2;
    this.rootView = rootView2;
    this.firstView = bCreateGeoFence;
    this.secondView = ivGpsImg;
    this.thirdView = ivWirlImg;
    this.seventhView = rvGeoFence;
    this.fourthView = rlCreateGeoFence;
    this.fifthView = rlEmptyParent;
    this.sixthView = rlGpsEmpty;
    this.eighthView = tvLocationText;
    this.ninthView = tvNote;
  }

  public MultiLayoutBinding2(ConstraintLayout rootView2,
      CircleImageView cIvLogo,
      ConstraintLayout mainContainer, RelativeLayout rlBanner,
      TextViewLocalized tvAmountText, TextViewLocalized tvDateLabel,
      TextViewLocalized tvDateText, TextViewLocalized tvFromLabel,
      TextViewLocalized tvName, TextViewLocalized tvSentTo) {
    // Here the first two slots are swapped relative to the argument order: mainContainer goes to
    // firstView and cIvLogo to secondView.
    this.variant = 4;
    this.rootView = rootView2;
    this.secondView = cIvLogo;
    this.firstView = mainContainer;
    this.thirdView = rlBanner;
    this.fourthView = tvAmountText;
    this.fifthView = tvDateLabel;
    this.sixthView = tvDateText;
    this.seventhView = tvFromLabel;
    this.eighthView = tvName;
    this.ninthView = tvSentTo;
  }

  /**
   * Casts rootView to RelativeLayout. Both branches do the same thing, so the cast succeeds only
   * for variants 1 and 3, whose constructors take a RelativeLayout root, and throws
   * ClassCastException for the others.
   */
  public final RelativeLayout asRelativeLayout() {
    switch (variant) {
      case 1: {
         RelativeLayout rootView2 = (RelativeLayout) rootView;
         return rootView2;
      }
      default: {
        RelativeLayout rootView2 = (RelativeLayout) rootView;
        return rootView2;
      }
    }
  }

  /**
   * Every branch performs the same cast, which succeeds for variants 0, 2, 4 and 5 and throws
   * ClassCastException for 1 and 3.
   */
  public final ConstraintLayout asConstraintLayout() {
    switch (variant) {
      case 0: {
         ConstraintLayout rootView2 = (ConstraintLayout) rootView;
         return rootView2;
      }
      case 2: {
         ConstraintLayout rootView2 = (ConstraintLayout) rootView;
         return rootView2;
      }
      case 4: {
         ConstraintLayout rootView2 = (ConstraintLayout) rootView;
         return rootView2;
      }
      default: {
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        return rootView2;
      }
    }
  }

  @Override
  public final View getRoot() {
    // Example: a binding from the fourth constructor has variant 5, falls to default and returns
    // rootView as a ConstraintLayout. One from the third constructor has variant 3 and returns
    // rootView through asRelativeLayout.
    switch (variant) {
      case 0: {
         ConstraintLayout rootView2 = asConstraintLayout();
         return rootView2;
      }
      case 1: {
         RelativeLayout rootView2 = asRelativeLayout();
         return rootView2;
      }
      case 2: {
         ConstraintLayout rootView2 = asConstraintLayout();
         return rootView2;
      }
      case 3: {
         RelativeLayout rootView2 = asRelativeLayout();
         return rootView2;
      }
      case 4: {
         ConstraintLayout rootView2 = asConstraintLayout();
         return rootView2;
      }
      default: {
        ConstraintLayout rootView2 = asConstraintLayout();
        return rootView2;
      }
    }
  }
}
