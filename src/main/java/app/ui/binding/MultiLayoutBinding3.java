/*
 * Holds the views of four layouts in one class; layoutVariant records the constructor used, 1, 0,
 * 2 or 3 in source order. Fields are typed broadly so each constructor can store its own widget
 * types, and their names do not describe what a variant puts in them. getRoot chooses rootLayout
 * for variant 1, containerView as a ConstraintLayout for 0 and 2, and containerView as a
 * CoordinatorLayout for 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.utils.SmartTextView;

public final class MultiLayoutBinding3 implements ViewBinding {
    /**
     * Set once by each constructor; getRoot and getContainerLayout branch on it, so a field's
     * content is only meaningful together with this value.
     */
    public final int layoutVariant;
    public final RelativeLayout rootLayout;
    /**
     * Holds the root for variants 0, 2 and 3, but a BarVisualizer in variant 1, whose root is
     * rootLayout instead.
     */
    public final View containerView;
    public final TextViewLocalized labelView;
    /**
     * Holds an EditTextLocalized in variant 1, a ConstraintLayout in 0 and 2, and an AppBarLayout
     * in 3, so callers must cast by variant.
     */
    public final View inputView;
    public final ImageView imageView;
    public final View overlayView;
    public final View titleView;
    public final View panelView;
    public final View footerView;
    public final View headerView;
    public final View bodyView;
    public final View extraView;
    public final View captionView;
    public final View subtitleView;
    public final View bottomView;

    /**
     * Variant 1: the RelativeLayout rootLayout is the root, while containerView gets the
     * BarVisualizer and bottomView a VideoView.
     */
    public MultiLayoutBinding3(RelativeLayout rootLayout, BarVisualizer containerView, TextViewLocalized labelView,
                               EditTextLocalized inputView, ImageView imageView, ImageView overlayView, ImageView titleView,
                               RelativeLayout panelView, RelativeLayout footerView, RelativeLayout headerView,
                               RelativeLayout bodyView, RelativeLayout extraView, TextViewLocalized captionView,
                               TextViewLocalized subtitleView, VideoView bottomView) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.containerView = containerView;
        this.labelView = labelView;
        this.inputView = inputView;
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.titleView = titleView;
        this.panelView = panelView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.extraView = extraView;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.bottomView = bottomView;
    }

    public final ConstraintLayout getContainerLayout() {
        // Both branches make the same cast, so this works only while containerView holds a
        // ConstraintLayout, as in variants 0 and 2. Variant 3 holds a CoordinatorLayout there and
        // variant 1 a BarVisualizer.
        int variant = this.layoutVariant;
        View container = this.containerView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    @Override
    public final View getRoot() {
        // For example, a binding from the fourth constructor has layoutVariant 3, misses cases 0
        // to 2, and the default branch returns its CoordinatorLayout; any unknown value takes the
        // same branch.
        switch (layoutVariant) {
            case 0:
                return getContainerLayout();
            case 1:
                return rootLayout;
            case 2:
                return getContainerLayout();
            default:
                return (CoordinatorLayout) containerView;
        }
    }

    /**
     * Variant 0: containerView holds the ConstraintLayout root, and rootLayout receives an inner
     * RelativeLayout that getRoot ignores for this variant.
     */
    public MultiLayoutBinding3(ConstraintLayout containerView, SmartTextView titleView, ConstraintLayout inputView,
                               LinearLayout panelView, ButtonLocalized footerView, ImageView imageView, TextView headerView,
                               TextView bodyView, ConstraintLayout overlayView, TextView extraView, TextView captionView,
                               RelativeLayout rootLayout, TextViewLocalized labelView, TextView subtitleView, View bottomView) {
        this.layoutVariant = 0;
        this.containerView = containerView;
        this.titleView = titleView;
        this.inputView = inputView;
        this.panelView = panelView;
        this.footerView = footerView;
        this.imageView = imageView;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.overlayView = overlayView;
        this.extraView = extraView;
        this.captionView = captionView;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.bottomView = bottomView;
    }

    /**
     * Variant 2 follows the same root rule as variant 0, with a RecyclerView stored in overlayView
     * and a FloatingActionButton in headerView.
     */
    public MultiLayoutBinding3(ConstraintLayout containerView, ButtonLocalized footerView, RecyclerView overlayView,
                               SmartTextView titleView, TextViewLocalized labelView, ConstraintLayout inputView,
                               FloatingActionButton headerView, ImageView imageView, ImageView bodyView,
                               RelativeLayout rootLayout, RelativeLayout extraView, EditTextLocalized captionView,
                               LinearLayout panelView, TextViewLocalized subtitleView, TextViewLocalized bottomView) {
        this.layoutVariant = 2;
        this.containerView = containerView;
        this.footerView = footerView;
        this.overlayView = overlayView;
        this.titleView = titleView;
        this.labelView = labelView;
        this.inputView = inputView;
        this.headerView = headerView;
        this.imageView = imageView;
        this.bodyView = bodyView;
        this.rootLayout = rootLayout;
        this.extraView = extraView;
        this.captionView = captionView;
        this.panelView = panelView;
        this.subtitleView = subtitleView;
        this.bottomView = bottomView;
    }

    /**
     * Variant 3: containerView holds the CoordinatorLayout root, and the AppBarLayout,
     * CollapsingToolbarLayout and Toolbar go to inputView, titleView and subtitleView.
     */
    public MultiLayoutBinding3(CoordinatorLayout containerView, AppBarLayout inputView, RelativeLayout rootLayout,
                               CircleProgressBar overlayView, CollapsingToolbarLayout titleView, TextViewLocalized labelView,
                               TextViewLocalized panelView, RelativeLayout footerView, ImageView imageView, ImageView bodyView,
                               RecyclerView extraView, RelativeLayout captionView, TextView headerView, Toolbar subtitleView,
                               ImageView bottomView) {
        this.layoutVariant = 3;
        this.containerView = containerView;
        this.inputView = inputView;
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
        this.titleView = titleView;
        this.labelView = labelView;
        this.panelView = panelView;
        this.footerView = footerView;
        this.imageView = imageView;
        this.bodyView = bodyView;
        this.extraView = extraView;
        this.captionView = captionView;
        this.headerView = headerView;
        this.subtitleView = subtitleView;
        this.bottomView = bottomView;
    }
}
