/*
 * Shows a countdown as HH:MM:SS text in this view, refreshed once per second by an Android
 * CountDownTimer. Each of the three set methods cancels any running timer and starts a new one
 * toward an end time in epoch milliseconds, so only the last call keeps ticking. They share one
 * reused StringBuilder and the last shown string. They differ only in what they add: an optional
 * localized heading prefix, updates to two other TextViews, or a callback when time runs out.
 * Detaching the view cancels the timer, and nothing here restarts it on reattach.
 */
package org.jalnefen.inputmethod.payboard.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.money91.R;

import app.receiver.ResultCallback2;
import app.background.StringResolver;

public class TimerTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Reused by every tick of whichever timer is running; it is cleared with setLength(0) rather
     * than reallocated.
     */
    private StringBuilder stringBuilder;
    private CountDownTimer timer;
    /**
     * Last string written by any tick; a tick whose text matches it skips setText. Shared by all
     * three timer kinds.
     */
    private String previousText = "";
    private Handler handler;
    private Boolean isHeading=false;

    public TimerTextView(Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling stops further onTick and onFinish calls once the view leaves the window; the
        // timer is not restarted later.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * endTime is an absolute time comparable with System.currentTimeMillis(); the countdown length
     * is its difference from now, taken once when the timer is created.
     */
    public void setTimer(long endTime, boolean isHeading) {
        this.isHeading=isHeading;
        // Without this cancel, the old and new timers would both write to this view's text.
        if (timer != null) timer.cancel();
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        timer = new CountDownTimer(endTime - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (stringBuilder == null)
                    stringBuilder = new StringBuilder();
                else
                    stringBuilder.setLength(0);
                if (isHeading) {
                    stringBuilder.append(StringResolver.resolveString(R.string.end_in, getContext()) + ": ");
                }
                // Hours are not wrapped, so 3,725,000 ms left gives 01:02:05 and 100 or more hours
                // give three hour digits; minutes and seconds are reduced modulo 60.
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 3600000)));
                stringBuilder.append(":");
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 60000) % 60));
                stringBuilder.append(":");
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 1000) % 60));
                String tmpString = stringBuilder.toString();
                if (!tmpString.equals(previousText)) {
                    previousText = tmpString;
                    setText(tmpString);
                }
            }

            @Override
            public void onFinish() {
                // When the count ends, the digits are replaced by the localized time-up text
                // rather than 00:00:00.
                setText(StringResolver.resolveText(R.string.time_up, getContext()));
            }
        }.start();
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Same countdown without a heading prefix, also driving two other views. timeLeft shows
     * offerValidityText while counting and an expiry message afterward, and txtOfferPrice is set
     * bold on every tick and at the end. Either view may be null and is then left alone.
     */
    public void setTimerForScratchCard(long endTime, boolean isHeading, TextView timeLeft,
                                       TextView txtOfferPrice,TextView txtClaimOfferFlipCard, String offerValidityText) {
       this. isHeading=isHeading;
        if (timer != null) timer.cancel();
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        timer = new CountDownTimer(endTime - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (stringBuilder == null)
                    stringBuilder = new StringBuilder();
                else
                    stringBuilder.setLength(0);
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 3600000)));
                stringBuilder.append(":");
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 60000) % 60));
                stringBuilder.append(":");
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 1000) % 60));
                String tmpString = stringBuilder.toString();
                if (!tmpString.equals(previousText)) {
                    previousText = tmpString;
                    setText(tmpString);
                }
                if (timeLeft != null && offerValidityText != null)
                    timeLeft.setText(offerValidityText);
                if (txtOfferPrice != null)
                    txtOfferPrice.setTypeface(txtOfferPrice.getTypeface(), Typeface.BOLD);
            }

            @Override
            public void onFinish() {
                // Unlike setTimer, the finished state keeps the digit format and shows all zeros.
                setText("00:00:00");
                if (timeLeft != null)
                timeLeft.setText(StringResolver.resolveText(R.string.validity_offer_expire, getContext()));
                if (txtOfferPrice != null)
                    txtOfferPrice.setTypeface(txtOfferPrice.getTypeface(), Typeface.BOLD);
            }
        }.start();
    }

    /**
     * Same as setTimer, plus resultCallback.onSuccess() once the countdown ends; a null callback
     * is skipped. A timer cancelled by a later call or by detaching never reaches onFinish, so the
     * callback does not fire then.
     */
    public void setTimerWithCallBack(long endTime, boolean isHeading, ResultCallback2 resultCallback) {
        this.isHeading=isHeading;
        if (timer != null) timer.cancel();
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        timer = new CountDownTimer(endTime - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (stringBuilder == null)
                    stringBuilder = new StringBuilder();
                else
                    stringBuilder.setLength(0);
                if (isHeading) {
                    stringBuilder.append(StringResolver.resolveString(R.string.end_in, getContext()) + ": ");
                }
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 3600000)));
                stringBuilder.append(":");
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 60000) % 60));
                stringBuilder.append(":");
                stringBuilder.append(String.format("%02d", (millisUntilFinished / 1000) % 60));
                String tmpString = stringBuilder.toString();
                if (!tmpString.equals(previousText)) {
                    previousText = tmpString;
                    setText(tmpString);
                }
            }

            @Override
            public void onFinish() {
                setText(StringResolver.resolveText(R.string.time_up, getContext()));
                if (resultCallback != null) resultCallback.onSuccess();
            }
        }.start();
    }
}
