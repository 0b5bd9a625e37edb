/*
 * Keeps references to the views of several layouts in one binding class, and layoutType records
 * which layout an instance describes. Eight constructors set layoutType themselves and two take it
 * from the caller. All of them fill the same shared fields, so a field's name says little about
 * what it holds. inflate builds the type-3 form from fragment_adda_bid and stops at the first
 * required child that is missing. getRoot dispatches on layoutType either to getRelativeRoot,
 * which yields rlProgressBar, or to getConstraintRoot, which yields rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import de.hdodenhof.circleimageview.CircleImageView;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.wang.avi.AVLoadingIndicatorView;

import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1;

public final class AddaBidBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held; decides the root view.
  public final int layoutType;

  /**
   * Acts as the root for the relative-root types. It is a RelativeLayout in most constructors, but
   * it is a CircleImageView in type 11 and a TextView in type 9, and the caller-typed constructor
   * with a ConstraintLayout root accepts any View here.
   */
  public final View rlProgressBar;

  /**
   * Typed Object because layouts store unrelated things here: a localized button in type 3, a
   * BarVisualizer in type 1, and in type 5 a LayoutRetryBinding, which is a binding rather than a
   * view. Any cast must follow layoutType.
   */
  public final Object btnRetry;

  public final View tvErrorMessageRetryLayout;

  public final Object ivSmiley;

  /**
   * Holds a RecyclerView only in types 3, 5 and 9. Type 4 stores a SwitchCompat here, types 1 and
   * 10 an ImageView, and type 12 a localized text view.
   */
  public final Object recyclerViewBid;

  public final View rlRetry;

  /**
   * Read only through getConstraintRoot. It is a ConstraintLayout in types 3, 9 and 11. Types 1,
   * 4, 5, 10 and 12 put other views here, but getRoot never casts those because these types
   * resolve to rlProgressBar.
   */
  public final View rootView;

  /**
   * The caller picks layoutType and must keep it consistent with the views passed. getRoot casts
   * rlProgressBar to RelativeLayout for types 0, 1, 4, 5, 8, 10 and unlisted values, and casts
   * rootView to ConstraintLayout for types 2, 3, 6, 7, 9 and 11.
   */
  public AddaBidBinding(RelativeLayout rlProgressBar, View btnRetry,
      View tvErrorMessageRetryLayout, Object ivSmiley, Object recyclerViewBid,
      RelativeLayout rlRetry, ViewGroup rootView, int layoutType) {
    this.layoutType = layoutType;
    this.rlProgressBar = rlProgressBar;
    this.btnRetry = btnRetry;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.ivSmiley = ivSmiley;
    this.recyclerViewBid = recyclerViewBid;
    this.rlRetry = rlRetry;
    this.rootView = rootView;
  }

  /**
   * Inflates fragment_adda_bid without a parent, so the root is not attached to any hierarchy and
   * the caller must place it. The six required children are then looked up one at a time.
   */
  public static AddaBidBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_adda_bid, null, false);
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found. The
    // code after the block therefore runs only on failure and reports that id.
    missingId: {
      id = R.id.btn_retry;
      ButtonLocalized btnRetry = ViewBindings.findChildViewById(root, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_smiley;
      ImageView ivSmiley = ViewBindings.findChildViewById(root, id);
      if (ivSmiley == null) {
        break missingId;
      }

      id = R.id.recyclerViewBid;
      RecyclerView recyclerViewBid = ViewBindings.findChildViewById(root, id);
      if (recyclerViewBid == null) {
        break missingId;
      }

      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(root, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_retry;
      RelativeLayout rlRetry = ViewBindings.findChildViewById(root, id);
      if (rlRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_message_retry_layout;
      TextViewLocalized tvErrorMessageRetryLayout = ViewBindings.findChildViewById(root, id);
      if (tvErrorMessageRetryLayout == null) {
        break missingId;
      }

      // These argument types select the constructor that sets layoutType to 3, so getRoot on the
      // result returns this same ConstraintLayout.
      return new AddaBidBinding((ConstraintLayout) root, btnRetry, ivSmiley, recyclerViewBid,
          rlProgressBar, rlRetry, tvErrorMessageRetryLayout);
    }
    // Converts the numeric id to its resource name for the message. Because the lookups run in
    // order, only the first missing child is named, even if several are absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Every branch returns rlProgressBar cast to RelativeLayout, so layoutType does not change the
   * result. The cast throws ClassCastException when rlProgressBar holds another kind of view, as
   * in types 9 and 11.
   */
  public final RelativeLayout getRelativeRoot() {
    int layoutType = this.layoutType;
    View rlProgressBar = this.rlProgressBar;
    switch (layoutType) {
      case 0:
        return (RelativeLayout) rlProgressBar;
      case 1:
        return (RelativeLayout) rlProgressBar;
      case 4:
        return (RelativeLayout) rlProgressBar;
      case 5:
        return (RelativeLayout) rlProgressBar;
      case 8:
        return (RelativeLayout) rlProgressBar;
      case 10:
        return (RelativeLayout) rlProgressBar;
      default:
        return (RelativeLayout) rlProgressBar;
    }
  }

  /**
   * Every branch returns rootView cast to ConstraintLayout, whatever layoutType is. getRoot routes
   * only types 2, 3, 6, 7, 9 and 11 here.
   */
  public final ConstraintLayout getConstraintRoot() {
    int layoutType = this.layoutType;
    View rootView = this.rootView;
    switch (layoutType) {
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 6:
        return (ConstraintLayout) rootView;
      case 7:
        return (ConstraintLayout) rootView;
      case 9:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * For example, a binding from inflate has type 3 and gets its ConstraintLayout root through
   * getConstraintRoot. Type 12 has no case, so it falls to default and gets rlProgressBar.
   */
  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 0:
        return getRelativeRoot();
      case 1:
        return getRelativeRoot();
      case 2:
        return getConstraintRoot();
      case 3:
        return getConstraintRoot();
      case 4:
        return getRelativeRoot();
      case 5:
        return getRelativeRoot();
      case 6:
        return getConstraintRoot();
      case 7:
        return getConstraintRoot();
      case 8:
        return getRelativeRoot();
      case 9:
        return getConstraintRoot();
      case 10:
        return getRelativeRoot();
      case 11:
        return getConstraintRoot();
      default:
        return getRelativeRoot();
    }
  }

  /**
   * Second caller-typed constructor. rlProgressBar is accepted as any View here, so a
   * relative-root layoutType is valid only when that view is a RelativeLayout.
   */
  public AddaBidBinding(ConstraintLayout rootView, View rlProgressBar, View rlRetry,
      TextView btnRetry, View tvErrorMessageRetryLayout, View ivSmiley, TextView recyclerViewBid,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.rlProgressBar = rlProgressBar;
    this.rlRetry = rlRetry;
    this.btnRetry = btnRetry;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.ivSmiley = ivSmiley;
    this.recyclerViewBid = recyclerViewBid;
  }

  public AddaBidBinding(RelativeLayout rlProgressBar, BarVisualizer btnRetry, ImageView ivSmiley,
      ImageView recyclerViewBid, RelativeLayout rlRetry, RelativeLayout rootView,
      TextViewLocalized tvErrorMessageRetryLayout) {
    layoutType = 1;
    this.rlProgressBar = rlProgressBar;
    this.btnRetry = btnRetry;
    this.ivSmiley = ivSmiley;
    this.recyclerViewBid = recyclerViewBid;
    this.rlRetry = rlRetry;
    this.rootView = rootView;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
  }

  public AddaBidBinding(ConstraintLayout rootView, CircleImageView rlProgressBar,
      ConstraintLayout rlRetry, TextViewLocalized tvErrorMessageRetryLayout,
      TextViewLocalized btnRetry, TextViewLocalized ivSmiley, View recyclerViewBid) {
    layoutType = 11;
    this.rootView = rootView;
    this.rlProgressBar = rlProgressBar;
    this.rlRetry = rlRetry;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.btnRetry = btnRetry;
    this.ivSmiley = ivSmiley;
    this.recyclerViewBid = recyclerViewBid;
  }

  /**
   * Type 12 has no case in getRoot, so the default branch makes rlProgressBar its root, and the
   * text view in rootView is never returned.
   */
  public AddaBidBinding(RelativeLayout rlProgressBar, ImageView rlRetry, ImageView btnRetry,
      LinearLayout ivSmiley, TextViewLocalized tvErrorMessageRetryLayout,
      TextViewLocalized recyclerViewBid, TextViewLocalized rootView) {
    layoutType = 12;
    this.rlProgressBar = rlProgressBar;
    this.rlRetry = rlRetry;
    this.btnRetry = btnRetry;
    this.ivSmiley = ivSmiley;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.recyclerViewBid = recyclerViewBid;
    this.rootView = rootView;
  }

  public AddaBidBinding(RelativeLayout rlProgressBar, LayoutRetryBinding btnRetry,
      AVLoadingIndicatorView ivSmiley, RecyclerView recyclerViewBid, RelativeLayout rlRetry,
      TextViewLocalized tvErrorMessageRetryLayout, TextViewLocalized rootView) {
    layoutType = 5;
    this.rlProgressBar = rlProgressBar;
    this.btnRetry = btnRetry;
    this.ivSmiley = ivSmiley;
    this.recyclerViewBid = recyclerViewBid;
    this.rlRetry = rlRetry;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.rootView = rootView;
  }

  public AddaBidBinding(ConstraintLayout rootView, TextView rlProgressBar,
      TextViewLocalized tvErrorMessageRetryLayout, RecyclerView recyclerViewBid,
      TextViewLocalized rlRetry, ImageView btnRetry, TextViewLocalized ivSmiley) {
    layoutType = 9;
    this.rootView = rootView;
    this.rlProgressBar = rlProgressBar;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.recyclerViewBid = recyclerViewBid;
    this.rlRetry = rlRetry;
    this.btnRetry = btnRetry;
    this.ivSmiley = ivSmiley;
  }

  public AddaBidBinding(RelativeLayout rlProgressBar, AppBarLayout rlRetry, ImageView btnRetry,
      TextView ivSmiley, SwitchCompat recyclerViewBid,
      TextViewLocalized tvErrorMessageRetryLayout, TextViewLocalized rootView) {
    layoutType = 4;
    this.rlProgressBar = rlProgressBar;
    this.rlRetry = rlRetry;
    this.btnRetry = btnRetry;
    this.ivSmiley = ivSmiley;
    this.recyclerViewBid = recyclerViewBid;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.rootView = rootView;
  }

  /**
   * Type 10 resolves to rlProgressBar, so the VerticalViewPager1 stored in rootView is kept but is
   * not returned by getRoot.
   */
  public AddaBidBinding(RelativeLayout rlProgressBar,
      TextViewLocalized tvErrorMessageRetryLayout, FloatingActionButton rlRetry,
      LinearLayout btnRetry, ImageView ivSmiley, ImageView recyclerViewBid,
      VerticalViewPager1 rootView) {
    layoutType = 10;
    this.rlProgressBar = rlProgressBar;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
    this.rlRetry = rlRetry;
    this.btnRetry = btnRetry;
    this.ivSmiley = ivSmiley;
    this.recyclerViewBid = recyclerViewBid;
    this.rootView = rootView;
  }

  public AddaBidBinding(ConstraintLayout rootView, ButtonLocalized btnRetry, ImageView ivSmiley,
      RecyclerView recyclerViewBid, RelativeLayout rlProgressBar, RelativeLayout rlRetry,
      TextViewLocalized tvErrorMessageRetryLayout) {
    layoutType = 3;
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivSmiley = ivSmiley;
    this.recyclerViewBid = recyclerViewBid;
    this.rlProgressBar = rlProgressBar;
    this.rlRetry = rlRetry;
    this.tvErrorMessageRetryLayout = tvErrorMessageRetryLayout;
  }
}
