/*
 * Debounced click handler for EditProfileFragment. Whatever index it was built with, each click is
 * forwarded to the fragment's onViewClicked along with the clicked view.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class ViewClickDispatcher extends DebouncingOnClickListener {
    /**
     * Every value leads to the same call, so the fragment must tell clicks apart by the view it
     * receives.
     */
    public final int index;
    public final EditProfileFragment fragment;

    public ViewClickDispatcher(EditProfileFragment editProfileFragment, int i2) {
        this.index = i2;
        this.fragment = editProfileFragment;
    }

    /**
     * ButterKnife's base class calls doClick only when its debounce lets the click through, so
     * taps that land before it re-enables clicks are dropped.
     */
    @Override // listeners.DebouncingOnClickListener
    public final void doClick(View view) {
        EditProfileFragment editProfileFragment = this.fragment;
        switch (this.index) {
            case 0:
                editProfileFragment.onViewClicked(view);
                return;
            case 1:
                editProfileFragment.onViewClicked(view);
                return;
            case 2:
                editProfileFragment.onViewClicked(view);
                return;
            case 3:
                editProfileFragment.onViewClicked(view);
                return;
            case 4:
                editProfileFragment.onViewClicked(view);
                return;
            case 5:
                editProfileFragment.onViewClicked(view);
                return;
            case 6:
                editProfileFragment.onViewClicked(view);
                return;
            case 7:
                editProfileFragment.onViewClicked(view);
                return;
            default:
                editProfileFragment.onViewClicked(view);
                return;
        }
    }
}
