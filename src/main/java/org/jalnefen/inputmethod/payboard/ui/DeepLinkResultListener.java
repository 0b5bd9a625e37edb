/*
 * Collects deep-link results for SplashActivity from three sources: raw JSON passed to
 * handleDeepLinkData, AppsFlyer's onDeepLinking callback, and the success or failure of a Firebase
 * dynamic-link task. Each path parses what it can into a DeepLinkModel through
 * AppUtils3.sharedHelper and stores the model on the activity only when parsing returns non-null.
 * Each path then sets its own ready flag (stateReady, sessionReady or configLoaded) and calls
 * startPlaybackIfReady. The flags are set even when parsing fails or no link exists, so a missing
 * link never leaves its flag unset.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.net.Uri;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.elrevik.common.models.DeepLinkModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

public final class DeepLinkResultListener implements OnSuccessListener, OnFailureListener, DeepLinkListener {
    public final SplashActivity activity;

    public DeepLinkResultListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void handleDeepLinkData(JSONObject jSONObject) {
        int i2 = SplashActivity.DEFAULT_STATE;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        // A null result keeps any model already stored by another source.
        DeepLinkModel parseDeepLink = AppUtils3.sharedHelper.parseDeepLink(jSONObject);
        if (parseDeepLink != null) {
            splashActivity.deepLinkModel = parseDeepLink;
        }
        splashActivity.stateReady = true;
        splashActivity.startPlaybackIfReady();
    }

    @Override // com.appsflyer.deeplink.DeepLinkListener
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        int i2 = SplashActivity.DEFAULT_STATE;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        // For FOUND, deep_link_value is wrapped under the key appsFlyerLandingPage before parsing.
        // Any exception while reading or parsing is swallowed, and the flag is still set
        // afterwards.
        if (status == DeepLinkResult.Status.FOUND) {
            DeepLink deepLink = deepLinkResult.getDeepLink();
            try {
                if (deepLink != null) {
                    deepLink.getStringValue("deep_link_sub1");
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("appsFlyerLandingPage", deepLink.getStringValue("deep_link_value"));
                    DeepLinkModel parseDeepLink = AppUtils3.sharedHelper.parseDeepLink(jSONObject);
                    if (parseDeepLink != null) {
                        splashActivity.deepLinkModel = parseDeepLink;
                        parseDeepLink.getAppsFlyersDeeplinkValue();
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
            splashActivity.sessionReady = true;
            splashActivity.startPlaybackIfReady();
            return;
        }
        // NOT_FOUND and error results carry no link, so they only mark the session ready.
        if (status == DeepLinkResult.Status.NOT_FOUND) {
            splashActivity.sessionReady = true;
            splashActivity.startPlaybackIfReady();
        } else {
            DeepLinkResult.Error error = deepLinkResult.getError();
            splashActivity.sessionReady = true;
            splashActivity.startPlaybackIfReady();
            error.toString();
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        SplashActivity splashActivity = this.activity;
        splashActivity.configLoaded = true;
        splashActivity.startPlaybackIfReady();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        DeepLinkModel deepLinkModel;
        PendingDynamicLinkData dynamicLinkData = (PendingDynamicLinkData) obj;
        SplashActivity splashActivity = this.activity;
        // A null result means there is no pending link, so only the flag is set.
        if (dynamicLinkData != null) {
            int i2 = SplashActivity.DEFAULT_STATE;
            splashActivity.getClass();
            Uri parse = dynamicLinkData.getLink();
            // "/#" is masked so the fragment part does not cut off the query parameters
            Uri maskedUri = Uri.parse(parse.toString().replace("/#", "{$}"));
            JSONObject jSONObject = new JSONObject();
            try {
                // Each query value is typed before it goes into the JSON. A value containing a dot
                // that parses to a non-negative double is stored as a double. Otherwise a
                // non-negative long is stored as a long, and true or false in any letter case is
                // stored as a boolean. Anything else is stored as text, with {$} turned back into
                // /#.
                Iterator<String> it = maskedUri.getQueryParameterNames().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    String queryParameter = maskedUri.getQueryParameter(next);
                    ArrayList arrayList = AppUtils.contactList;
                    boolean isBoolean = false;
                    long parsedLong = -1;
                    try {
                        parsedLong = Long.parseLong(queryParameter);
                    } catch (Exception unused) {
                    }
                    double parsedDouble = -1.0d;
                    if (queryParameter.contains(".")) {
                        try {
                            parsedDouble = Double.parseDouble(queryParameter);
                        } catch (Exception unused2) {
                        }
                    }
                    if (queryParameter.equalsIgnoreCase("true") || queryParameter.equalsIgnoreCase("false")) {
                        isBoolean = true;
                    }
                    Double valueOf = Double.valueOf(parsedDouble);
                    // For example, 2.5 is stored as a double, 42 as a long, TRUE as true and abc
                    // as a string. Negative numbers fall through: -3 parses to a long below 0 and
                    // -1.5 to a double below 0, so both are kept as text.
                    if (valueOf.doubleValue() >= 0.0d) {
                        jSONObject.put(next, valueOf.doubleValue());
                    } else if (parsedLong >= 0) {
                        jSONObject.put(next, parsedLong);
                    } else if (isBoolean) {
                        jSONObject.put(next, Boolean.parseBoolean(queryParameter));
                    } else {
                        jSONObject.put(next, maskedUri.getQueryParameter(next).replace("{$}", "/#"));
                    }
                }
                deepLinkModel = AppUtils3.sharedHelper.parseDeepLink(jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
                deepLinkModel = null;
            }
            if (deepLinkModel != null) {
                splashActivity.deepLinkModel = deepLinkModel;
            }
        }
        splashActivity.configLoaded = true;
        splashActivity.startPlaybackIfReady();
    }
}
