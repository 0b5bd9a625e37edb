package org.jalnefen.inputmethod.payboard.utils.scratchCard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.money91.R;
import com.elrevik.common.models.scratch_card.CardStatus;
import com.elrevik.common.models.scratch_card.RedeemRewardDTO;
import com.elrevik.common.models.scratch_card.RequestStatus;
import com.elrevik.common.models.scratch_card.Response;
import com.elrevik.common.models.scratch_card.RewardBroadCastDTO;
import com.elrevik.common.models.scratch_card.RewardDTO;
import com.elrevik.common.models.scratch_card.ScratchcardDTO;
import com.elrevik.common.rest.PayBoardApi;

import java.util.Calendar;

import app.background.StringResolver;
import network.RetrofitProvider;
import retrofit2.Call;
import retrofit2.Callback;
import scratchcard.ScratchCardListener;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

/**
 * The scratch card of a reward, shown over the screen that opened it (home, daily luck, the
 * JS-bridge list, the utility card, or the app start when an unscratched card is waiting).
 * Extras: "scratchCardDTO" (the card), "rewardDTO" (its reward), "id" (the reward id) and
 * "normalScratch" (true when opened from the utility card, which has no list row to refresh).
 * Scratching a quarter of the cover reveals the card and redeems the reward; the list row that
 * opened it is refreshed through the "RewardBroadCastDTO" broadcast, and the caller gets RESULT_OK
 * with CLOSE_ACTIVITY once a reward was redeemed.
 */
public class ScratchTransparentActivity extends BaseActivity implements ScratchCardListener {

    public ScratchcardDTO scratchCard;
    public RewardDTO rewardDTO;
    public Long rewardId;
    public boolean normalScratch;

    /** The cover has been scratched off. */
    public boolean isRevealed;
    /** The reward was redeemed: the caller is told when the screen closes. */
    public boolean hasResult;
    /** When the next card can be scratched (from the redeem answer), or null. */
    public Long nextOfferTime;
    /** The reward animation still runs: a redeem answer (CallbackDispatcher kind 17) keeps the next offer for later. */
    public boolean isReady;

