/*
 * Holds the views of a trade layout that comes in two shapes. Both constructors fill the same
 * field names, but header, secondaryView and footer receive different view classes in each, and
 * variant records which shape was supplied, 0 or 1. Callers that need more than a plain View from
 * those three fields check variant before casting. getRoot returns rootView for either shape.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class TradeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ButtonLocalized button;
    public final ImageView icon;
    public final LinearLayout container;
    public final RelativeLayout panelTop;
    public final RelativeLayout panelBottom;
    public final TextViewLocalized actionText;
    public final TextViewLocalized hintText;
    public final TextViewLocalized labelText;
    public final TextViewLocalized statusText;
    public final TextViewLocalized subtitleText;
    public final TextViewLocalized titleText;
    public final TextViewLocalized valueText;

    /**
     * Typed as View so both constructors can store their different classes here: a
     * RoundedImageView under variant 0 and a RelativeLayout under variant 1.
     */
    public final View header;
    /**
     * An ImageView under variant 0 and an EditTextLocalized under variant 1.
     */
    public final View secondaryView;
    /**
     * A LinearLayout under variant 0 and a TextViewLocalized under variant 1; setting text on
     * footer, for instance, needs a check that variant is 1 and a cast first.
     */
    public final View footer;
    public TradeBinding(ConstraintLayout rootView, ButtonLocalized button,
            ImageView icon, RoundedImageView header,
            ImageView secondaryView, LinearLayout container,
            LinearLayout footer, RelativeLayout panelTop,
            RelativeLayout panelBottom, TextViewLocalized titleText,
            TextViewLocalized subtitleText, TextViewLocalized valueText,
            TextViewLocalized actionText, TextViewLocalized hintText,
            TextViewLocalized labelText, TextViewLocalized statusText) {
        // Variant 0 marks this parameter order. The two overloads differ in order as well as
        // types, and Java tells them apart at the third parameter: ImageView here against
        // EditTextLocalized in the other.
        this.variant = 0;
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.header = header;
        this.secondaryView = secondaryView;
        this.container = container;
        this.footer = footer;
        this.panelTop = panelTop;
        this.panelBottom = panelBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.statusText = statusText;
    }

    public TradeBinding(ConstraintLayout rootView, ButtonLocalized button,
            EditTextLocalized secondaryView, ImageView icon,
            LinearLayout container, RelativeLayout panelTop,
            RelativeLayout panelBottom, RelativeLayout header,
            TextViewLocalized titleText, TextViewLocalized subtitleText,
            TextViewLocalized valueText, TextViewLocalized actionText,
            TextViewLocalized hintText, TextViewLocalized labelText,
            TextViewLocalized statusText, TextViewLocalized footer) {
        // Variant 1 marks the second shape, whose argument order puts secondaryView third and
        // footer last.
        this.variant = 1;
        this.rootView = rootView;
        this.button = button;
        this.secondaryView = secondaryView;
        this.icon = icon;
        this.container = container;
        this.panelTop = panelTop;
        this.panelBottom = panelBottom;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        switch (variant){
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Declared after the constructors but still final, so every constructor must assign it exactly
     * once, as both do.
     */
    public final int variant;
}
