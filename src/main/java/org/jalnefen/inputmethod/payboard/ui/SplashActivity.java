package org.jalnefen.inputmethod.payboard.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.elrevik.common.models.DeepLinkModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;
import com.money91.R;

import app.countdown.CountdownTimer;
import chat.ui.adapters.DispatchRunnable;
import network.RetrofitProvider;
import resources.ResourceUtils;
import update.ForceUpdateResultTask;

import java.net.URLDecoder;

import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.PackageListCallback;
import org.jalnefen.inputmethod.payboard.utils.UserDataCallback;

/**
 * The launcher. While the logo animates it runs the start-up steps side by side: the package
 * request (settings and encryption keys, then the app config), the signed-in user's profile and
 * the link the app was opened with. Once every step has reported, or the timeout fires, it goes
 * on to {@link AuthenticationActivity}, which opens the sign-in or the dashboard.
 */
public class SplashActivity extends BaseActivity {

    /** Longest wait for the start-up steps before going on anyway. */
    private static final long START_TIMEOUT_MILLIS = 15000L;
    /** Length of the logo animation played by {@link DispatchRunnable} kind 8. */
    private static final long LOGO_ANIMATION_MILLIS = 800L;

    public ImageView logoView;

    /** Referral code carried by the opening link ("ccuid"). */
    public String referralCode;
    /** The opening link, once resolved. */
    public DeepLinkModel deepLinkModel;

    /** The opening link has been resolved (or there was none). */
    public boolean deepLinkChecked;
    /** The signed-in user's profile has been fetched (or nobody is signed in). */
    public boolean profileChecked;
    /** The package step is over, so the app config may be fetched. */
    public boolean linkProcessed;
    /** The app config has been fetched. */
    public boolean isConfigFetched;
    /** The logo animation has played. */
    public boolean isAnimationDone;
    /** The timeout fired before every step reported. */
    public boolean isTimedOut;
    /** A retry prompt is on screen; no second one is shown until it is answered. */
    public boolean noInternetShown;
    /**
     * What DeepLinkResultListener reports: the install referrer's link data, the AppsFlyer link and
     * the Firebase dynamic link have been looked at (neither SDK is in this build, so nothing
     * starts those lookups and the start-up does not wait for them).
     */
    public boolean stateReady;
    public boolean sessionReady;
    public boolean configLoaded;
    /** Read, and not used further, by DeepLinkResultListener. */
    public static final int DEFAULT_STATE = 0;

    private boolean nextScreenOpened;
    private CountdownTimer timeoutTimer;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        logoView = findViewById(R.id.iv_logo);

        handler.post(new DispatchRunnable(this, 8));
        handler.postDelayed(() -> {
            isAnimationDone = true;
            startPlaybackIfReady();
        }, LOGO_ANIMATION_MILLIS);

        timeoutTimer = new CountdownTimer(this, START_TIMEOUT_MILLIS, 1000L, 4);
        timeoutTimer.start();

        requestPackages();
        checkProfile();
        checkDeepLink(getIntent().getData());
    }

    /** Settings, encryption keys and the block checks; the app config follows on success. */
    private void requestPackages() {
        PayBoardApi restService = RetrofitProvider.getClient(this).create(PayBoardApi.class);
        restService.getPackage().enqueue(new PackageListCallback(this, new BlockedUserHandler(this)));
    }

    private void checkProfile() {
        UserPrefs.getInstance();
        if (UserPrefs.getAuthToken(this) == null) {
            profileChecked = true;
            return;
        }
        if (AppUtils.isNetworkAvailable(this)) {
            PayBoardApi restService = RetrofitProvider.getClient(this).create(PayBoardApi.class);
            restService.getUser().enqueue(new UserDataCallback(this, new ProfileCallback(this, 2)));
        } else {
            showErrorOnce("profile get: no internet available");
        }
    }

    /**
     * A link of the form "url|ccuid=CODE" carries the referral code after the bar; the link itself
     * is resolved on the server and handed to {@link SplashConfigCallback}.
     */
    private void checkDeepLink(Uri data) {
        if (data == null) {
            deepLinkChecked = true;
            return;
        }
        try {
            String link = URLDecoder.decode(data.toString(), "UTF-8");
            if (link.contains("ccuid")) {
                String[] parts = link.split("\\|");
                link = parts[0];
                if (parts.length > 1) {
                    String[] keyValue = parts[1].split("=");
                    if (keyValue.length > 1) {
                        referralCode = keyValue[1];
                    }
                }
            }
            AppUtils.resolveShortLink(this, link, new SplashConfigCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            deepLinkChecked = true;
        }
    }

    /**
     * Fetches the app config for this version through the in-app update helper (b_2 kind 9, see
     * ForceUpdateCallback): an update the store offers starts its flow; a forced update it can't
     * start stops the start and asks for the update; anything else lets the start go on.
     */
    public void fetchConfig() {
        com.google.android.exoplayer2.b_2.g().h(this, findViewById(android.R.id.content), result -> {
            if (isFinishing()) {
                return;
            }
            if (ForceUpdateResultTask.FORCE_UPDATE.equals(result)) {
                DialogUtils.showConfirmDialog(SplashActivity.this,
                        ResourceUtils.getString(R.string.update_available, SplashActivity.this),
                        ResourceUtils.getString(R.string.update_app_message, SplashActivity.this),
                        ResourceUtils.getString(R.string.update, SplashActivity.this),
                        ResourceUtils.getString(R.string.cancel, SplashActivity.this),
                        new ProfileCallback(SplashActivity.this, 0), false);
                return;
            }
            isConfigFetched = true;
            startPlaybackIfReady();
        });
    }

    /**
     * Shows the retry prompt unless one is already up. Retrying repeats the steps still missing
     * ({@link ProfileCallback} kind 1); cancelling closes the app.
     */
    public void showErrorOnce(String reason) {
        Log.w("SplashActivity", reason);
        if (noInternetShown || isFinishing()) {
            return;
        }
        noInternetShown = true;
        DialogUtils.showErrorDialog(this,
                ResourceUtils.getString(AppUtils.isNetworkAvailable(this) ? R.string.something_went_wrong : R.string.oops_no_internet, this),
                new ProfileCallback(this, 1));
    }

    /** Goes on once every start-up step has reported. */
    public void startPlaybackIfReady() {
        if (deepLinkChecked && profileChecked && isConfigFetched && isAnimationDone) {
            proceedToNextScreen();
        }
    }

    public void proceedToNextScreen() {
        if (nextScreenOpened || isFinishing()) {
            return;
        }
        nextScreenOpened = true;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        Intent intent = new Intent(this, AuthenticationActivity.class);
        if (deepLinkModel != null) {
            intent.putExtra("DEEP_LINK_MODEL", deepLinkModel);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        com.google.android.exoplayer2.b_2.g().i();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }
}
