/*
 * Keeps its own Firebase Analytics field, which onCreate sets after BaseActivity's setup and the
 * final getter otherwise creates lazily. Callers of getFirebaseAnalytics therefore get this field
 * rather than BaseActivity's.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ForceUpdateBaseActivity extends BaseActivity {

    public FirebaseAnalytics analytics;

    @Override
    public final FirebaseAnalytics getFirebaseAnalytics() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(this);
        }
        return analytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
    }
}
