/*
 * Base fragment that inflates the layout from the subclass's getLayoutId(), keeps it in rootView
 * and binds ButterKnife fields to it. Unlike BaseLayoutFragment, it logs no analytics, and its
 * onCreateView is final, so subclasses cannot replace this setup.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.WindowManager;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseScreenFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Keeps the soft keyboard hidden while this screen's window has focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View inflate = LayoutInflater.from(getActivity()).inflate(getLayoutId(), viewGroup, false);
        this.rootView = inflate;
        ButterKnife.bind(this, inflate);
        return this.rootView;
    }
}
