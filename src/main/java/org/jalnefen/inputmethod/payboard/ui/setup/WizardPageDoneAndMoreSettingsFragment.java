/*
 * The last wizard page shows a closing message and a "go to app" action that sends the user to
 * whichever setup step still applies. A click first checks whether this keyboard is the default
 * input method; if so, the hosting DashBoardActivity switches its first tab. Otherwise the parent
 * SetUpKeyboardWizardFragment scrolls to position 0 when the keyboard is not enabled, or to
 * position 1 when it is enabled but not selected. The page never reports itself completed and has
 * no precondition.
 */
package org.jalnefen.inputmethod.payboard.ui.setup;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class WizardPageDoneAndMoreSettingsFragment extends WizardPageBaseFragment
        implements View.OnClickListener {

    private TextView tvGoToApp, tvStepMsg, tvFromPayboard;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        tvGoToApp = (TextView) rootView.findViewById(R.id.tv_go_to_app);
        tvGoToApp.setOnClickListener(this);
        tvStepMsg = (TextView) rootView.findViewById(R.id.tv_step_msg);
        tvFromPayboard = (TextView) rootView.findViewById(R.id.tv_from_payboard);
        // The display name's position in the message marks the range passed to
        // applySpanOnEnableStep, which runs from that start to start plus the name's length.
        int startIndexUser = getString(R.string.feature_from_payboard).indexOf(getString(R.string.display_name));
        tvFromPayboard.setText(AppUtils.applySpanOnEnableStep(getString(R.string.feature_from_payboard), getResources().getColor(R.color.gray_6b), startIndexUser, startIndexUser + getString(R.string.display_name).length()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_to_app:
                // Tab and page navigation only happen when the host is a DashBoardActivity; with
                // any other host a click does nothing.
                if (getActivity() != null && getActivity() instanceof DashBoardActivity) {
                    // The default-IME test comes first, so a keyboard that is both enabled and
                    // default goes to the app rather than back into setup.
                    if (SetupSupport.isThisKeyboardSetAsDefaultIME(getActivity())) {
                        ((DashBoardActivity) getActivity()).changeFirstTabFragment();
                    } else if (!SetupSupport.isThisKeyboardEnabled(getActivity())) {
                        //goto enable keyboard screen
                        if (getParentFragment() != null && getParentFragment() instanceof SetUpKeyboardWizardFragment) {
                            ((SetUpKeyboardWizardFragment) getParentFragment()).scrollToPosition(0);
                        }
                    } else {
                        //goto switch to keyboard screen
                        if (getParentFragment() != null && getParentFragment() instanceof SetUpKeyboardWizardFragment) {
                            ((SetUpKeyboardWizardFragment) getParentFragment()).scrollToPosition(1);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected boolean isStepCompleted(@NonNull Context context) {
        // Returning false means the wizard never counts this page as completed.
        return false;
    }

    @Override
    protected boolean isStepPreConditionDone(@NonNull Context context) {
        // Returning true lets this page be shown at any time, because no earlier step gates it.
        return true;
    }

    @Override
    protected int getPageLayoutId() {
        return R.layout.keyboard_setup_wizard_page_additional_settings_layout;
    }

    /**
     * getView() must be non-null here, so call this only after the view exists; both views are
     * shown after the base refresh.
     */
    public void refreshFragmentUi() {
        super.refreshFragmentUi();
        getView().findViewById(R.id.tv_step_msg).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.tv_go_to_app).setVisibility(View.VISIBLE);
    }
}
