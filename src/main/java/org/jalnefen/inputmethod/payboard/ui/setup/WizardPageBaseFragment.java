package org.jalnefen.inputmethod.payboard.ui.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A page of the keyboard set-up wizard ({@link SetUpKeyboardWizardFragment}): it inflates
 * {@link #getPageLayoutId()}, says whether its step is done and whether the step before it is, and
 * redraws itself ({@link #refreshFragmentUi()}) each time it comes back, since the user leaves for
 * the system's settings to do the step.
 */
public abstract class WizardPageBaseFragment extends Fragment {

    protected abstract boolean isStepCompleted(@NonNull Context context);

    protected abstract boolean isStepPreConditionDone(@NonNull Context context);

    protected abstract int getPageLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getPageLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFragmentUi();
    }

    /** Shows the page as its step now stands; each page adds its own views. */
    public void refreshFragmentUi() {
    }
}
