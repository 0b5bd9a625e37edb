/*
 * Serves three different screen layouts through one class. Each constructor binds one layout's
 * views and records which one in variant (1, 2 or 0), and getRoot uses that number to pick which
 * stored view is the root. The same field holds different view classes depending on the layout, so
 * most fields are declared as View, ViewGroup or Object, and a caller must check variant before
 * casting one to a narrower type. For variants 0 and 2 the root is heroView as a ConstraintLayout;
 * for variant 1 it is contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchCardLayout;

public final class HomeScreenBinding implements ViewBinding {
  // Which of the layouts sharing this class was bound; decides the root view's type.
  public final int variant;

  public final TextViewLocalized buttonText;

  public final TextViewLocalized captionText;

  public final RelativeLayout contentLayout;

  public final TextViewLocalized detailText;

  /**
   * Holds a TextViewLocalized in variants 1 and 2 but a ProgressBarBinding object, not a view, in
   * variant 0, hence the Object type. The same split applies to secondaryContent (a
   * RetryLayoutBinding2 in variant 0) and sectionView (a LinearLayout in variants 1 and 2, an
   * AddaBidBinding in variant 0).
   */
  public final Object extraContent;

  public final View footerView;

  public final TextViewLocalized footnoteText;

  public final View headerView;

  /**
   * A LottieAnimationView in variant 1 and a ConstraintLayout in variants 0 and 2, where it
   * doubles as the root returned by getRoot.
   */
  public final View heroView;

  public final View iconOne;

  public final ImageView iconThree;

  public final View iconTwo;

  public final TextView labelText;

  public final View panelLayout;

  public final LinearLayout payloadView;

  public final RelativeLayout rootGroup;

  public final View rowOne;

  public final LinearLayout rowTwo;

  /**
   * Takes three unrelated types: a ScratchCardLayout in variant 1, a TimerTextView in variant 2
   * and a RecyclerView in variant 0.
   */
  public final View scratchCard;

  public final Object secondaryContent;

  public final Object sectionView;

  public final TextViewLocalized subtitleText;

  public final ViewGroup titleText;

  /**
   * Binds variant 1, whose root is contentLayout. heroView here is an animation view, so
   * asConstraintLayout must not be used on this variant: its cast would throw ClassCastException.
   */
  public HomeScreenBinding(RelativeLayout contentLayout, LottieAnimationView heroView,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView rowOne,
      LinearLayout rowTwo, LinearLayout payloadView, LinearLayout sectionView,
      LinearLayout panelLayout, RelativeLayout rootGroup, RelativeLayout titleText,
      RelativeLayout headerView, ScratchCardLayout scratchCard, TextViewLocalized buttonText,
      TextViewLocalized captionText, TextViewLocalized footnoteText,
      TextViewLocalized subtitleText, TextViewLocalized detailText,
      TextViewLocalized extraContent, TextViewLocalized secondaryContent,
      TextViewLocalized labelText, View footerView) {
    this.variant = 1;
    this.contentLayout = contentLayout;
    this.heroView = heroView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.payloadView = payloadView;
    this.sectionView = sectionView;
    this.panelLayout = panelLayout;
    this.rootGroup = rootGroup;
    this.titleText = titleText;
    this.headerView = headerView;
    this.scratchCard = scratchCard;
    this.buttonText = buttonText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.extraContent = extraContent;
    this.secondaryContent = secondaryContent;
    this.labelText = labelText;
    this.footerView = footerView;
  }

  /**
   * Binds variant 2. It has no case of its own in getRoot and reaches the default branch, which
   * returns heroView cast to ConstraintLayout.
   */
  public HomeScreenBinding(ConstraintLayout heroView, CardView rowOne, ConstraintLayout iconOne,
      View iconTwo, RoundedImageView iconThree, LinearLayout rowTwo, LinearLayout payloadView,
      LinearLayout sectionView, ConstraintLayout titleText, RelativeLayout contentLayout,
      RelativeLayout rootGroup, TextViewLocalized buttonText, TextViewLocalized captionText,
      TextViewLocalized footnoteText, TextViewLocalized subtitleText,
      TextViewLocalized detailText, TextViewLocalized headerView, TextViewLocalized panelLayout,
      TimerTextView scratchCard, TextViewLocalized extraContent,
      TextViewLocalized secondaryContent, TextViewLocalized labelText, View footerView) {
    this.variant = 2;
    this.heroView = heroView;
    this.rowOne = rowOne;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.rowTwo = rowTwo;
    this.payloadView = payloadView;
    this.sectionView = sectionView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.rootGroup = rootGroup;
    this.buttonText = buttonText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.headerView = headerView;
    this.panelLayout = panelLayout;
    this.scratchCard = scratchCard;
    this.extraContent = extraContent;
    this.secondaryContent = secondaryContent;
    this.labelText = labelText;
    this.footerView = footerView;
  }

  /**
   * Binds variant 0, the only constructor that stores nested binding objects instead of views (in
   * sectionView, extraContent and secondaryContent). Their views are reached through those
   * objects' own fields after a cast.
   */
  public HomeScreenBinding(ConstraintLayout heroView, AppBarLayout rowOne, ImageView iconOne,
      AddaBidBinding sectionView, RelativeLayout contentLayout, LinearLayout rowTwo,
      ImageView iconTwo, RecyclerView scratchCard, TextViewLocalized buttonText,
      LinearLayout payloadView, ProgressBarBinding extraContent, RelativeLayout rootGroup,
      ImageView iconThree, RetryLayoutBinding2 secondaryContent, RelativeLayout titleText,
      RelativeLayout headerView, TextViewLocalized captionText, TextViewLocalized footnoteText,
      TextViewLocalized subtitleText, TextViewLocalized detailText, TextView labelText,
      TextView footerView, RelativeLayout panelLayout) {
    this.variant = 0;
    this.heroView = heroView;
    this.rowOne = rowOne;
    this.iconOne = iconOne;
    this.sectionView = sectionView;
    this.contentLayout = contentLayout;
    this.rowTwo = rowTwo;
    this.iconTwo = iconTwo;
    this.scratchCard = scratchCard;
    this.buttonText = buttonText;
    this.payloadView = payloadView;
    this.extraContent = extraContent;
    this.rootGroup = rootGroup;
    this.iconThree = iconThree;
    this.secondaryContent = secondaryContent;
    this.titleText = titleText;
    this.headerView = headerView;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.footerView = footerView;
    this.panelLayout = panelLayout;
  }

  /**
   * Casts heroView to ConstraintLayout. Both branches do the same thing, so the result does not
   * depend on variant; the cast is valid only for variants 0 and 2.
   */
  public final ConstraintLayout asConstraintLayout() {
    switch (variant) {
      case 0: {
         ConstraintLayout rootView = (ConstraintLayout) this.heroView;
         return rootView;
      }
      default: {
        ConstraintLayout rootView = (ConstraintLayout) this.heroView;
        return rootView;
      }
    }
  }

  @Override
  public final View getRoot() {
    // Example: a binding from the third constructor has variant 0, takes the first case and
    // returns heroView through asConstraintLayout. One from the second constructor has variant 2
    // and gets the same result through default. Only variant 1 returns contentLayout.
    switch (variant) {
      case 0: {
         ConstraintLayout rootView = asConstraintLayout();
         return rootView;
      }
      case 1: {
         RelativeLayout rootView = this.contentLayout;
         return rootView;
      }
      default: {
        ConstraintLayout rootView = asConstraintLayout();
        return rootView;
      }
    }
  }
}
