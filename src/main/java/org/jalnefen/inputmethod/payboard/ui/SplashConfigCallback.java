/*
 * Receives the JSON result of a SplashActivity lookup and turns it into the activity's
 * deepLinkModel. Along the way it stores the referral code and the source in UserPrefs and logs
 * the source and attribution. Success and failure both end by setting deepLinkChecked and calling
 * startPlaybackIfReady, so the splash flow continues whatever the outcome.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.content.Context;

import callbacks.JsonCallback;

import com.elrevik.common.utils.UserPrefs;

import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

public final class SplashConfigCallback implements JsonCallback {
    public final SplashActivity f$0;

    @Override // callbacks.JsonCallback
    public final void onFailure() {
        SplashActivity splashActivity = this.f$0;
        splashActivity.deepLinkChecked = true;
        splashActivity.startPlaybackIfReady();
    }

    @Override // callbacks.JsonCallback
    public final void onDataReceived(JSONObject object) {
        SplashActivity splashActivity = this.f$0;
        try {
            // The referral code is added to the JSON under ccUID before parsing, so the object
            // handed to parseDeepLink includes it.
            object.put("ccUID", splashActivity.referralCode);
            AppUtils2 sharedHelper = AppUtils3.sharedHelper;
            splashActivity.deepLinkModel = AppUtils2.parseDeepLink(object);
            UserPrefs userPrefs = UserPrefs.getInstance();
            Context applicationContext = splashActivity.getApplicationContext();
            String referralCode = splashActivity.referralCode;
            userPrefs.getClass();
            UserPrefs.setCcuid(applicationContext, referralCode);
            UserPrefs userPrefs2 = UserPrefs.getInstance();
            Context applicationContext2 = splashActivity.getApplicationContext();
            // If parseDeepLink returned null, this call throws. The exception is caught and the
            // remaining prefs steps are skipped.
            String source = splashActivity.deepLinkModel.getSource();
            userPrefs2.getClass();
            UserPrefs.setSource(applicationContext2, source);
            UserPrefs userPrefs3 = UserPrefs.getInstance();
            Context applicationContext3 = splashActivity.getApplicationContext();
            userPrefs3.getClass();
            UserPrefs.logSource(applicationContext3);
            UserPrefs userPrefs4 = UserPrefs.getInstance();
            Context applicationContext4 = splashActivity.getApplicationContext();
            userPrefs4.getClass();
            UserPrefs.logAttribution(applicationContext4);
        } catch (Exception e) {
            // Any failure in parsing or saving is only printed, and the flag below is still set.
            e.printStackTrace();
        }
        splashActivity.deepLinkChecked = true;
        splashActivity.startPlaybackIfReady();
    }

    public SplashConfigCallback(SplashActivity activity) {
        this.f$0 = activity;
    }
}
