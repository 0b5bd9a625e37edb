package org.jalnefen.inputmethod.payboard.ui.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

/**
 * Set-up wizard step 1 (page 0 of {@link WizardPagesAdapter}): the keyboard is enabled in the
 * system's input method settings, which its button opens. Step 2 needs this one
 * done.
 */
public class WizardPageEnableKeyboardFragment extends WizardPageBaseFragment {

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        rootView.findViewById(R.id.go_to_enable_keyboard_action)
                .setOnClickListener(v -> UtilityMethods.openSettingsActivity(v.getContext()));
    }

    @Override
    protected boolean isStepCompleted(@NonNull Context context) {
        return SetupSupport.isThisKeyboardEnabled(context);
    }

    @Override
    protected boolean isStepPreConditionDone(@NonNull Context context) {
        return true;
    }

    @Override
    protected int getPageLayoutId() {
        return R.layout.keyboard_setup_wizard_page_enable_layout;
    }

    @Override
    public void refreshFragmentUi() {
        super.refreshFragmentUi();
        boolean done = getActivity() != null && isStepCompleted(getActivity());
        getView().findViewById(R.id.ll_step_done).setVisibility(done ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.go_to_enable_keyboard_action).setVisibility(done ? View.GONE : View.VISIBLE);
    }
}
