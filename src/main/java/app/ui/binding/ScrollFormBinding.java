/*
 * Holds every view of a scrolling form layout with a RelativeLayout root. Two included sub-layouts
 * are kept as their own binding objects, so callers reach their views through loadingBinding and
 * retryLayout rather than as plain views. All references are fixed at construction, and getRoot
 * returns the outer RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScrollFormBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CircleImageView avatarOne;

  public final CircleImageView avatarThree;

  public final CircleImageView avatarTwo;

  public final RelativeLayout panelOne;

  public final RelativeLayout panelThree;

  public final RelativeLayout panelTwo;

  /**
   * The ScrollView is a child, not the root; getRoot returns rootView, so code that needs the
   * scroll position must use this field.
   */
  public final ScrollView scrollView;

  /**
   * Held with its own SeekBar type, so listeners and progress can be set without a cast.
   */
  public final SeekBar seekBar;

  public final TextViewLocalized textEighteen;

  public final TextViewLocalized textEleven;

  public final TextViewLocalized textFifteen;

  public final TextViewLocalized textFive;

  public final TextViewLocalized textFour;

  public final TextViewLocalized textFourteen;

  public final TextViewLocalized textNine;

  public final TextViewLocalized textOne;

  public final TextViewLocalized textSeven;

  public final TextViewLocalized textSeventeen;

  public final TextViewLocalized textSix;

  public final TextViewLocalized textSixteen;

  public final TextViewLocalized textTen;

  public final TextViewLocalized textThirteen;

  public final TextViewLocalized textThree;

  public final TextViewLocalized textTwelve;

  public final TextViewLocalized textTwo;

  public final TextViewLocalized textEight;

  public final ImageView ivBack;

  /** The included layout_loading (progress overlay). */
  public final LayoutLoadingBinding loadingBinding;

  /** The included layout_retry (error message and retry button). */
  public final LayoutRetryBinding retryLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View view;

  /**
   * The constructor's order differs from the field declarations: ivBack comes second, the two
   * nested bindings sit between the avatars and the panels, and the eighteen TextViewLocalized
   * arguments run from textOne to textEighteen. Because so many arguments share a type, a
   * misplaced one still compiles but binds the wrong view. Each argument is stored as given, with
   * no null check.
   */
  public ScrollFormBinding(RelativeLayout rootView, ImageView ivBack,
      CircleImageView avatarOne, CircleImageView avatarTwo, CircleImageView avatarThree,
      LayoutLoadingBinding loadingBinding, LayoutRetryBinding retryLayout, RelativeLayout panelOne,
      RelativeLayout panelTwo, RelativeLayout panelThree, ScrollView scrollView,
      SeekBar seekBar, TextViewLocalized textOne, TextViewLocalized textTwo,
      TextViewLocalized textThree, TextViewLocalized textFour, TextViewLocalized textFive,
      TextViewLocalized textSix, TextViewLocalized textSeven, TextViewLocalized textEight,
      TextViewLocalized textNine, TextViewLocalized textTen, TextViewLocalized textEleven,
      TextViewLocalized textTwelve, TextViewLocalized textThirteen,
      TextViewLocalized textFourteen, TextViewLocalized textFifteen,
      TextViewLocalized textSixteen, TextViewLocalized textSeventeen,
      TextViewLocalized textEighteen, View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.loadingBinding = loadingBinding;
    this.retryLayout = retryLayout;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.view = view;
  }

  /**
   * Returns the RelativeLayout given as the first constructor argument, not scrollView or the root
   * of either nested binding.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
