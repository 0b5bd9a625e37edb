/*
 * Holds the views of three unrelated layouts in one class, with layoutVariant telling which
 * constructor filled the fields. Fields are typed as View, ViewGroup or Object so each constructor
 * can store its own widget types, and their names do not describe what a given variant puts in
 * them. getRoot reads layoutVariant to pick the field holding that variant's root and casts it
 * back. Callers must know the variant before casting any field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.utils.SmartTextView;

public final class FormVariantBinding implements ViewBinding {
    public final int layoutVariant;
    public final ViewGroup firstContainer;
    /**
     * Typed as Object because variant 0 stores a MultiLayoutBinding2 binding here rather than a
     * view, while variant 2 stores a ProgressBar and variant 1 a RecyclerView.
     */
    public final Object includedBinding;
    public final ImageView leadingImage;
    public final TextViewLocalized titleView;
    public final ImageView trailingImage;
    public final View innerView;
    public final ViewGroup secondContainer;
    public final View thirdContainer;
    public final View fourthContainer;
    public final RelativeLayout contentPanel;
    public final View inputLayout;
    public final View captionView;
    public final ViewGroup bottomContainer;
    public final View overlayView;
    public final TextView messageView;
    public final View statusImage;
    public final View helperView;

    /**
     * Variant 0; the LinearLayout passed as firstContainer is the root that getRoot returns.
     */
    public FormVariantBinding(LinearLayout firstContainer, MultiLayoutBinding2 includedBinding, ImageView leadingImage,
                              TextViewLocalized titleView, ImageView trailingImage, SmartTextView innerView,
                              LinearLayout secondContainer, LinearLayout thirdContainer, LinearLayout fourthContainer,
                              RelativeLayout contentPanel, TextView inputLayout, TextView captionView,
                              ConstraintLayout bottomContainer, FrameLayout overlayView, TextView messageView,
                              ImageView statusImage, TextView helperView) {
        this.layoutVariant = 0;
        this.firstContainer = firstContainer;
        this.includedBinding = includedBinding;
        this.leadingImage = leadingImage;
        this.titleView = titleView;
        this.trailingImage = trailingImage;
        this.innerView = innerView;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.contentPanel = contentPanel;
        this.inputLayout = inputLayout;
        this.captionView = captionView;
        this.bottomContainer = bottomContainer;
        this.overlayView = overlayView;
        this.messageView = messageView;
        this.statusImage = statusImage;
        this.helperView = helperView;
    }

    @Override
    public final View getRoot() {
        // Each branch casts the field that its variant's constructor filled with that exact type:
        // firstContainer as a LinearLayout for 0, fourthContainer as a CoordinatorLayout for 1,
        // and bottomContainer as a ConstraintLayout for 2. The choice must follow the variant,
        // since in variant 1 bottomContainer holds a RelativeLayout and firstContainer a non-root
        // LinearLayout.
        switch (layoutVariant) {
            case 0:
                return (LinearLayout) firstContainer;
            case 1:
                return (CoordinatorLayout) fourthContainer;
            default:
                return (ConstraintLayout) bottomContainer;
        }
    }

    /**
     * Variant 2: the ConstraintLayout root goes into bottomContainer, while firstContainer
     * receives a CardView and thirdContainer a TextInputEditText.
     */
    public FormVariantBinding(ConstraintLayout ctProductImgCardPair, CardView cvParent, ConstraintLayout ctContainer,
                              TextInputEditText etQty, ImageView ivEsdIcon, ImageView ivIcon, ImageView ivDeleteItem,
                              ImageView ivParent, ProgressBar progressBar, ProgressBar progressOrderItem, RelativeLayout clProductImgCardPair,
                              TextInputLayout tiOrderAmount, TextViewLocalized tvName, TextViewLocalized tvPrice, TextViewLocalized tvProductName,
                              TextViewLocalized tvOrderedProdList, TextViewLocalized tvSeeDetails) {
        this.layoutVariant = 2;
        this.bottomContainer = ctProductImgCardPair;
        this.firstContainer = cvParent;
        this.secondContainer = ctContainer;
        this.thirdContainer = etQty;
        this.leadingImage = ivEsdIcon;
        this.trailingImage = ivIcon;
        this.statusImage = ivDeleteItem;
        this.fourthContainer = ivParent;
        // A ProgressBar lands in includedBinding here, so variant 2 callers cast it from Object.
        this.includedBinding = progressBar;
        this.innerView = progressOrderItem;
        this.contentPanel = clProductImgCardPair;
        this.inputLayout = tiOrderAmount;
        this.titleView = tvName;
        this.captionView = tvPrice;
        this.messageView = tvProductName;
        this.helperView = tvOrderedProdList;
        this.overlayView = tvSeeDetails;
    }

    /**
     * Variant 1: the CoordinatorLayout root goes into fourthContainer, and the other views are
     * spread over fields in an order unrelated to their parameter positions.
     */
    public FormVariantBinding(CoordinatorLayout cl, RecyclerView rvSideMenu, RelativeLayout rlCaptionContainer,
                              CardView cardHelpAnswers, ImageView ivEmptyViewPic, FloatingActionButton ivErrorAct, FloatingActionButton overlay,
                              ImageView ivCheckAnswer, TextViewLocalized tvCaption, LinearLayout llProgressBar, LinearLayout llViewContainer,
                              TextViewLocalized tvEmptyMessage, RelativeLayout rlBlurredBg2, RelativeLayout rlFooterButtons, EditTextLocalized etRetype,
                              LinearLayout errMsg, TextView tvToolTip) {
        this.layoutVariant = 1;
        this.fourthContainer = cl;
        this.includedBinding = rvSideMenu;
        this.contentPanel = rlCaptionContainer;
        this.statusImage = cardHelpAnswers;
        this.leadingImage = ivEmptyViewPic;
        this.innerView = ivErrorAct;
        this.captionView = overlay;
        this.trailingImage = ivCheckAnswer;
        this.titleView = tvCaption;
        this.firstContainer = llProgressBar;
        this.secondContainer = llViewContainer;
        this.messageView = tvEmptyMessage;
        this.helperView = rlBlurredBg2;
        this.bottomContainer = rlFooterButtons;
        this.overlayView = etRetype;
        this.thirdContainer = errMsg;
        // inputLayout receives a TextView here, while variant 2 put a TextInputLayout there, so
        // View is the only type both share.
        this.inputLayout = tvToolTip;
    }
}
