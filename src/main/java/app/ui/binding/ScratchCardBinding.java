/*
 * Binds the views of a scratch-card screen to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up each required child by id, fails fast with
 * the id's resource name if one is absent, then casts every found view and hands them, plus a
 * nested retry binding, to the constructor. getRoot then returns the root RelativeLayout. The id
 * array in bind and the constructor's parameter list must stay in the same order, because views
 * are matched to fields only by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchCardLayout;

public final class ScratchCardBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LottieAnimationView animation;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final CircleImageView merchant1;
    public final CircleImageView merchant2;
    public final CircleImageView merchant3;
    /**
     * Built by LayoutRetryBinding.bind from the view at index 6 (layout_retry) instead of being
     * cast, so the retry layout's own views are reached through it.
     */
    public final LayoutRetryBinding included;
    public final RelativeLayout merchantLay;
    public final RelativeLayout panelHeader;
    public final RelativeLayout bottomPanel;
    public final RelativeLayout contentPanel;
    public final RelativeLayout footerPanel;
    /**
     * Typed as ScratchCardLayout, so the view found under the scratchCard id must be that class or
     * the cast in bind throws.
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

    /** Inflates activity_scratch_weekly_monthly (utils/scratchCard/ScratchTransparentWeeklyMonthly). */
    public static ScratchCardBinding inflate(android.view.LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's root detached,
        // without the root's layout parameters from the XML applied; the caller must attach the
        // returned root to a parent itself.
        return bind(inflater.inflate(com.money91.R.layout.activity_scratch_weekly_monthly, null, false));
    }

    /** Looks up the layout's views in constructor order; a missing one is reported by its id. */
    public static ScratchCardBinding bind(View view) {
        // Index i of this array feeds the constructor argument at the same position after the
        // root. For example, ivWinnerOne, ivWinnerThree and ivWinnerTwo at indices 3, 4 and 5
        // become merchant1, merchant2 and merchant3, and tvScratchClose at index 22 becomes
        // statusText.
        int[] ids = {
                com.money91.R.id.lottieConfetti, com.money91.R.id.ivScratchResult,
                com.money91.R.id.ivScratchHintHand, com.money91.R.id.ivWinnerOne,
                com.money91.R.id.ivWinnerThree, com.money91.R.id.ivWinnerTwo,
                com.money91.R.id.layout_retry, com.money91.R.id.rlWinners,
                com.money91.R.id.rlScratchHint, com.money91.R.id.rlWinnerTwo,
                com.money91.R.id.rlWinnerOne, com.money91.R.id.rlWinnerThree,
                com.money91.R.id.scratchCard, com.money91.R.id.tvWinnerOnePromo,
                com.money91.R.id.tvWinnerTwoPromo, com.money91.R.id.tvWinnerThreePromo,
                com.money91.R.id.tvWinnerThreeName, com.money91.R.id.tvWinnerOneType,
                com.money91.R.id.tvScratchResult, com.money91.R.id.tvWinnerOneName,
                com.money91.R.id.tvWinnerThreeType, com.money91.R.id.tvWinnerTwoType,
                com.money91.R.id.tvScratchClose, com.money91.R.id.tvWinnerOneValue,
                com.money91.R.id.tvWinnerTwoValue, com.money91.R.id.tvWinnerThreeValue,
                com.money91.R.id.tvWinnerTwoName};
        // Holds the view found for each id, index for index; the 27 ids give 27 slots.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the children of view and their descendants, so the root's
            // own id never satisfies a lookup.
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first miss. If ivScratchResult at index 1 were absent, only
            // index 0 would be filled, and the exception would name ivScratchResult without
            // checking the 25 ids after it.
            if (views[i] == null) {
                // getResourceName gives the full resource name, so the message is readable without
                // mapping the integer id back by hand.
                String missingId = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast must match the view's real class: a view of another type under one of these
        // ids throws ClassCastException here, and view itself must be a RelativeLayout.
        return new ScratchCardBinding((RelativeLayout) view, (LottieAnimationView) views[0],
                (ImageView) views[1], (ImageView) views[2], (CircleImageView) views[3],
                (CircleImageView) views[4], (CircleImageView) views[5], LayoutRetryBinding.bind(views[6]),
                (RelativeLayout) views[7], (RelativeLayout) views[8], (RelativeLayout) views[9],
                (RelativeLayout) views[10], (RelativeLayout) views[11], (ScratchCardLayout) views[12],
                (TextViewLocalized) views[13], (TextViewLocalized) views[14], (TextViewLocalized) views[15],
                (TextViewLocalized) views[16], (TextViewLocalized) views[17], (TextViewLocalized) views[18],
                (TextViewLocalized) views[19], (TextViewLocalized) views[20], (TextViewLocalized) views[21],
                (TextViewLocalized) views[22], (TextViewLocalized) views[23], (TextViewLocalized) views[24],
                (TextViewLocalized) views[25], (TextViewLocalized) views[26]);
    }

}
