package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.jalnefen.inputmethod.payboard.utils.StatusListener;

/**
 * The security dialog's buttons for a home card: "set device lock" opens the system screen that
 * sets a screen lock; closing the dialog does nothing more.
 */
public final class FragmentActionListener implements StatusListener {
    public final Fragment fragment;
    public final int type;

    public FragmentActionListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onActive() {
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
        }
    }

    @Override
    public void onInactive() {
    }
}
