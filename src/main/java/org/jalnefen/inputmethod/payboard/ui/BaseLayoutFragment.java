/*
 * Base fragment that reports its screen to Firebase Analytics on attach. It builds its view from
 * the layout returned by the subclass's getLayoutId() and then binds ButterKnife fields against
 * that view.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.WindowManager;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseLayoutFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            // The simple class name is used as both the screen name and the screen class, and only
            // hosts that are BaseActivity are reported.
            baseActivity.getFirebaseAnalytics().setCurrentScreen(baseActivity, getClass().getSimpleName(), getClass().getSimpleName());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Sets the window to keep the soft keyboard hidden whenever this fragment creates its
        // view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = LayoutInflater.from(getActivity()).inflate(getLayoutId(), viewGroup, false);
        this.rootView = inflate;
        ButterKnife.bind(this, inflate);
        return this.rootView;
    }
}
