package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;

import com.money91.R;

import app.receiver.ResultCallback2;
import resources.ResourceUtils;

/**
 * Result of the user profile reload started by the burn screen when the stored user details are
 * missing: once the profile is stored the burn data is loaded again, a failure shows the retry
 * panel.
 */
public final class UserDetailsCallback implements ResultCallback2 {
    public final BurnM91RewardFragment fragment;
    public final Context context;

    public UserDetailsCallback(BurnM91RewardFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        if (fragment.getActivity() != null) {
            fragment.loadRewardData();
        }
    }

    @Override
    public void onFailure() {
        if (fragment.getActivity() != null) {
            fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, context), true);
        }
    }
}
