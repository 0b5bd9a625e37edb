package org.jalnefen.inputmethod.payboard.utils.scratchCard;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;
import com.elrevik.common.models.ScratchCardProductResponse;
import com.elrevik.common.models.scratch_card.CardStatus;
import com.elrevik.common.models.scratch_card.RedeemRewardDTO;
import com.elrevik.common.models.scratch_card.ScratchcardDTO;
import com.elrevik.common.rest.PayBoardApi;

import java.util.Locale;

import app.background.StringResolver;
import app.ui.binding.ListItemBinding;
import com.elrevik.common.custom_views.TextViewLocalized;
import scratchcard.FutureScratchClickListener;
import scratchcard.ScratchRequestCallback;
import network.RetrofitProvider;
import scratchcard.ScratchCardListener;

import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

/**
 * A future scratch card of the daily-luck row: a discount on a product that the user unlocks by
 * scratching. Extras: "scratchCardDTO" (the card, also in AppUtils3.scratchCard), "id" (the reward
 * id) and "position" (the card's place in the row). Scratching redeems the card, which starts the
 * offer's countdown (offerEndTimeMillis from the answer); the product is shown with the card's
 * discount taken off its price, and the buy button runs the card's action. The caller gets
 * RESULT_OK once the card was redeemed or used.
 */
public class FutureScratchTransparentActivity extends BaseActivity implements ScratchCardListener {

    /** The mall's home page, opened by the "shop more" link. */
    public static final String MALL_URL = "https://www.shop.example/#/";

    public ScratchcardDTO scratchCard;
    public Long rewardId;
    public int position;
    public boolean isRevealed;
    /** The code the daily-luck row's hosts start this screen with when they wait for its result. */
    public static final int REQUEST_CODE = 888;
    /** The views its handlers (`scratchcard.FutureScratchClickListener`, `ScratchRequestCallback`) read. */
    public ListItemBinding binding;

