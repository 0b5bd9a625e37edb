/*
 * Handles taps in the daily-luck section that DailyLuckFragAdapter renders, with the branch chosen
 * by the type given at construction. Type 0 opens the help link from the reward wrapper. Type 1,
 * type 2 and any other value open the first, second or third future scratch card. Opening a card
 * stores the home API URL on the hosting activity, logs an analytics event and writes the card's
 * scratch card object to the static AppUtils3.scratchCard. It then launches
 * FutureScratchTransparentActivity with the card, its id and its position.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.scratch_card.Status;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScratchListActivityViaJSBridge;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.FutureScratchTransparentActivity;

public final class DailyLuckClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch and is fixed for the listener's lifetime, so each tapped view needs
     * its own instance.
     */
    public final int type;
    public final DailyLuckFragAdapter adapter;
    public final AppHomeDTO homeDTO;

    public DailyLuckClickListener(DailyLuckFragAdapter dailyLuckFragAdapter, AppHomeDTO appHomeDTO, int i2) {
        this.type = i2;
        this.adapter = dailyLuckFragAdapter;
        this.homeDTO = appHomeDTO;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.adapter.getClass();
                // When no help link is set the tap does nothing; otherwise the link goes to
                // AppUtils.playYoutubeVideo with the adapter's context.
                if (this.homeDTO.getRewardWrapperDTO().getHelpLink() != null) {
                    String helpLink = this.homeDTO.getRewardWrapperDTO().getHelpLink();
                    AppUtils.playYoutubeVideo(this.adapter.context, helpLink);
                    return;
                }
                return;
            case 1:
                this.adapter.getClass();
                // Only an ACTIVE card opens; a null DTO, wrapper or list ends the tap silently.
                // The list must hold at least one entry, because get(0) is not bounds-checked.
                if (this.homeDTO == null || this.homeDTO.getFutureRewardWrapperDTO() == null || this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs() == null || this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(0).getStatus() != Status.ACTIVE) {
                    return;
                }
                // The adapter's context must be either ScratchListActivityViaJSBridge or
                // DashBoardActivity. The API URL is stored on whichever one hosts the list, as
                // pendingApiUrl or pendingTag, before the card screen opens.
                if (this.adapter.context instanceof ScratchListActivityViaJSBridge) {
                    ((ScratchListActivityViaJSBridge) this.adapter.context).pendingApiUrl = this.homeDTO.getApiUrl();
                } else {
                    ((DashBoardActivity) this.adapter.context).pendingTag = this.homeDTO.getApiUrl();
                }
                PayBoardIndicApplication.logFirebaseEvent("FUTURE_SCRATCH_CARD_CLICK");
                // The static is written before the launch, so it already holds this card when
                // FutureScratchTransparentActivity starts; the same object also travels in the
                // "scratchCardDTO" extra.
                AppUtils3.scratchCard = this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(0).getScratchcardDTO();
                Intent firstCardIntent = new Intent(this.adapter.context, FutureScratchTransparentActivity.class);
                // If a FutureScratchTransparentActivity is already in the task, CLEAR_TOP closes
                // the activities above it instead of stacking a second copy.
                firstCardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                firstCardIntent.putExtra("scratchCardDTO", this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(0).getScratchcardDTO());
                firstCardIntent.putExtra("id", this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(0).getId());
                firstCardIntent.putExtra("position", 0);
                // Request code 888 is used only from ScratchListActivityViaJSBridge, which
                // therefore gets a result callback when the card screen finishes;
                // DashBoardActivity just starts it.
                if (this.adapter.context instanceof ScratchListActivityViaJSBridge) {
                    ((Activity) this.adapter.context).startActivityForResult(firstCardIntent, 888);
                    return;
                } else {
                    this.adapter.context.startActivity(firstCardIntent);
                    return;
                }
            case 2:
                this.adapter.getClass();
                // The checks match the first card but use index 1. For example, type 2 reads
                // getRewardDTOs().get(1) and sends position 1, so the list needs at least two
                // entries.
                if (this.homeDTO == null || this.homeDTO.getFutureRewardWrapperDTO() == null || this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs() == null || this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(1).getStatus() != Status.ACTIVE) {
                    return;
                }
                if (this.adapter.context instanceof ScratchListActivityViaJSBridge) {
                    ((ScratchListActivityViaJSBridge) this.adapter.context).pendingApiUrl = this.homeDTO.getApiUrl();
                } else {
                    ((DashBoardActivity) this.adapter.context).pendingTag = this.homeDTO.getApiUrl();
                }
                PayBoardIndicApplication.logFirebaseEvent("FUTURE_SCRATCH_CARD_CLICK");
                AppUtils3.scratchCard = this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(1).getScratchcardDTO();
                Intent secondCardIntent = new Intent(this.adapter.context, FutureScratchTransparentActivity.class);
                secondCardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                secondCardIntent.putExtra("scratchCardDTO", this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(1).getScratchcardDTO());
                secondCardIntent.putExtra("id", this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(1).getId());
                secondCardIntent.putExtra("position", 1);
                if (this.adapter.context instanceof ScratchListActivityViaJSBridge) {
                    ((Activity) this.adapter.context).startActivityForResult(secondCardIntent, 888);
                    return;
                } else {
                    this.adapter.context.startActivity(secondCardIntent);
                    return;
                }
            default:
                this.adapter.getClass();
                // Every type other than 0, 1 and 2 lands here and works on index 2, so the list
                // must hold at least three entries.
                if (this.homeDTO == null || this.homeDTO.getFutureRewardWrapperDTO() == null || this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs() == null || this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(2).getStatus() != Status.ACTIVE) {
                    return;
                }
                if (this.adapter.context instanceof ScratchListActivityViaJSBridge) {
                    ((ScratchListActivityViaJSBridge) this.adapter.context).pendingApiUrl = this.homeDTO.getApiUrl();
                } else {
                    ((DashBoardActivity) this.adapter.context).pendingTag = this.homeDTO.getApiUrl();
                }
                PayBoardIndicApplication.logFirebaseEvent("FUTURE_SCRATCH_CARD_CLICK");
                AppUtils3.scratchCard = this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(2).getScratchcardDTO();
                Intent thirdCardIntent = new Intent(this.adapter.context, FutureScratchTransparentActivity.class);
                thirdCardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                thirdCardIntent.putExtra("scratchCardDTO", this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(2).getScratchcardDTO());
                thirdCardIntent.putExtra("id", this.homeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(2).getId());
                thirdCardIntent.putExtra("position", 2);
                if (this.adapter.context instanceof ScratchListActivityViaJSBridge) {
                    ((Activity) this.adapter.context).startActivityForResult(thirdCardIntent, 888);
                    return;
                } else {
                    this.adapter.context.startActivity(thirdCardIntent);
                    return;
                }
        }
    }
}
