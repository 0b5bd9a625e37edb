package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchCardLayout;

/**
 * Binding for the scratch card screen. It holds the root, a Lottie animation, three circular
 * merchant images, a ScratchCardLayout and the text fields.
 */
public final class ScratchCardBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LottieAnimationView animation;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final CircleImageView merchant1;
    public final CircleImageView merchant2;
    public final CircleImageView merchant3;
    /**
     * included is the binding of an included retry layout, so its views are reached through it.
     */
    public final LayoutRetryBinding included;
    public final RelativeLayout merchantLay;
    public final RelativeLayout panelHeader;
    public final RelativeLayout bottomPanel;
    public final RelativeLayout contentPanel;
    public final RelativeLayout footerPanel;
    /**
     * ScratchCardLayout is the custom view hosting the scratch area.
     */
    public final ScratchCardLayout scratchCard;
    public final TextViewLocalized body;
    public final TextViewLocalized btnExtra;
    public final TextViewLocalized caption;
    public final TextViewLocalized codeText;
    public final TextViewLocalized dateText;
    public final TextViewLocalized footerText;
    public final TextViewLocalized headerBalance;
    public final TextViewLocalized priceText;
    public final TextViewLocalized redeemNoteText;
    public final TextViewLocalized statusText;
    public final TextViewLocalized title;
    public final TextViewLocalized value;
    public final TextViewLocalized subtitle;
    public final TextViewLocalized messageText;
    /**
     * A positional constructor with many same-typed parameters, sixteen TextViewLocalized and five
     * RelativeLayout. Reordering arguments compiles but binds the wrong views.
     */
    public ScratchCardBinding(RelativeLayout rootView, LottieAnimationView animation,
            ImageView firstIcon, ImageView secondIcon,
            CircleImageView merchant1, CircleImageView merchant2,
            CircleImageView merchant3, LayoutRetryBinding included,
            RelativeLayout merchantLay, RelativeLayout panelHeader,
            RelativeLayout bottomPanel, RelativeLayout contentPanel,
            RelativeLayout footerPanel, ScratchCardLayout scratchCard,
            TextViewLocalized body, TextViewLocalized btnExtra,
            TextViewLocalized caption, TextViewLocalized codeText,
            TextViewLocalized dateText, TextViewLocalized footerText,
            TextViewLocalized headerBalance, TextViewLocalized priceText,
            TextViewLocalized redeemNoteText, TextViewLocalized statusText,
            TextViewLocalized title, TextViewLocalized value,
            TextViewLocalized subtitle, TextViewLocalized messageText) {
        // Fields are assigned in parameter order with no validation.
        this.rootView = rootView;
        this.animation = animation;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.merchant1 = merchant1;
        this.merchant2 = merchant2;
        this.merchant3 = merchant3;
        this.included = included;
        this.merchantLay = merchantLay;
        this.panelHeader = panelHeader;
        this.bottomPanel = bottomPanel;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.scratchCard = scratchCard;
        this.body = body;
        this.btnExtra = btnExtra;
        this.caption = caption;
        this.codeText = codeText;
        this.dateText = dateText;
        this.footerText = footerText;
        this.headerBalance = headerBalance;
        this.priceText = priceText;
        this.redeemNoteText = redeemNoteText;
        this.statusText = statusText;
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
