/*
 * Lets three different layouts share one ViewBinding type. Each constructor takes one layout's
 * views, fills the same twelve view fields and sets layoutIndex to 0, 1 or 2. getRoot uses that
 * index to pick which field holds the root: relativeTop, primaryContainer or coordinatorRoot.
 * Fields that hold a nested binding under one layout and a view under another are typed Object, so
 * callers must cast them according to layoutIndex.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PanelLayoutBinding implements ViewBinding {
  /**
   * Typed as ViewGroup because indexes 0 and 1 pass a RelativeLayout here. Only index 2 passes the
   * CoordinatorLayout that getRoot's default branch casts to.
   */
  @NonNull
  public final ViewGroup coordinatorRoot;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final View buttonView;

  @NonNull
  public final EditTextLocalized inputEdit;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextViewLocalized labelText;

  /**
   * Holds a LayoutLoadingBinding for index 0, the ConstraintLayout root for index 1 and a
   * LinearLayout for index 2.
   */
  @NonNull
  public final Object primaryContainer;

  /**
   * Holds a LayoutRetryBinding for index 0, a TextView for index 1 and a LinearLayout for index 2.
   */
  @NonNull
  public final Object textView;

  @NonNull
  public final TextViewLocalized subtitleText;

  @NonNull
  public final View circleImage;

  @NonNull
  public final View frameOverlay;

  @NonNull
  public final TextViewLocalized titleText;

  // Which layout this binding was built for; the shared fields hold that layout's views.
  public final int layoutIndex;

  /**
   * Builds the index 0 variant, whose root is relativeTop, the first argument. coordinatorRoot
   * receives a separate RelativeLayout.
   */
  public PanelLayoutBinding(@NonNull RelativeLayout relativeTop,
      @NonNull EditTextLocalized inputEdit, @NonNull ImageView logoImage,
      @NonNull LayoutLoadingBinding primaryContainer, @NonNull RecyclerView buttonView,
      @NonNull LayoutRetryBinding textView, @NonNull RelativeLayout coordinatorRoot,
      @NonNull TextViewLocalized titleText, @NonNull TextViewLocalized labelText,
      @NonNull TextViewLocalized subtitleText, @NonNull View circleImage,
      @NonNull View frameOverlay) {
    this.layoutIndex = 0;
    this.relativeTop = relativeTop;
    this.inputEdit = inputEdit;
    this.logoImage = logoImage;
    this.primaryContainer = primaryContainer;
    this.buttonView = buttonView;
    this.textView = textView;
    this.coordinatorRoot = coordinatorRoot;
    this.titleText = titleText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.circleImage = circleImage;
    this.frameOverlay = frameOverlay;
  }

  /**
   * Builds the index 1 variant. Its first argument, a ConstraintLayout, is both the root and the
   * value stored in primaryContainer.
   */
  public PanelLayoutBinding(@NonNull ConstraintLayout primaryContainer,
      @NonNull ButtonLocalized buttonView, @NonNull TextView textView,
      @NonNull TextViewLocalized titleText, @NonNull CircleImageView circleImage,
      @NonNull ImageView logoImage, @NonNull FrameLayout frameOverlay,
      @NonNull RelativeLayout relativeTop, @NonNull RelativeLayout coordinatorRoot,
      @NonNull EditTextLocalized inputEdit, @NonNull TextViewLocalized labelText,
      @NonNull TextViewLocalized subtitleText) {
    this.layoutIndex = 1;
    this.primaryContainer = primaryContainer;
    this.buttonView = buttonView;
    this.textView = textView;
    this.titleText = titleText;
    this.circleImage = circleImage;
    this.logoImage = logoImage;
    this.frameOverlay = frameOverlay;
    this.relativeTop = relativeTop;
    this.coordinatorRoot = coordinatorRoot;
    this.inputEdit = inputEdit;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
  }

  /**
   * Builds the index 2 variant, the only one that passes a CoordinatorLayout into coordinatorRoot.
   */
  public PanelLayoutBinding(@NonNull CoordinatorLayout coordinatorRoot,
      @NonNull TextViewLocalized titleText, @NonNull LinearLayout primaryContainer,
      @NonNull RelativeLayout relativeTop, @NonNull TextViewLocalized labelText,
      @NonNull LinearLayout textView, @NonNull LinearLayout circleImage,
      @NonNull LinearLayoutCompat frameOverlay, @NonNull EditTextLocalized inputEdit,
      @NonNull RecyclerView buttonView, @NonNull TextViewLocalized subtitleText,
      @NonNull ImageView logoImage) {
    this.layoutIndex = 2;
    this.coordinatorRoot = coordinatorRoot;
    this.titleText = titleText;
    this.primaryContainer = primaryContainer;
    this.relativeTop = relativeTop;
    this.labelText = labelText;
    this.textView = textView;
    this.circleImage = circleImage;
    this.frameOverlay = frameOverlay;
    this.inputEdit = inputEdit;
    this.buttonView = buttonView;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 0 needs no cast because relativeTop is already a RelativeLayout. Index 1 and the
    // default cast the Object and ViewGroup fields, which works only because those constructors
    // stored a ConstraintLayout and a CoordinatorLayout there. The default is reached here only by
    // index 2.
    switch (layoutIndex) {
      case 0: {
        return relativeTop;
      }
      case 1: {
        return (ConstraintLayout) primaryContainer;
      }
      default: {
        return (CoordinatorLayout) coordinatorRoot;
      }
    }
  }
}
