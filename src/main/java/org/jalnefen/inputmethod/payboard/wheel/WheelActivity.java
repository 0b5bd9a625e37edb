package org.jalnefen.inputmethod.payboard.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.scratch_card.RewardDTO;
import com.elrevik.common.models.wheel_model.WheelApplicationIdDto;
import com.elrevik.common.models.wheel_model.WheelDataDTO;
import com.elrevik.common.models.wheel_model.WheelResponse;
import com.elrevik.common.rest.PayBoardApi;

import java.util.List;
import java.util.Locale;

import app.background.StringResolver;
import network.RetrofitProvider;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * The lucky wheel. Asks the server for the wheel (lottery options): its picture, the prizes on it
 * (one WheeldetailFragment card each), the time it opens and the stop angle the server drew. "Spin"
 * turns the picture to that angle, then the screen shows what was won and the link to claim it.
 * Opened from the home screen's wheel popup and the daily-luck cards; ScratchListActivityViaJSBridge
 * opens it for result 888 and gets RESULT_OK once the wheel has been spun.
 */
public class WheelActivity extends BaseActivity {

    /** Optional extra: the application whose wheel is wanted (WheelApplicationIdDto.applicationId). */
    public static final String EXTRA_APPLICATION_ID = "applicationId";

    /** Whole turns made before the wheel settles on the stop angle. */
    private static final int FULL_TURNS = 6;
    private static final long SPIN_DURATION_MS = 5000L;

    public ImageView wheelImage;
    public Button spinButton;
    public TextView messageText;
    public ViewPager prizePager;
    public Button actionButton;
    public TextView offersText;
    public ProgressBar progressBar;

