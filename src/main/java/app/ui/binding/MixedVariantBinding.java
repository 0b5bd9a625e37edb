/*
 * Holds the views of four different layouts, with groupLayoutID recording which constructor ran.
 * Value 2 marks the RelativeLayout-rooted layout, and 3, 0 and 1 mark the three rooted at a
 * ConstraintLayout. Broad field types let each constructor store its own widgets, and a field's
 * name says nothing about its content in a given variant. getRoot returns rootPanel for variant 2
 * and otherwise goes through getGroupLayout, which casts groupLayout to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jalnefen.inputmethod.payboard.utils.SmartTextView;

public final class MixedVariantBinding implements ViewBinding {
    /**
     * Set once per constructor to a value from 0 to 3; getRoot branches on it to pick the root.
     */
    public final int groupLayoutID;
    public final RelativeLayout rootPanel;
    public final ViewGroup groupLayout;
    public final View dividerView;
    public final View listView;
    public final ImageView iconView;
    public final View badgeView;
    public final View labelView;
    public final View contentView;
    public final View sideView;
    public final View infoView;
    public final View actionView;
    public final View extraView;
    public final View captionView;
    /**
     * Object rather than View because variant 1 stores a ProgressBarBinding here, a binding and
     * not a view. The other variants store a TextViewLocalized, a RelativeLayout or a
     * LinearLayout.
     */
    public final Object holderView;
    public final TextView counterText;
    public final View footerView;

    /**
     * Variant 2: the root is the RelativeLayout rootPanel, and groupLayout receives a second
     * RelativeLayout rather than a ConstraintLayout.
     */
    public MixedVariantBinding(RelativeLayout rootPanel, RelativeLayout groupLayout, View dividerView, View listView,
                               ImageView iconView, ProgressBar badgeView, ProgressBar labelView, RecyclerView contentView,
                               RelativeLayout sideView, RelativeLayout infoView, RelativeLayout actionView,
                               TextViewLocalized extraView, TextViewLocalized captionView, TextViewLocalized holderView,
                               TextViewLocalized counterText, RelativeLayout footerView) {
        this.groupLayoutID = 2;
        this.rootPanel = rootPanel;
        this.groupLayout = groupLayout;
        this.dividerView = dividerView;
        this.listView = listView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.contentView = contentView;
        this.sideView = sideView;
        this.infoView = infoView;
        this.actionView = actionView;
        this.extraView = extraView;
        this.captionView = captionView;
        this.holderView = holderView;
        this.counterText = counterText;
        this.footerView = footerView;
    }

    public final ConstraintLayout getGroupLayout() {
        // Every branch makes the same cast, so the result depends only on groupLayout holding a
        // ConstraintLayout, which is the case for variants 0, 1 and 3. For variant 2, use
        // rootPanel instead, as getRoot does.
        int variant = groupLayoutID;
        ViewGroup group = groupLayout;
        switch (variant) {
            case 0:
                return (ConstraintLayout) group;
            case 1:
                return (ConstraintLayout) group;
            default:
                return (ConstraintLayout) group;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 2 is the only case that returns rootPanel; 0, 1, 3 and any unknown value go
        // through getGroupLayout. For example, a binding from the second constructor has
        // groupLayoutID 3 and returns its ConstraintLayout ctMyFamilyTree.
        switch (groupLayoutID) {
            case 0:
                return getGroupLayout();
            case 1:
                return getGroupLayout();
            case 2:
                return rootPanel;
            default:
                return getGroupLayout();
        }
    }

    /**
     * Variant 3: rootPanel receives a RelativeLayout that is not the root here, and groupLayout
     * holds the ConstraintLayout root.
     */
    public MixedVariantBinding(ConstraintLayout ctMyFamilyTree, TextViewLocalized tvTotalMembers, ButtonLocalized buttAddMember,
                               TextViewLocalized tvRewards, TextViewLocalized tvLevel, TextViewLocalized tvProfileName,
                               ImageView ivRoot, TextViewLocalized tvAddMemberSub, EditTextLocalized etGotoSetting,
                               TextViewLocalized tvFamilyTree, TextViewLocalized tvProductDetail,
                               RelativeLayout rlTenXCustomErrTop, RelativeLayout rlCustomErrCont, TextViewLocalized tvProductName,
                               TextViewLocalized ctSubscribeNow, TextViewLocalized rlRewardCont) {
        this.groupLayoutID = 3;
        this.groupLayout = ctMyFamilyTree;
        this.listView = tvTotalMembers;
        this.badgeView = buttAddMember;
        this.labelView = tvRewards;
        this.contentView = tvLevel;
        this.sideView = tvProfileName;
        this.iconView = ivRoot;
        this.infoView = tvAddMemberSub;
        this.actionView = etGotoSetting;
        this.extraView = tvFamilyTree;
        this.captionView = tvProductDetail;
        this.rootPanel = rlTenXCustomErrTop;
        this.holderView = rlCustomErrCont;
        this.counterText = tvProductName;
        this.dividerView = ctSubscribeNow;
        this.footerView = rlRewardCont;
    }

    /**
     * Variant 0: parameters already carry the field names, and listView receives a second
     * ConstraintLayout apart from the root in groupLayout.
     */
    public MixedVariantBinding(ConstraintLayout groupLayout, TextView badgeView, FrameLayout sideView, ImageView iconView,
                               ImageView actionView, LinearLayout holderView, ConstraintLayout listView,
                               RelativeLayout rootPanel, FrameLayout infoView, SmartTextView counterText, TextView labelView,
                               TextView contentView, View dividerView, ImageView extraView, CardView footerView,
                               ImageView captionView) {
        this.groupLayoutID = 0;
        this.groupLayout = groupLayout;
        this.badgeView = badgeView;
        this.sideView = sideView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.holderView = holderView;
        this.listView = listView;
        this.rootPanel = rootPanel;
        this.infoView = infoView;
        this.counterText = counterText;
        this.labelView = labelView;
        this.contentView = contentView;
        this.dividerView = dividerView;
        this.extraView = extraView;
        this.footerView = footerView;
        this.captionView = captionView;
    }

    /**
     * Variant 1: groupLayout holds the ConstraintLayout root, and holderView takes a nested
     * ProgressBarBinding.
     */
    public MixedVariantBinding(ConstraintLayout cl, RecyclerView rvSteps, TextView tvCircleNumCurrentStep,
                               TextViewLocalized tvStepTitle, FloatingActionButton reportIssue, EditTextLocalized etNoQues,
                               TextViewLocalized tvOpenShopPopUpCounter, View divider, ImageView ivNextStepInActive, ButtonLocalized buttSubmit,
                               CircleImageView ivPrevious, ProgressBarBinding progressBarContainer, TextViewLocalized tvStepCountText,
                               FrameLayout moreOptions, EditTextLocalized etStateCard, RelativeLayout rlBlurredBg) {
        this.groupLayoutID = 1;
        this.groupLayout = cl;
        this.listView = rvSteps;
        this.badgeView = tvCircleNumCurrentStep;
        this.labelView = tvStepTitle;
        this.contentView = reportIssue;
        this.infoView = etNoQues;
        this.actionView = tvOpenShopPopUpCounter;
        this.dividerView = divider;
        this.iconView = ivNextStepInActive;
        this.extraView = buttSubmit;
        this.captionView = ivPrevious;
        this.holderView = progressBarContainer;
        this.counterText = tvStepCountText;
        this.sideView = moreOptions;
        // footerView and infoView both hold EditTextLocalized inputs in this variant, while other
        // variants store layouts or text views there.
        this.footerView = etStateCard;
        this.rootPanel = rlBlurredBg;
    }
}
