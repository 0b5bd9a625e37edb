/*
 * Measures how long each screen is actively used and reports it. onResume marks the session start
 * and the last interaction, onUserInteraction closes a session and opens a new one after a gap of
 * over 30 seconds, and onPause closes the current one. recordSession reports the duration in whole
 * seconds through PayBoardIndicApplication.trackScreenTime and, depending on the concrete activity
 * class, passes the raw timestamps to AppUtils3.recordSession with a session type and threshold.
 * The class also holds a Firebase Analytics instance, closes the screen on resume when an
 * autoclicker is detected, and tracks whether the activity is between start and destroy.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.custom_views.AutoclickerDetector;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.adda91.Adda91Activity;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatBaseActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.miniapp_help.MiniAppHelpActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity;
import org.jalnefen.inputmethod.payboard.ui.news.CreateNewsActivity;
import org.jalnefen.inputmethod.payboard.ui.news.LocationActivity;
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import resources.ResourceUtils;

public abstract class BaseActivity extends AppCompatActivity implements LifecycleObserver {

    /**
     * True from ON_START until ON_DESTROY, so it stays true while the activity is stopped.
     */
    private boolean isActivityRunning;
    /**
     * Both start at -1 and are set in onResume: sessionStartMillis marks when the current session
     * began, idleTimeInMillis the last user interaction.
     */
    private long sessionStartMillis = -1L, idleTimeInMillis = -1L;

    /**
     * FirebaseAnalytics instance.
     */
    protected FirebaseAnalytics firebaseAnalytics;

    /**
     * Creates the instance on first use if onCreate has not set it yet.
     */
    public FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return firebaseAnalytics;
    }

    /**
     * {@inheritDoc} FirebaseAnalytics instance get initialized in this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering this activity as its own lifecycle observer is what makes the ON_START and
        // ON_DESTROY handlers below run.
        getLifecycle().addObserver(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppUtils.handleUdpEvent(getIntent());
        AutoclickerDetector.autoClickDetectBroadcast(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        recordSession();
    }

    @Override
    public void onResume() {
        super.onResume();
        sessionStartMillis = System.currentTimeMillis();
        idleTimeInMillis = System.currentTimeMillis();
        // Checked on every resume, so a detected autoclicker closes the screen after a long toast
        // each time it is reopened.
        if (AutoclickerDetector.isAutoclickDetect()) {
            Toast.makeText(this, ResourceUtils.getString(R.string.using_autocliker_in_phone, this), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        long currentTime = System.currentTimeMillis();
        // Example: last interaction at 10000 ms and this one at 45000 ms give a 35000 ms gap, so a
        // session ending at 10000 ms is recorded; a gap of exactly 30000 ms does not split the
        // session.
        if (currentTime - idleTimeInMillis > 30000L) {
            recordSession();
            // recordSession already resets both timestamps, but DashBoardActivity returns before
            // that reset, so the start is set again here.
            sessionStartMillis = System.currentTimeMillis();
        }
        idleTimeInMillis = System.currentTimeMillis();
    }

    public final void recordSession() {
        // Despite its name, this is the time from the session start to its end, which is the last
        // interaction when more than 30 seconds have passed since it. Integer division cuts it
        // to whole seconds, so 59999 ms counts as 59.
        long currentTime = System.currentTimeMillis();
        long sessionEndMillis = currentTime - idleTimeInMillis > 30000L ? idleTimeInMillis : currentTime;
        long idleTime = sessionEndMillis - sessionStartMillis;
        // Example: start 1000 ms, last interaction 5000 ms, now 40000 ms; the gap is 35000 ms, so
        // the end is 5000 ms and 4 seconds are reported.
        PayBoardIndicApplication.trackScreenTime((int) (idleTime / 1000), getClass().getSimpleName());
        // DashBoardActivity reports only the screen time and also skips the timestamp reset at the
        // end of this method.
        if (this instanceof DashBoardActivity) {
            return;
        } else if (this instanceof StatusStoriesActivity || this instanceof Pix) {
            UserPrefs.getInstance();
            // AppUtils3 receives the last-interaction and start timestamps, not the end computed
            // above.
            AppUtils3.recordSession(idleTimeInMillis, sessionStartMillis, SessionType.SOCIAL, UserPrefs.getIdleScreenTimeThreshold(this).getTimeSpentInOthersThresHold());
        } else if (this instanceof CreateNewsActivity || this instanceof NewsActivity || this instanceof LocationActivity) {
            UserPrefs.getInstance();
            AppUtils3.recordSession(idleTimeInMillis, sessionStartMillis, SessionType.MINI_APP, UserPrefs.getIdleScreenTimeThreshold(this).getTimeSPentInVideosThresHold());
        } else if (this instanceof ChatBaseActivity || this instanceof DetailFragmentActivity
                || this instanceof GenericActivityForFragment || this instanceof Adda91Activity || this instanceof MiniAppHelpActivity) {
            // No session is recorded for these screens.
        } else {
            UserPrefs.getInstance();
            AppUtils3.recordSession(idleTimeInMillis, sessionStartMillis, SessionType.DEFAULT,
                    UserPrefs.getIdleScreenTimeThreshold(this).getTimeSpentInOthersThresHold());
        }
        // Resetting here makes the next recording measure from now, so a later onPause does not
        // count the same time twice.
        sessionStartMillis = System.currentTimeMillis();
        idleTimeInMillis = System.currentTimeMillis();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroyingActivity() {
        isActivityRunning = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void startingActivity() {
        isActivityRunning = true;
    }

    public boolean isRunning() {
        return isActivityRunning;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
