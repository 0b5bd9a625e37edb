/*
 * Waits out the given span and then passes its stored home DTO to the fragment's loadDtoData;
 * ticks are ignored, so only the end of the countdown has any effect.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.CountDownTimer;

import com.elrevik.common.models.app_home.AppHomeDTO;

public final class HomeCountDownTimer extends CountDownTimer {
    public final HomeFragment fragment;
    public final AppHomeDTO dto;

    public HomeCountDownTimer(HomeFragment homeFragment, long millisInFuture, long countDownInterval, AppHomeDTO appHomeDTO) {
        super(millisInFuture, countDownInterval);
        this.fragment = homeFragment;
        this.dto = appHomeDTO;
    }

    @Override
    public void onFinish() {
        // Cancelling the timer before it ends skips this call, so the DTO is never loaded.
        this.fragment.loadDtoData(this.dto);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
