/*
 * Compound view that counts down to a Calendar end time in three two-digit fields for hours,
 * minutes and seconds, inflated from its own layout. start() keeps the end time and runs a
 * CountDownTimer ticking every 64 ms. A field is rewritten, with a slide-from-bottom animation,
 * only when its text changes. Detaching cancels and drops the timer, and reattaching restarts it
 * from the kept end time. At zero the view hides, clears the end time and calls the optional
 * OnTimeEndListener.
 */
package org.jalnefen.inputmethod.payboard.customwidgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.money91.R;

import java.util.Calendar;

public class TimerViewNew extends FrameLayout {

    private TextView tvHours;
    private TextView tvMinutes;
    private TextView tvSeconds;
    private OnTimeEndListener onTimeEndListener;
    /**
     * Survives detach so the countdown can resume; null after the countdown finishes, which stops
     * any restart.
     */
    private Calendar mEndTime = null;
    /**
     * Null when no countdown runs or after detach; onAttachedToWindow restarts only in that case.
     */
    private CountDownTimer mTimer = null;
    private Animation animation;

    public TimerViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_timer_view_new, this, true);
        tvHours = findViewById(R.id.tv_hours);
        tvMinutes = findViewById(R.id.tv_minutes);
        tvSeconds = findViewById(R.id.tv_seconds);
        // One animation instance is shared by the three fields.
        animation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.item_animation_from_bottom);
    }

    public void setTextColor(@ColorInt int color) {
        tvHours.setTextColor(color);
        tvMinutes.setTextColor(color);
        tvSeconds.setTextColor(color);
    }

    public void start(Calendar endTime) {
        if (endTime == null) {
            throw new IllegalArgumentException("endTime cannot be null.");
        }
        // An already-expired end time hides the view immediately; the timer is still created, with
        // a non-positive length.
        if (endTime.getTimeInMillis() - System.currentTimeMillis() <= 0) {
            setVisibility(GONE);
        }
        mEndTime = endTime;
        if (mTimer != null) mTimer.cancel();
        mTimer = new CountDownTimer(mEndTime.getTimeInMillis() - System.currentTimeMillis(), 64) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are not wrapped at 24: 90,061,000 ms left shows 25, 01 and 01.
                String hours = String.format("%02d", (millisUntilFinished / 3600000));
                String minutes = String.format("%02d", (millisUntilFinished / 60000) % 60);
                String seconds = String.format("%02d", (millisUntilFinished / 1000) % 60);
                // Comparing with the shown text keeps the many 64 ms ticks from restarting the
                // animation on unchanged fields.
                if (!tvHours.getText().toString().equalsIgnoreCase(hours)) {
                    tvHours.startAnimation(animation);
                    tvHours.setText(hours);
                }
                if (!tvMinutes.getText().toString().equalsIgnoreCase(minutes)) {
                    tvMinutes.startAnimation(animation);
                    tvMinutes.setText(minutes);
                }
                if (!tvSeconds.getText().toString().equalsIgnoreCase(seconds)) {
                    tvSeconds.startAnimation(animation);
                    tvSeconds.setText(seconds);
                }
            }

            @Override
            public void onFinish() {
                mEndTime = null;
                TimerViewNew.this.setVisibility(GONE);
                if (onTimeEndListener != null) onTimeEndListener.timeEnded();
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The restart works out the remaining time afresh from the kept end time.
        if (mTimer == null && mEndTime != null) start(mEndTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setOnTimeEndListener(@Nullable OnTimeEndListener listener) {
        onTimeEndListener = listener;
    }

    public interface OnTimeEndListener {
        void timeEnded();
    }
}