    public ScratchCardLayout scratchCardLayout;
    public LottieAnimationView confettiView;
    public TextView hintView;
    public ImageView rewardIconView;
    public TextView rewardValueView;
    public TextView messageView;
    public View productLayout;
    public ImageView productImageView;
    public TextView productNameView;
    public TextView mrpView;
    public TextView priceView;
    public TextView cashbackView;
    public TextView validityView;
    public TimerTextView timerView;
    public Button actionView;
    public TextView shopView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_future_scratch_card);
        scratchCardLayout = findViewById(R.id.futureScratchCard);
        confettiView = findViewById(R.id.lottieFutureConfetti);
        hintView = findViewById(R.id.tvFutureScratchHint);
        rewardIconView = findViewById(R.id.ivFutureRewardIcon);
        rewardValueView = findViewById(R.id.tvFutureRewardValue);
        messageView = findViewById(R.id.tvFutureDisplayMessage);
        productLayout = findViewById(R.id.llFutureProduct);
        productImageView = findViewById(R.id.ivFutureProduct);
        productNameView = findViewById(R.id.tvFutureProductName);
        mrpView = findViewById(R.id.tvFutureProductMrp);
        priceView = findViewById(R.id.tvFutureProductPrice);
        cashbackView = findViewById(R.id.tvFutureCashback);
        validityView = findViewById(R.id.tvFutureValidity);
        timerView = findViewById(R.id.tvFutureOfferTimer);
        actionView = findViewById(R.id.btnFutureAction);
        shopView = findViewById(R.id.tvFutureShop);
        progressBar = findViewById(R.id.pbFutureRedeem);
        binding = new ListItemBinding(findViewById(R.id.rlFutureScratchRoot), rewardIconView, productImageView, null,
                (LinearLayout) productLayout, null, null, null, null, null, null, (TextViewLocalized) priceView,
                null, null, null, (TextViewLocalized) validityView, null);
        binding.productLayout = (LinearLayout) productLayout;
        binding.purchaseButton = findViewById(R.id.tvFuturePurchase);
        binding.purchaseButton.setOnClickListener(new FutureScratchClickListener(this, 3));
        productLayout.setOnClickListener(new FutureScratchClickListener(this, 4));
        findViewById(R.id.tvFutureScratchClose).setOnClickListener(new FutureScratchClickListener(this, 1));

        Intent intent = getIntent();
        scratchCard = (ScratchcardDTO) intent.getSerializableExtra("scratchCardDTO");
        if (scratchCard == null) {
            scratchCard = AppUtils3.scratchCard;
        }
        Object id = intent.getExtras() != null ? intent.getExtras().get("id") : null;
        rewardId = id instanceof Number ? ((Number) id).longValue() : null;
        position = intent.getIntExtra("position", 0);
        if (scratchCard == null) {
            finish();
            return;
        }

        bindCard();
        showProduct(scratchCard.getScratchCardProductResponse());
        shopView.setOnClickListener(new FutureScratchClickListener(this, 2));
        if (scratchCard.getCardStatus() == CardStatus.VISIBLE) {
            // Redeemed before: the card is uncovered and its offer counts down.
            isRevealed = true;
            scratchCardLayout.setScratchEnabled(false);
            hintView.setVisibility(View.GONE);
            showOffer();
        } else {
            scratchCardLayout.setScratchDrawable(ContextCompat.getDrawable(this, R.drawable.scratch_yellow));
            scratchCardLayout.setScratchListener(this);
            scratchCardLayout.setScratchWidthDip(org.jalnefen.inputmethod.payboard.utils.merged.h_2.s(40, this));
            scratchCardLayout.setRevealFullAtPercent(25);
            scratchCardLayout.setScratchEnabled(true);
            scratchCardLayout.initScratch();
        }
    }

    /** Under the cover: the discount's icon and value and the card's message. */
    private void bindCard() {
        String icon = !TextUtils.isEmpty(scratchCard.getRewardIcon()) ? scratchCard.getRewardIcon() : scratchCard.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            AppUtils.loadImage(this, rewardIconView, icon);
        }
        rewardValueView.setText(scratchCard.getRewardValue());
        messageView.setText(!TextUtils.isEmpty(scratchCard.getOfferDescription())
                ? scratchCard.getOfferDescription() : scratchCard.getDisplayMessage());
    }

    /**
     * The card's product. When the card carries a discount and the product none of its own, the
     * card's discount comes off the paid amount (never below 0).
     */
    public void showProduct(ScratchCardProductResponse product) {
        if (product == null) {
            productLayout.setVisibility(View.GONE);
            return;
        }
        productLayout.setVisibility(View.VISIBLE);
        productNameView.setText(product.getProductName());
        if (product.getItemMediaDTOList() != null && !product.getItemMediaDTOList().isEmpty()) {
            AppUtils.loadImage(this, productImageView, product.getItemMediaDTOList().get(0).getMediaUrl());
        }
        if (product.getMrp() != null) {
            mrpView.setText(localizedString(R.string.rs_symbol) + formatAmount(product.getMrp()));
            mrpView.setPaintFlags(mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        double cardDiscount = scratchCard.getAmountDiscount();
        Double productDiscount = product.getAmountDiscount();
        Double paidAmount = product.getFinalPaidAmount();
        if (cardDiscount > 0.0 && (productDiscount == null || productDiscount <= 0.0) && paidAmount != null) {
            paidAmount = Math.max(0.0, paidAmount - cardDiscount);
            scratchCard.setScratchCardProductResponse(product);
        }
        if (paidAmount != null) {
            priceView.setText(localizedString(R.string.rs_symbol) + formatAmount(paidAmount));
        }
        if (!TextUtils.isEmpty(product.getCashBackMessage())) {
            cashbackView.setVisibility(View.VISIBLE);
            cashbackView.setText(product.getCashBackMessage());
        }
    }

    /** The "scratch here" hint goes once scratching has started. */
    @Override
    public void onLayoutChanged(ScratchCardLayout layout, int percent) {
        if (percent > 1) {
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCardReset() {
        isRevealed = false;
    }

    @Override
    public void onCardRevealed() {
        isRevealed = true;
        onRevealed();
    }

    public void onRevealed() {
        scratchCardLayout.setScratchEnabled(false);
        confettiView.setAnimation(R.raw.confetti_star);
        confettiView.playAnimation();
        redeem();
        showOffer();
    }

    /** Redeems the card; on success the offer's end time comes from the answer and the timer starts. */
    public void redeem() {
        if (!AppUtils.isNetworkAvailable(this)) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.error),
                    localizedString(R.string.no_internet_message));
            return;
        }
        RedeemRewardDTO request = new RedeemRewardDTO();
        request.setId(rewardId);
        // ScratchRequestCallback kind 1: on success the stored card's end time and the countdown.
        RetrofitProvider.getClient(this).create(PayBoardApi.class).redeemScratchReward(request)
                .enqueue(new ScratchRequestCallback(this, 1));
    }

    /** The product could not be loaded (ScratchRequestCallback kind 0): its row goes. */
    public void onProductFailed() {
        productLayout.setVisibility(View.GONE);
    }

    /** The unlocked offer: its countdown and the button that uses it. */
    public void showOffer() {
        if (scratchCard.getOfferEndTimeMillis() > System.currentTimeMillis()) {
            validityView.setVisibility(View.VISIBLE);
            timerView.setVisibility(View.VISIBLE);
            timerView.setTimerForScratchCard(scratchCard.getOfferEndTimeMillis(), true, validityView, priceView,
                    null, scratchCard.getOfferValidityText());
        }
        if (scratchCard.getType() != null) {
            actionView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(scratchCard.getButtonName())) {
                actionView.setText(scratchCard.getButtonName());
            }
            actionView.setOnClickListener(new FutureScratchClickListener(this, 0));
        }
    }

    private static String formatAmount(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
    }

    private String localizedString(int resId) {
        String text = StringResolver.getString(resId, this);
        return text == null ? "" : text.replace("\\n", "\n");
    }
}
