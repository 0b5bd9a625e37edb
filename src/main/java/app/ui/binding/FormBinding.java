/*
 * Holds direct references to the views of one form screen, built around a root ConstraintLayout
 * that also contains text fields, input layouts, images, progress bars, labels, panels and a
 * footer. A caller builds it by passing every view to the constructor, and the public final fields
 * then stay fixed for the binding's lifetime. getRoot hands the root back to code that works with
 * any ViewBinding. No lookup, inflation or null check happens here, so each field is exactly what
 * the caller supplied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrolix.base.custom_view.TextInputEditTextLocalized;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrevik.common.custom_views.TextViewLocalized;

/**
 * Implementing ViewBinding lets generic code ask for the root without knowing this concrete
 * layout; everything else in the class is plain field storage.
 */
public final class FormBinding implements ViewBinding {
    /**
     * Also the value getRoot returns, so it must be the outermost view of the layout that the
     * other fields come from.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final CheckBox checkBox;
    public final ConstraintLayout contentLayout;
    public final TextViewLocalized titleText;
    public final TextInputEditText editText;
    public final TextInputEditTextLocalized firstInputText;
    public final TextInputEditTextLocalized secondInputText;
    public final TextInputEditTextLocalized thirdInputText;
    public final FrameLayout buttonHolder;
    /**
     * A ConstraintLayout Group sets visibility for all the views it references as one unit, so
     * changing firstGroup or secondGroup changes the visibility of every view it lists.
     */
    public final Group firstGroup;
    public final Group secondGroup;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final TextViewLocalized firstLabel;
    public final TextViewLocalized secondLabel;
    public final LinearLayout actionContainer;
    public final ProgressBar firstProgress;
    public final ProgressBar secondProgress;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final ScrollView scrollView;
    public final TextViewLocalized firstMessage;
    public final TextViewLocalized secondMessage;
    public final TextViewLocalized thirdMessage;
    public final ImageView iconImage;
    /**
     * Three input layouts sit beside three localized input texts and one plain editText; which
     * wraps which is decided by the layout, not by this class.
     */
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    public final TextView infoText;
    public final TextViewLocalized firstText;
    public final TextViewLocalized secondText;
    public final TextViewLocalized thirdText;
    public final TextViewLocalized fourthText;
    public final TextViewLocalized fifthText;
    public final TextViewLocalized sixthText;
    public final TextViewLocalized seventhText;
    public final TextViewLocalized eighthText;
    public final TextViewLocalized ninthText;
    /**
     * Typed only as View, so callers need a cast before using anything beyond the base View
     * methods.
     */
    public final View firstView;
    public final View secondView;
    public final ConstraintLayout footerLayout;

    /**
     * Arguments are matched by position, and many neighbours share a type (nine TextViewLocalized
     * texts in a row, for instance), so swapping two of them still compiles but binds the wrong
     * views.
     */
    public FormBinding(ConstraintLayout rootView, LinearLayout topContainer,
            LinearLayout bottomContainer, CheckBox checkBox,
            ConstraintLayout contentLayout, TextViewLocalized titleText,
            TextInputEditText editText, TextInputEditTextLocalized firstInputText,
            TextInputEditTextLocalized secondInputText,
            TextInputEditTextLocalized thirdInputText,
            FrameLayout buttonHolder, Group firstGroup,
            Group secondGroup, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage,
            ImageView fourthImage, TextViewLocalized firstLabel,
            TextViewLocalized secondLabel, LinearLayout actionContainer,
            ProgressBar firstProgress, ProgressBar secondProgress,
            RelativeLayout firstPanel, RelativeLayout secondPanel,
            ScrollView scrollView, TextViewLocalized firstMessage,
            TextViewLocalized secondMessage, TextViewLocalized thirdMessage,
            ImageView iconImage, TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
            TextView infoText, TextViewLocalized firstText,
            TextViewLocalized secondText, TextViewLocalized thirdText,
            TextViewLocalized fourthText, TextViewLocalized fifthText,
            TextViewLocalized sixthText, TextViewLocalized seventhText,
            TextViewLocalized eighthText, TextViewLocalized ninthText,
            View firstView, View secondView, ConstraintLayout footerLayout) {
        // Each assignment stores the reference as given; a null argument leaves its field null,
        // and any later use of that field throws.
        this.rootView = rootView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.editText = editText;
        this.firstInputText = firstInputText;
        this.secondInputText = secondInputText;
        this.thirdInputText = thirdInputText;
        this.buttonHolder = buttonHolder;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.actionContainer = actionContainer;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.scrollView = scrollView;
        this.firstMessage = firstMessage;
        this.secondMessage = secondMessage;
        this.thirdMessage = thirdMessage;
        this.iconImage = iconImage;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.infoText = infoText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.footerLayout = footerLayout;
    }

    /**
     * getRoot returns the stored field rather than searching the hierarchy, so its answer never
     * changes after construction.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
