/*
 * Keeps references to the views of a profile card layout, all supplied at construction and never
 * changed, and exposes the top ConstraintLayout through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.elrevik.common.custom_views.TextViewLocalized;

/**
 * Single-layout binding with a ConstraintLayout root. CircleImageView is the hdodenhof library view.
 */
public final class ProfileCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A separate view from rootView; getRoot returns rootView, never this card.
   */
  public final CardView cardView;

  public final TextViewLocalized cityText;

  public final TextViewLocalized countryText;

  public final TextViewLocalized emailText;

  public final CircleImageView avatarImage;

  public final FrameLayout frameLayout;

  public final TextViewLocalized labelText;

  public final TextViewLocalized nameText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View dividerView;

  public final TextViewLocalized phoneText;

  public final TextViewLocalized addressText;

  public final TextViewLocalized zipText;

  public final TextViewLocalized stateText;

  public final TextViewLocalized valueText;

  /**
   * Argument order differs from field order (dividerView third, avatarImage fifth), and ten
   * arguments share the TextViewLocalized type, so a misordered call still compiles but binds the
   * wrong text views. Each value is stored as given, without a null check.
   */
  public ProfileCardBinding(ConstraintLayout rootView, CardView cardView,
      View dividerView, FrameLayout frameLayout, CircleImageView avatarImage,
      TextViewLocalized cityText, TextViewLocalized countryText,
      TextViewLocalized emailText, TextViewLocalized labelText,
      TextViewLocalized nameText, TextViewLocalized phoneText,
      TextViewLocalized addressText, TextViewLocalized zipText,
      TextViewLocalized stateText, TextViewLocalized valueText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.frameLayout = frameLayout;
    this.avatarImage = avatarImage;
    this.cityText = cityText;
    this.countryText = countryText;
    this.emailText = emailText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.zipText = zipText;
    this.stateText = stateText;
    this.valueText = valueText;
  }

  /**
   * Returns the ConstraintLayout passed as the first constructor argument.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
