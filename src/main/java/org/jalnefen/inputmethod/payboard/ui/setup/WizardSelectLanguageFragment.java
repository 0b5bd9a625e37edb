package org.jalnefen.inputmethod.payboard.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.money91.R;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity;

/**
 * Set-up wizard step 3 (page 2 of {@link WizardPagesAdapter}): the typing language, picked on the
 * app's language screen ({@link SelectLanguageActivity}), which its button opens.
 */
public class WizardSelectLanguageFragment extends WizardPageBaseFragment {

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        rootView.findViewById(R.id.go_to_select_language_action)
                .setOnClickListener(v -> startActivity(new Intent(v.getContext(), SelectLanguageActivity.class)));
    }

    @Override
    protected boolean isStepCompleted(@NonNull Context context) {
        return UserPrefs.getLanguage(context) != null && UserPrefs.getLanguage(context).getLanguage() != null;
    }

    @Override
    protected boolean isStepPreConditionDone(@NonNull Context context) {
        return SetupSupport.isThisKeyboardSetAsDefaultIME(context);
    }

    @Override
    protected int getPageLayoutId() {
        return R.layout.keyboard_setup_wizard_page_language_layout;
    }

    @Override
    public void refreshFragmentUi() {
        super.refreshFragmentUi();
        boolean done = getActivity() != null && isStepCompleted(getActivity());
        getView().findViewById(R.id.ll_step_done).setVisibility(done ? View.VISIBLE : View.GONE);
    }
}
