/*
 * Callback that runs after the language choice is posted. On success it hides the progress
 * overlay, applies the saved locale, and starts one of three screens before finishing the
 * activity. The first test that passes picks the target: the b_2.z check on the UserPrefs instance
 * opens the dashboard, a stored auth token plus mobile number leads to the mini-app or dashboard
 * route, and anything else opens AuthenticationActivity. Failure only hides the overlay.
 */
package org.jalnefen.inputmethod.payboard.ui.language;

import android.content.Intent;
import android.view.View;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity;

public final class PostLanguageNavigator implements callbacks.ResultCallback3 {
    public final SelectLanguageActivity activity;

    @Override
    public final void onSuccess(final Object response) {
        SelectLanguageActivity a = activity;
        a.rlProgressBar.setVisibility(View.GONE);
        // The locale is applied before any screen starts, so the next activity is created under
        // the chosen language.
        a.applySavedLocale();
        if (com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())) {
            Intent goTo = new Intent(a, DashBoardActivity.class);
            goTo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            a.startActivity(goTo);
            a.finish();
        } else if (UserPrefs.getInstance().getAuthToken(a.getApplicationContext()) != null && UserPrefs.getInstance().getMobileNumber(a.getApplicationContext()) != null) {
            Intent nextScreenIntent;

            // A mini-app extra routes to the web view screen, unless the model's tab flag is true,
            // in which case the dashboard is used.
            if (a.getIntent().hasExtra("MINI_APP_MODEL")) {
                nextScreenIntent = new Intent(a, OneAppWebViewActivity.class);
                try {
                    MiniAppModel miniAppModel = (MiniAppModel) a.getIntent().getSerializableExtra("MINI_APP_MODEL");
                    if (miniAppModel.isToOpenInMall91Tab()) {
                        nextScreenIntent = new Intent(a, DashBoardActivity.class);
                    }
                } catch (final Exception e) {
                    e.printStackTrace(); 
                }
                // The mini-app extra is forwarded unchanged to whichever screen was chosen.
                nextScreenIntent.putExtra("MINI_APP_MODEL", a.getIntent().getSerializableExtra("MINI_APP_MODEL"));
            } else {
                // With no mini-app extra the dashboard opens, and TAB_TO_OPEN is carried over only
                // when the incoming intent has it.
                nextScreenIntent = new Intent(a, DashBoardActivity.class);
                if(a.getIntent().hasExtra("TAB_TO_OPEN"))
                    nextScreenIntent.putExtra("TAB_TO_OPEN", a.getIntent().getStringExtra("TAB_TO_OPEN"));
            }

            // CLEAR_TASK combined with NEW_TASK starts the target as the root of a fresh task, so
            // Back cannot return to this screen or to earlier ones.
            nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a.startActivity(nextScreenIntent);
            a.finish();
        } else {
            Intent goTo = new Intent(a, AuthenticationActivity.class);
            goTo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The activity's deep-link model is forwarded only when one is present.
            if (a.deepLinkModel != null) {
                goTo.putExtra("DEEP_LINK_MODEL", a.deepLinkModel);
            }
            a.startActivity(goTo);
            a.finish();
        }
    }

    @Override
    public final void onFailure() {
        activity.rlProgressBar.setVisibility(View.GONE);
    }

    public PostLanguageNavigator(SelectLanguageActivity activity) {
        this.activity = activity;
    }
}