    public ScratchCardLayout scratchCardLayout;
    public LottieAnimationView confettiView;
    public ImageView rewardIconView;
    public TextView rewardValueView;
    public TextView messageView;
    public View resultLayout;
    public TextView offerDescriptionView;
    public TextView validityView;
    public TimerTextView offerTimerView;
    public Button actionButton;
    public ProgressBar progressBar;
    public TextView hintView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_transparent);
        scratchCardLayout = findViewById(R.id.scratchCardReward);
        confettiView = findViewById(R.id.lottieScratchConfetti);
        rewardIconView = findViewById(R.id.ivScratchRewardIcon);
        rewardValueView = findViewById(R.id.tvScratchRewardValue);
        messageView = findViewById(R.id.tvScratchDisplayMessage);
        resultLayout = findViewById(R.id.llScratchResult);
        offerDescriptionView = findViewById(R.id.tvScratchOfferDescription);
        validityView = findViewById(R.id.tvScratchValidity);
        offerTimerView = findViewById(R.id.tvScratchOfferTimer);
        actionButton = findViewById(R.id.btnScratchAction);
        progressBar = findViewById(R.id.pbScratchRedeem);
        hintView = findViewById(R.id.tvScratchHint);
        findViewById(R.id.tvScratchCardClose).setOnClickListener(v -> close());

        Intent intent = getIntent();
        scratchCard = (ScratchcardDTO) intent.getSerializableExtra("scratchCardDTO");
        if (scratchCard == null) {
            scratchCard = AppUtils3.scratchCard;
        }
        rewardDTO = (RewardDTO) intent.getSerializableExtra("rewardDTO");
        Object id = intent.getExtras() != null ? intent.getExtras().get("id") : null;
        rewardId = id instanceof Number ? ((Number) id).longValue() : (rewardDTO != null ? rewardDTO.getId() : null);
        normalScratch = intent.getBooleanExtra("normalScratch", false);
        if (scratchCard == null) {
            finish();
            return;
        }

        bindCard();
        if (scratchCard.getCardStatus() == CardStatus.VISIBLE) {
            // Scratched before: the card is shown uncovered with its offer.
            isRevealed = true;
            scratchCardLayout.setScratchEnabled(false);
            hintView.setVisibility(View.GONE);
            showNextOffer();
        } else {
            setUpCover();
        }
    }

    /** What lies under the cover: the reward's icon and value and the card's message. */
    private void bindCard() {
        String icon = !TextUtils.isEmpty(scratchCard.getRewardIcon()) ? scratchCard.getRewardIcon() : scratchCard.getResultIcon();
        if (!TextUtils.isEmpty(icon)) {
            AppUtils.loadImage(this, rewardIconView, icon);
        }
        String value = !TextUtils.isEmpty(scratchCard.getRewardValue()) ? scratchCard.getRewardValue() : scratchCard.getResultValue();
        rewardValueView.setText(value);
        messageView.setText(scratchCard.getDisplayMessage());
    }

    /** The cover is the reward's card picture (a plain scratch cover until it has loaded). */
    private void setUpCover() {
        scratchCardLayout.setScratchDrawable(ContextCompat.getDrawable(this, R.drawable.scratch_blue));
        scratchCardLayout.setScratchListener(this);
        scratchCardLayout.setScratchWidthDip((int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        scratchCardLayout.setRevealFullAtPercent(25);
        scratchCardLayout.setScratchEnabled(true);
        scratchCardLayout.initScratch();
        String cover = rewardDTO != null ? rewardDTO.getCardIcon() : null;
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (!isRevealed) {
                        scratchCardLayout.setScratchDrawable(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // The cover keeps the drawable it already has.
                }
            });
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

    /** The cover is off: celebrate and redeem the reward. */
    public void onRevealed() {
        scratchCardLayout.setScratchEnabled(false);
        confettiView.setAnimation(R.raw.confetti_star);
        confettiView.playAnimation();
        redeem();
    }

    public void redeem() {
        if (!AppUtils.isNetworkAvailable(this)) {
            showRedeemError();
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.error),
                    localizedString(R.string.no_internet_message));
            return;
        }
        RedeemRewardDTO request = new RedeemRewardDTO();
        request.setId(rewardId);
        if (rewardDTO != null && rewardDTO.getApplicationId() != null) {
            request.setApplicationId(rewardDTO.getApplicationId().longValue());
        }
        progressBar.setVisibility(View.VISIBLE);
        RetrofitProvider.getClient(this).create(PayBoardApi.class).redeemScratchReward(request)
                .enqueue(new Callback<Response>() {
                    @Override
                    public void onResponse(@NonNull Call<Response> call, @NonNull retrofit2.Response<Response> response) {
                        if (isFinishing()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        Response body = response.body();
                        if (response.code() == 200 && body != null && body.getRequestStatus() == RequestStatus.SUCCESS) {
                            onRedeemed(body);
                        } else {
                            showRedeemError(body != null ? body.getFailMessage() : null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Response> call, @NonNull Throwable t) {
                        if (isFinishing()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        showRedeemError();
                        DialogUtils.showAlertDialog(ScratchTransparentActivity.this, getResources().getString(R.string.error),
                                getResources().getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * The reward is the user's: the redeem day is remembered, the card's offer end time is taken
     * from the answer, the card turns VISIBLE and the list row that opened it is refreshed.
     */
    public void onRedeemed(Response response) {
        hasResult = true;
        SharedPreferences.Editor editor = PayBoardIndicApplication.getInstance()
                .getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putInt("LAST_SCRATCHED_REDEEMED_DAY_OF_MONTH", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        editor.apply();
        long offerEnd = response.getOfferEndTimeMillis() == null ? 0L : response.getOfferEndTimeMillis();
        scratchCard.setOfferEndTimeMillis(offerEnd);
        if (AppUtils3.scratchCard != null) {
            AppUtils3.scratchCard.setOfferEndTimeMillis(offerEnd);
        }
        scratchCard.setCardStatus(CardStatus.VISIBLE);
        nextOfferTime = response.getNextOfferTimeMillis();
        if (!normalScratch) {
            RewardBroadCastDTO broadcast = new RewardBroadCastDTO();
            broadcast.setRewardValue(scratchCard.getRewardValue());
            broadcast.setRewardIcon(scratchCard.getRewardIcon());
            broadcast.setCardIcon(scratchCard.getResultIcon());
            broadcast.setScratchcardDTO(scratchCard);
            Intent intent = new Intent("RewardBroadCastDTO");
            intent.setPackage(getPackageName());
            intent.putExtra("RewardBroadCastDTO", broadcast);
            sendBroadcast(intent);
        }
        if (!TextUtils.isEmpty(response.getSuccessMessage())) {
            messageView.setText(response.getSuccessMessage());
        }
        PayBoardIndicApplication.logFirebaseEvent("SCRATCH_CARD_REDEEM_API_SUCCESS");
        showNextOffer();
    }

    /** The card's offer: its description, how long it stays valid and the button that uses it. */
    public void showNextOffer() {
        resultLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(scratchCard.getOfferDescription())) {
            offerDescriptionView.setVisibility(View.VISIBLE);
            offerDescriptionView.setText(scratchCard.getOfferDescription());
        }
        if (scratchCard.getOfferEndTimeMillis() > System.currentTimeMillis()) {
            validityView.setVisibility(View.VISIBLE);
            offerTimerView.setVisibility(View.VISIBLE);
            offerTimerView.setTimerForScratchCard(scratchCard.getOfferEndTimeMillis(), false, validityView,
                    null, null, scratchCard.getOfferValidityText());
        }
        if (scratchCard.getType() != null) {
            actionButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(scratchCard.getButtonName())) {
                actionButton.setText(scratchCard.getButtonName());
            }
            actionButton.setOnClickListener(v -> {
                AppUtils.bindHomeAction(this, actionButton, scratchCard.getType(), scratchCard.getClickUrl(),
                        scratchCard.getDataMap(), scratchCard.getMiniAppModel(), true, scratchCard.getEventName(),
                        scratchCard.getShareMessage());
                close();
            });
        }
    }

    public void showRedeemError() {
        showRedeemError(null);
    }

    /** Redeeming failed: the card stays scratchable the next time it is opened. */
    public void showRedeemError(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(!TextUtils.isEmpty(message) ? message : localizedString(R.string.something_went_wrong));
    }

    /** Tells the caller (RESULT_OK) that the screen closed with the given flag set. */
    public void notifyClose(String key) {
        Intent data = new Intent();
        data.putExtra(key, true);
        setResult(RESULT_OK, data);
    }

    public void close() {
        if (hasResult) {
            notifyClose("CLOSE_ACTIVITY");
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private String localizedString(int resId) {
        String text = StringResolver.getString(resId, this);
        return text == null ? "" : text.replace("\\n", "\n");
    }
}
