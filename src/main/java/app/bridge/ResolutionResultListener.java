/*
 * Reacts to a Play Core app-update check by starting the update flow from a HomeFragment when an
 * update applies. The stored fragment is cast to HomeFragment, whose AppUpdateManager and activity
 * drive startUpdateFlowForResult. The requestCode field is passed where Play Core takes the update
 * type, and resultCode where it takes the activity request code.
 */
package app.bridge;

import android.content.IntentSender;

import androidx.fragment.app.FragmentActivity;

import app.crypto.ObjectConsumer;

import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class ResolutionResultListener implements ObjectConsumer, OnSuccessListener {
    public final Object fragment;
    public final int requestCode;
    public final int resultCode;

    public ResolutionResultListener(Object fragment, int i, int i2) {
        this.fragment = fragment;
        this.requestCode = i;
        this.resultCode = i2;
    }

    @Override
    public final void invoke(Object obj) {
        // Passes obj to b_2.v and then executes throw null, so invoke never returns normally.
        com.fasterxml.jackson.databind.node.b_2.v(obj);
        throw null;
    }

    @Override
    public final void onSuccess(Object obj) {
        HomeFragment homeFragment = (HomeFragment) this.fragment;
        AppUpdateInfo resolutionResult = (AppUpdateInfo) obj;
        int i2 = HomeFragment.INITIAL_STATE;
        // A fragment with no activity, for example one not attached, does nothing.
        if (homeFragment.getActivity() != null) {
            int availability = resolutionResult.updateAvailability();
            // An update already in progress (3) is resumed whatever its type; an available update
            // (2) starts only if the stored type is allowed.
            if (availability == 3 || (availability == 2 && resolutionResult.isUpdateTypeAllowed(this.requestCode))) {
                // Any exception from starting the flow is printed, not rethrown, so a failed start
                // leaves the screen as it was.
                try {
                    AppUpdateManager resolver = homeFragment.ApiClient;
                    FragmentActivity activity = homeFragment.getActivity();
                    resolver.startUpdateFlowForResult(resolutionResult, this.requestCode, activity, this.resultCode);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
