/*
 * Compound view that inflates a layout of hour, minute and second fields with colons and labels,
 * and counts down to a Calendar end time. start() stores the end time and runs a CountDownTimer
 * ticking every 64 ms, which writes each two-digit field and blinks it only when its value
 * changes. The stored end time lets the countdown resume when the view is reattached, since
 * detaching cancels and drops the timer. At zero the view hides itself, forgets the end time and
 * notifies the optional OnTimeEndListener.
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

public class TimerView extends FrameLayout {

    private TextView tvHours;
    private TextView tvMinutes;
    private TextView tvSeconds;
    private TextView tvColon1;
    private TextView tvColon2;
    private TextView textHours;
    private TextView textMinutes;
    private TextView textSeconds;

    /**
     * Non-null only while a countdown runs and the view is attached; onAttachedToWindow treats
     * null here as a sign that a restart is needed.
     */
    @Nullable
    private CountDownTimer mTimer = null;

    /**
     * Target kept across detach and reattach; cleared in onFinish so a finished countdown is not
     * restarted.
     */
    @Nullable
    private Calendar mEndTime = null;


    @Nullable
    private OnTimeEndListener onTimeEndListener;
    /**
     * One blink animation instance shared by all three digit fields.
     */
    Animation animation;

    /**
     * Both constructors take an AttributeSet and end in init().
     */
    public TimerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and findViewById can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_timer_view, this, true);
        tvHours = findViewById(R.id.tv_hours);
        tvMinutes = findViewById(R.id.tv_minutes);
        tvSeconds = findViewById(R.id.tv_seconds);
        tvColon1 = findViewById(R.id.tv_colon1);
        tvColon2 = findViewById(R.id.tv_colon2);
        textHours=findViewById(R.id.text_hours);
        textMinutes=findViewById(R.id.text_minutes);
        textSeconds=findViewById(R.id.text_seconds);
        animation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),R.anim.blink);
    }

    public void setTextColor(@ColorInt int color) {
        tvHours.setTextColor(color);
        tvMinutes.setTextColor(color);
        tvSeconds.setTextColor(color);
        tvColon1.setTextColor(color);
        tvColon2.setTextColor(color);
        textHours.setTextColor(color);
        textMinutes.setTextColor(color);
        textSeconds.setTextColor(color);
    }

    public void start(Calendar endTime) {
        if (endTime == null) {
            throw new IllegalArgumentException("endTime cannot be null.");
        }
        // An end time already in the past hides the view at once; the timer below is still
        // created, with a zero or negative length.
        if (endTime.getTimeInMillis() - System.currentTimeMillis() <= 0) {
            setVisibility(GONE);
        }
        mEndTime = endTime;
        if (mTimer != null) mTimer.cancel();
        // The 64 ms interval makes onTick run many times per second; the text comparisons below
        // keep those extra ticks from re-setting or re-blinking unchanged fields.
        mTimer = new CountDownTimer(mEndTime.getTimeInMillis() - System.currentTimeMillis(), 64) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hours = String.format("%02d", (millisUntilFinished / 3600000));
                String minutes = String.format("%02d", (millisUntilFinished / 60000) % 60);
                String seconds = String.format("%02d", (millisUntilFinished / 1000) % 60);
                // For example, going from 00:01:00 to 00:00:59 changes minutes and seconds, so
                // those two blink and the hours field is left untouched.
                if(!tvHours.getText().toString().equalsIgnoreCase(hours)){
                    tvHours.startAnimation(animation);
                    tvHours.setText(hours);
                }
                if(!tvMinutes.getText().toString().equalsIgnoreCase(minutes)){
                    tvMinutes.startAnimation(animation);
                    tvMinutes.setText(minutes);
                }
                if(!tvSeconds.getText().toString().equalsIgnoreCase(seconds)){
                    tvSeconds.startAnimation(animation);
                    tvSeconds.setText(seconds);
                }
            }

            @Override
            public void onFinish() {
                mEndTime = null;
                TimerView.this.setVisibility(GONE);
                if (onTimeEndListener != null) onTimeEndListener.timeEnded();
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A restart computes a fresh remaining length from the stored end time.
        if (mTimer == null && mEndTime != null) start(mEndTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Setting mTimer to null is what lets onAttachedToWindow start the countdown again later.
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
