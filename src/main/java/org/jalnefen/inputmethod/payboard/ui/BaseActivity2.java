/*
 * Base activity that measures how long each screen stays in the foreground and tracks whether it
 * sits between onStart and onStop. onResume stamps the time, and onPause turns the elapsed
 * milliseconds into whole seconds and logs them under the concrete subclass's simple name.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public abstract class BaseActivity2 extends AppCompatActivity {
    /**
     * Stays -1 until the first onResume; by the activity lifecycle, onPause only follows onResume,
     * so the logged duration is measured from a real stamp.
     */
    public long resumeTimeMillis = -1L;
    public boolean isStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this);
        AppUtils.handleUdpEvent(getIntent());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Integer division truncates, so 2999 ms in the foreground is logged as 2 seconds.
        PayBoardIndicApplication.logSessionDuration((int) ((System.currentTimeMillis() - resumeTimeMillis) / 1000L), this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
