/*
 * Shows the step-count splash layout with a translucent navigation bar, starts a CountdownTimer
 * bound to this activity, and logs a "fit_splash_open" event each time the activity is created.
 */
package org.jalnefen.inputmethod.payboard.stepcount;

import android.os.Bundle;
import android.view.WindowManager;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;

import app.countdown.CountdownTimer;

public class StepCountSplash extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.fit91_splash);
        // The timer exists only in a local variable, so this activity holds no handle to cancel it
        // later.
        CountdownTimer countdownTimer = new CountdownTimer(this, 1000L, 500L, 3);
        countdownTimer.start();

        PayBoardIndicApplication.logFirebaseEvent("fit_splash_open");
    }
}
