/*
 * Holds the views of several toolbar-related layouts in one class, and layoutType decides how
 * getRoot finds the root. bind checks a Toolbar root for its profileLayout and tv_title children
 * and builds the type-9 form, which stores the Toolbar as both rootView and containerView. getRoot
 * sends types 1 and 3 to getRelativeRoot, which returns containerView, and types 2, 7 and 8 to
 * getLinearRoot. Types 0 and 4 to 6 go to getConstraintRoot. Every other value, type 9 included,
 * returns rootView cast to Toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class ProfileToolbarBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held; decides the root view.
  public final int layoutType;

  /**
   * Object because type 1 stores another ProfileToolbarBinding here and type 3 a PlayerView;
   * getRoot uses containerView for both of those types instead.
   */
  public final Object rootView;

  public final View profileLayout;

  /**
   * Serves as the root for types 1 and 3. In the form built by bind it is the Toolbar, and in type
   * 4 it is a RecyclerView.
   */
  public final Object containerView;

  public final Object tvTitle;

  public ProfileToolbarBinding(ViewGroup rootView, View profileLayout, View containerView,
      Object tvTitle, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.profileLayout = profileLayout;
    this.containerView = containerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Looks up profileLayout, then casts the root to Toolbar, then looks up tv_title. A root that is
   * not a Toolbar throws ClassCastException only after profileLayout has been found.
   */
  public static ProfileToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.profileLayout;
      FrameLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_title;
      TextViewLocalized tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Type 9 has no case in getRoot, so getRoot returns this toolbar through its default branch.
      return new ProfileToolbarBinding(toolbar, profileLayout, toolbar, tvTitle, 9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final LinearLayout getLinearRoot() {
    int layoutType = this.layoutType;
    Object rootView = this.rootView;
    switch (layoutType) {
      case 2:
        return (LinearLayout) rootView;
      case 7:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Every branch casts containerView to RelativeLayout. That cast holds only for types 1 and 3,
   * and it fails for the bind form, whose containerView is the Toolbar.
   */
  public final RelativeLayout getRelativeRoot() {
    int layoutType = this.layoutType;
    Object containerView = this.containerView;
    switch (layoutType) {
      case 1:
        return (RelativeLayout) containerView;
      default:
        return (RelativeLayout) containerView;
    }
  }

  public final ConstraintLayout getConstraintRoot() {
    int layoutType = this.layoutType;
    Object rootView = this.rootView;
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getRelativeRoot();
      case 2:
        return getLinearRoot();
      case 3:
        return getRelativeRoot();
      case 4:
        return getConstraintRoot();
      case 5:
        return getConstraintRoot();
      case 6:
        return getConstraintRoot();
      case 7:
        return getLinearRoot();
      case 8:
        return getLinearRoot();
      default:
        return (Toolbar) rootView;
    }
  }

  /**
   * The caller chooses layoutType and must match it to the views passed, because getRoot casts
   * rootView or containerView according to that value.
   */
  public ProfileToolbarBinding(ViewGroup rootView, ImageView tvTitle, View profileLayout,
      Object containerView, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.profileLayout = profileLayout;
    this.containerView = containerView;
  }

  public ProfileToolbarBinding(RelativeLayout containerView, FrameLayout profileLayout,
      ProfileToolbarBinding rootView, View tvTitle) {
    layoutType = 1;
    this.containerView = containerView;
    this.profileLayout = profileLayout;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  public ProfileToolbarBinding(RelativeLayout containerView, ImageView tvTitle,
      PlayerView rootView, RelativeLayout profileLayout) {
    layoutType = 3;
    this.containerView = containerView;
    this.tvTitle = tvTitle;
    this.rootView = rootView;
    this.profileLayout = profileLayout;
  }

  public ProfileToolbarBinding(ConstraintLayout rootView, RecyclerView containerView,
      FrameLayout profileLayout, View tvTitle) {
    layoutType = 4;
    this.rootView = rootView;
    this.containerView = containerView;
    this.profileLayout = profileLayout;
    this.tvTitle = tvTitle;
  }
}
