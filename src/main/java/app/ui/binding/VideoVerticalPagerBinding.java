/*
 * Gives seven layouts one ViewBinding type. Each constructor stores one layout's views in the same
 * eight fields and sets layoutIndex from 0 to 6. The root is in rootLayout for indexes 0, 2, 3, 4
 * and 5 and in rootRelative for 1 and 6. getRoot either casts it directly or routes through
 * getConstraintLayout or getRelativeLayout, depending on the index. inflateVideoPager inflates
 * video_vertical_pager, finds its seven required children by ID and builds an index 5 binding, or
 * throws NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1;

public final class VideoVerticalPagerBinding implements ViewBinding {
  @NonNull
  public final View rootLayout;

  /**
   * Declared as Object because index 1 stores a nested ViewBinding here and index 3 a
   * FormVariantBinding; the other indexes store views.
   */
  @NonNull
  public final Object contentView;

  @NonNull
  public final View arrowImage;

  @NonNull
  public final View rootRelative;

  /**
   * Index 1 stores a nested VideoVerticalPagerBinding here; the other indexes store views such as
   * lists, images, a progress bar or text.
   */
  @NonNull
  public final Object recyclerTop;

  @NonNull
  public final View tabText;

  /**
   * Index 1 stores a nested ViewBinding here; the other indexes store views.
   */
  @NonNull
  public final Object recyclerBottom;

  @NonNull
  public final View bottomRelative;

  // Which layout this binding was built for; the shared fields hold that layout's views.
  public final int layoutIndex;

  /**
   * Builds the index 6 variant, whose root is rootRelative, the first argument; getRoot reaches it
   * through the default branch. Here rootLayout receives the third argument, an ImageView, not the
   * root.
   */
  public VideoVerticalPagerBinding(@NonNull RelativeLayout rootRelative,
      @NonNull ImageView arrowImage, @NonNull ImageView rootLayout,
      @NonNull ImageView contentView, @NonNull LinearLayout recyclerTop,
      @NonNull TextViewLocalized tabText, @NonNull TextViewLocalized recyclerBottom,
      @NonNull TextViewLocalized bottomRelative) {
    this.layoutIndex = 6;
    this.rootRelative = rootRelative;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.arrowImage = arrowImage;
    this.recyclerTop = recyclerTop;
    this.tabText = tabText;
    this.recyclerBottom = recyclerBottom;
    this.bottomRelative = bottomRelative;
  }

  /**
   * Builds the index 3 variant, with its ConstraintLayout root in rootLayout. rootRelative holds
   * an EditTextLocalized, so getRelativeLayout must not be used for this index.
   */
  public VideoVerticalPagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView arrowImage, @NonNull FormVariantBinding contentView,
      @NonNull TextViewLocalized tabText, @NonNull CircleProgressBar recyclerTop,
      @NonNull LinearLayoutCompat recyclerBottom, @NonNull EditTextLocalized rootRelative,
      @NonNull TextViewLocalized bottomRelative) {
    this.layoutIndex = 3;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.contentView = contentView;
    this.tabText = tabText;
    this.recyclerTop = recyclerTop;
    this.recyclerBottom = recyclerBottom;
    this.rootRelative = rootRelative;
    this.bottomRelative = bottomRelative;
  }

  /**
   * Builds the index 5 variant, used by inflateVideoPager. The VerticalViewPager1 is stored in
   * tabText and the LinearLayout tab row in rootRelative.
   */
  public VideoVerticalPagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView contentView, @NonNull ImageView arrowImage, @NonNull ImageView recyclerTop,
      @NonNull ImageView recyclerBottom, @NonNull LinearLayout rootRelative,
      @NonNull TextView bottomRelative, @NonNull VerticalViewPager1 tabText) {
    this.layoutIndex = 5;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.arrowImage = arrowImage;
    this.recyclerTop = recyclerTop;
    this.recyclerBottom = recyclerBottom;
    this.rootRelative = rootRelative;
    this.bottomRelative = bottomRelative;
    this.tabText = tabText;
  }

  /**
   * Builds the index 1 variant, with its RelativeLayout root first. Three nested bindings go into
   * contentView, recyclerTop and recyclerBottom.
   */
  public VideoVerticalPagerBinding(@NonNull RelativeLayout rootRelative,
      @NonNull CoordinatorLayout rootLayout, @NonNull ViewBinding contentView,
      @NonNull VideoVerticalPagerBinding recyclerTop, @NonNull RelativeLayout bottomRelative,
      @NonNull ViewBinding recyclerBottom, @NonNull TextViewLocalized tabText,
      @NonNull TextViewLocalized arrowImage) {
    this.layoutIndex = 1;
    this.rootRelative = rootRelative;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.recyclerTop = recyclerTop;
    this.bottomRelative = bottomRelative;
    this.recyclerBottom = recyclerBottom;
    this.tabText = tabText;
    this.arrowImage = arrowImage;
  }

  /**
   * Builds the index 2 variant, with a SwipeRefreshLayout root. bottomRelative receives a second
   * SwipeRefreshLayout.
   */
  public VideoVerticalPagerBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull ImageView arrowImage, @NonNull ProgressBar contentView,
      @NonNull RecyclerView recyclerTop, @NonNull RecyclerView recyclerBottom,
      @NonNull RelativeLayout rootRelative, @NonNull SwipeRefreshLayout bottomRelative,
      @NonNull FrameLayout tabText) {
    this.layoutIndex = 2;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.contentView = contentView;
    this.recyclerTop = recyclerTop;
    this.recyclerBottom = recyclerBottom;
    this.rootRelative = rootRelative;
    this.bottomRelative = bottomRelative;
    this.tabText = tabText;
  }

  public VideoVerticalPagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ButtonLocalized contentView, @NonNull RecyclerView recyclerTop,
      @NonNull ImageView arrowImage, @NonNull RecyclerView recyclerBottom,
      @NonNull RelativeLayout rootRelative, @NonNull RelativeLayout bottomRelative,
      @NonNull TextViewLocalized tabText) {
    this.layoutIndex = 0;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.recyclerTop = recyclerTop;
    this.arrowImage = arrowImage;
    this.recyclerBottom = recyclerBottom;
    this.rootRelative = rootRelative;
    this.bottomRelative = bottomRelative;
    this.tabText = tabText;
  }

  /**
   * Builds the index 4 variant, with a CardView root that getRoot casts back to CardView.
   */
  public VideoVerticalPagerBinding(@NonNull CardView rootLayout, @NonNull View contentView,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout rootRelative,
      @NonNull TextViewLocalized tabText, @NonNull TextViewLocalized recyclerTop,
      @NonNull TextViewLocalized recyclerBottom, @NonNull TextViewLocalized bottomRelative) {
    this.layoutIndex = 4;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.arrowImage = arrowImage;
    this.rootRelative = rootRelative;
    this.tabText = tabText;
    this.recyclerTop = recyclerTop;
    this.recyclerBottom = recyclerBottom;
    this.bottomRelative = bottomRelative;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Indexes 0, 3 and 5 go through getConstraintLayout, and 1 and the default (index 6) go
    // through getRelativeLayout. Indexes 2 and 4 cast rootLayout directly to SwipeRefreshLayout
    // and CardView, the types their constructors took.
    switch (layoutIndex) {
      case 0: {
        return getConstraintLayout();
      }
      case 1: {
        return getRelativeLayout();
      }
      case 2: {
        return (SwipeRefreshLayout) rootLayout;
      }
      case 3: {
        return getConstraintLayout();
      }
      case 4: {
        return (CardView) rootLayout;
      }
      case 5: {
        return getConstraintLayout();
      }
      default: {
        return getRelativeLayout();
      }
    }
  }

  /**
   * Both branches cast rootRelative. That field is a RelativeLayout for indexes 0, 1, 2, 4 and 6,
   * but index 5 stored a LinearLayout and index 3 an EditTextLocalized, so the cast fails for
   * those two.
   */
  @NonNull
  public final RelativeLayout getRelativeLayout() {
    switch (layoutIndex) {
      case 1: {
        return (RelativeLayout) rootRelative;
      }
      default: {
        return (RelativeLayout) rootRelative;
      }
    }
  }

  /**
   * Every branch casts rootLayout, which is a ConstraintLayout only for indexes 0, 3 and 5. The
   * others hold a CoordinatorLayout, SwipeRefreshLayout, CardView or ImageView there.
   */
  @NonNull
  public final ConstraintLayout getConstraintLayout() {
    switch (layoutIndex) {
      case 0: {
        return (ConstraintLayout) rootLayout;
      }
      case 3: {
        return (ConstraintLayout) rootLayout;
      }
      default: {
        return (ConstraintLayout) rootLayout;
      }
    }
  }

  /**
   * Inflates without attaching to parent, which only supplies layout parameters, then looks up
   * seven children in the order the index 5 constructor takes them.
   */
  @NonNull
  public static VideoVerticalPagerBinding inflateVideoPager(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // id tracks the lookup in progress so the error names the one that failed. For example, if
    // allTab and btnCapture are found but iv_arrow_down is not, the message uses that ID's
    // resource name.
    int id;
    View view = inflater.inflate(R.layout.video_vertical_pager, parent, false);
    missingId: {
      id = R.id.allTab;
      TextView allTab = (TextView) ViewBindings.findChildViewById(view, id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      ImageView btnCapture = (ImageView) ViewBindings.findChildViewById(view, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.trendingTab;
      TextView trendingTab = (TextView) ViewBindings.findChildViewById(view, id);
      if (trendingTab == null) {
        break missingId;
      }

      id = R.id.videoVerticalPager;
      VerticalViewPager1 videoVerticalPager = (VerticalViewPager1) ViewBindings.findChildViewById(view, id);
      if (videoVerticalPager == null) {
        break missingId;
      }

      // allTab fills contentView, btnCapture arrowImage, iv_arrow_down recyclerTop, iv_arrow_up
      // recyclerBottom, tabLayout rootRelative, trendingTab bottomRelative and the pager tabText.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new VideoVerticalPagerBinding((ConstraintLayout) view, allTab, btnCapture, ivArrowDown,
          ivArrowUp, tabLayout, trendingTab, videoVerticalPager);
    }
    // Reached only through a break after a lookup returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
