/*
 * Relays a StatusListener's active and inactive callbacks to a StakeRoviFragment, and the type
 * code given at construction decides the response. With type 0, becoming active asks the
 * fragment's view model to fetch the stake data, and becoming inactive does nothing. With any
 * other type, either callback finishes the host activity.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class FragmentActionCallback implements StatusListener {
    public final StakeRoviFragment fragment;
    /**
     * 0 selects the reload behaviour; 1 and every other value behave the same.
     */
    public final int type;

    public FragmentActionCallback(StakeRoviFragment stakeRoviFragment, int i) {
        this.type = i;
        this.fragment = stakeRoviFragment;
    }

    @Override
    public final void onActive() {
        int i = this.type;
        StakeRoviFragment stakeRoviFragment = this.fragment;
        switch (i) {
            case 0:
                stakeRoviFragment.getViewModel().getRoviStakeData();
                return;
            case 1:
                // getActivity returns null when the fragment is not attached, and in that case the
                // callback does nothing.
                Activity activity = stakeRoviFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                Activity hostActivity = stakeRoviFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onInactive() {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                return;
            case 1:
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                Activity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;
        }
    }
}
