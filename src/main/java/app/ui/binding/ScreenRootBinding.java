/*
 * Holds the views of one screen layout whose root is a ConstraintLayout, plus two nested bindings
 * from this package for included sections. The constructor only stores references, and getRoot
 * returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class ScreenRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircleProgressBar progressBar;
    public final TextView titleText;
    /**
     * A MixedVariantBinding carries its own groupLayoutID, so the included section's root comes
     * from its getRoot rather than from any fixed field.
     */
    public final MixedVariantBinding includedContent;
    /**
     * Likewise, the MultiLayoutBinding3's layoutVariant decides which of its fields holds the
     * included header's root.
     */
    public final MultiLayoutBinding3 includedHeader;
    public final ImageView logoImage;
    public final FrameLayout frameContainer;
    public final LinearLayout listContainer;
    public final RelativeLayout topPanel;
    public final RelativeLayout bottomPanel;
    public final TextView subtitleText;
    public final TextViewLocalized actionText;
    public final TextViewLocalized footerText;

    /**
     * Arguments are stored in parameter order: crtMainReferral becomes rootView and loader becomes
     * progressBar, while the two RelativeLayouts become topPanel and bottomPanel.
     */
    public ScreenRootBinding(ConstraintLayout crtMainReferral, CircleProgressBar loader, TextView tvTitle,
                             MixedVariantBinding includedContent, MultiLayoutBinding3 includedHeader, ImageView logoSplash,
                             FrameLayout layoutParent, LinearLayout llContentBody, RelativeLayout rlNoInternetScreen,
                             RelativeLayout rlExceptionScreen, TextView tvSubTitle, TextViewLocalized tvErrorDesc,
                             TextViewLocalized tvInAppSubTitle) {
        this.rootView = crtMainReferral;
        this.progressBar = loader;
        this.titleText = tvTitle;
        this.includedContent = includedContent;
        this.includedHeader = includedHeader;
        this.logoImage = logoSplash;
        this.frameContainer = layoutParent;
        this.listContainer = llContentBody;
        this.topPanel = rlNoInternetScreen;
        this.bottomPanel = rlExceptionScreen;
        this.subtitleText = tvSubTitle;
        this.actionText = tvErrorDesc;
        this.footerText = tvInAppSubTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