    public WheelResponse wheelResponse;
    private CountDownTimer openTimer;
    private boolean spinning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);
        wheelImage = findViewById(R.id.ivWheel);
        spinButton = findViewById(R.id.btnSpin);
        messageText = findViewById(R.id.tvWheelMessage);
        prizePager = findViewById(R.id.vpWheelPrizes);
        actionButton = findViewById(R.id.btnWheelAction);
        offersText = findViewById(R.id.tvWheelOffers);
        progressBar = findViewById(R.id.pbWheel);

        findViewById(R.id.ivWheelClose).setOnClickListener(v -> finish());
        spinButton.setEnabled(false);
        spinButton.setOnClickListener(v -> spin());
        loadWheel();
    }

    @Override
    protected void onDestroy() {
        if (openTimer != null) {
            openTimer.cancel();
        }
        super.onDestroy();
    }

    /** Requests the wheel; the answer (or the failure) is shown by showWheel / showMessage. */
    public void loadWheel() {
        if (!AppUtils.isNetworkAvailable(this)) {
            showMessage(localizedString(R.string.no_internet_message));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        WheelApplicationIdDto request = new WheelApplicationIdDto();
        if (getIntent().hasExtra(EXTRA_APPLICATION_ID)) {
            request.setApplicationId(getIntent().getLongExtra(EXTRA_APPLICATION_ID, 0L));
        }
        RetrofitProvider.getClient(this).create(PayBoardApi.class).getLotteryOptions(request)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (isFinishing()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        WheelResponse wheel = null;
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                wheel = new Gson().fromJson(response.body().string(), WheelResponse.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (wheel == null) {
                            showMessage(localizedString(R.string.something_went_wrong));
                        } else {
                            showWheel(wheel);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        if (isFinishing()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        showMessage(localizedString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * Shows the wheel the server sent. A wheel the server keeps closed (showWheel not true) shows
     * its error message instead; a wheel that opens later counts down to its start time first.
     */
    public void showWheel(WheelResponse wheel) {
        wheelResponse = wheel;
        if (!Boolean.TRUE.equals(wheel.getShowWheel())) {
            showMessage(!TextUtils.isEmpty(wheel.getErrorMessage())
                    ? wheel.getErrorMessage() : localizedString(R.string.something_went_wrong));
            return;
        }
        AppUtils.loadImage(this, wheelImage, wheel.getSpinImageUrl());
        List<WheelDataDTO> prizes = wheel.getWheelDataDTOs();
        if (prizes != null && !prizes.isEmpty()) {
            prizePager.setAdapter(new PrizePagerAdapter(getSupportFragmentManager(), prizes));
            prizePager.setVisibility(View.VISIBLE);
        }
        final String offersUrl = wheel.getOfferListingUrl();
        if (!TextUtils.isEmpty(offersUrl)) {
            offersText.setVisibility(View.VISIBLE);
            offersText.setOnClickListener(v -> AppUtils.openMiniApp(this, offersUrl));
        }

        long opensAt = parseLong(wheel.getStartTimeMilis());
        long wait = opensAt - System.currentTimeMillis();
        if (wait > 0) {
            messageText.setVisibility(View.VISIBLE);
            openTimer = new CountDownTimer(wait, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    messageText.setText(formatRemaining(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    messageText.setVisibility(View.GONE);
                    spinButton.setEnabled(true);
                }
            }.start();
        } else {
            spinButton.setEnabled(true);
        }
    }

    /** Turns the wheel FULL_TURNS times plus the server's stop angle; one spin per opening. */
    public void spin() {
        if (spinning || wheelResponse == null) {
            return;
        }
        final Float stopAngle = parseFloat(wheelResponse.getStopAngle());
        if (stopAngle == null) {
            showMessage(localizedString(R.string.something_went_wrong));
            return;
        }
        spinning = true;
        spinButton.setEnabled(false);
        messageText.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(wheelImage, "rotation", 0f, 360f * FULL_TURNS + stopAngle);
        animator.setDuration(SPIN_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onSpinEnded(stopAngle);
            }
        });
        animator.start();
    }

    /**
     * Shows the result: the prize card under the pointer, the reward the server granted (or the
     * landed prize's message, or "better luck next time") and the claim link when there is one.
     */
    public void onSpinEnded(float stopAngle) {
        spinning = false;
        setResult(RESULT_OK);
        WheelDataDTO landed = null;
        List<WheelDataDTO> prizes = wheelResponse.getWheelDataDTOs();
        if (prizes != null && !prizes.isEmpty()) {
            int index = landedSegment(stopAngle, prizes.size());
            landed = prizes.get(index);
            prizePager.setCurrentItem(index, true);
        }

        RewardDTO reward = wheelResponse.getRewardDTO();
        if (reward != null && !TextUtils.isEmpty(reward.getRewardValue())) {
            showMessage(reward.getRewardValue());
        } else if (landed != null && !TextUtils.isEmpty(landed.getDisplayMessage())) {
            showMessage(landed.getDisplayMessage());
        } else {
            showMessage(localizedString(R.string.sorry_better_luck_next_time));
        }

        final String claimUrl = reward != null && !TextUtils.isEmpty(reward.getClickUrl())
                ? reward.getClickUrl() : wheelResponse.getActionUrl();
        if (!TextUtils.isEmpty(claimUrl)) {
            if (reward != null && !TextUtils.isEmpty(reward.getUrlLabel())) {
                actionButton.setText(reward.getUrlLabel());
            }
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(v -> AppUtils.openMiniApp(this, claimUrl));
        }
    }

    /**
     * The prize under the pointer at the top once the picture is turned clockwise by stopAngle,
     * for a picture whose prizes follow one another clockwise in equal slices from the top.
     */
    public static int landedSegment(float stopAngle, int count) {
        float underPointer = (360f - (stopAngle % 360f)) % 360f;
        int index = (int) (underPointer / (360f / count));
        return Math.min(index, count - 1);
    }

    public void showMessage(String message) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(message);
    }

    private String localizedString(int resId) {
        String text = StringResolver.getString(resId, this);
        return text == null ? "" : text.replace("\\n", "\n");
    }

    private static String formatRemaining(long millis) {
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
    }

    private static long parseLong(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static Float parseFloat(String value) {
        try {
            return TextUtils.isEmpty(value) ? null : Float.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One WheeldetailFragment card per prize, with the arguments the fragment reads. */
    public static final class PrizePagerAdapter extends FragmentStatePagerAdapter {
        private final List<WheelDataDTO> prizes;

        public PrizePagerAdapter(FragmentManager fragmentManager, List<WheelDataDTO> prizes) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.prizes = prizes;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(WheelDataDTO.class.getSimpleName(), prizes.get(position));
            arguments.putInt("position", position);
            WheeldetailFragment fragment = new WheeldetailFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            return prizes.size();
        }
    }
}
