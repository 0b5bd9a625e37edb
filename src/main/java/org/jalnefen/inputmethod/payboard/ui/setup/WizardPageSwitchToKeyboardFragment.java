/*
 * The wizard step that asks the user to choose this keyboard as the active input method, or to
 * skip that choice. Tapping the switch action opens the system input method picker, and tapping
 * skip sets a skip flag, asks DashBoardActivity to move on and refreshes the page. The step counts
 * as completed once the keyboard is the default or has been skipped. Its precondition is that the
 * keyboard is enabled. refreshFragmentUi shows or hides the skip row, the switch action and the
 * done row from the current keyboard state.
 */
package org.jalnefen.inputmethod.payboard.ui.setup;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * A fragment for Setup Wizard step 2 to guide user to change the keyboard.
 */
public class WizardPageSwitchToKeyboardFragment extends WizardPageBaseFragment {
    private TextView tvSkip;

    private TextView tvStepMsg, tvSkipMsg;
    LinearLayout llSkip;
    /**
     * Only the skip handler sets this flag, so once set it keeps isStepCompleted true for the life
     * of this fragment instance.
     */
    boolean isSkipped = false;

    /**
     * Setup go to switch input method view and the skip action.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        final View.OnClickListener listener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final InputMethodManager imeManager = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imeManager.showInputMethodPicker();
                    }
                };
        tvStepMsg = (TextView) rootView.findViewById(R.id.tv_step_msg);
        // The display name is located inside the step message so that only that range, from its
        // start to start plus its length, gets the highlight span.
        int startIndex = getString(R.string.step_two_msg).indexOf(getString(R.string.display_name));
        tvStepMsg.setText(AppUtils.applySpanOnEnableStep(getString(R.string.step_two_msg), getResources().getColor(R.color.gray_6b), startIndex, startIndex + getString(R.string.display_name).length()));
        rootView.findViewById(R.id.go_to_switch_keyboard_action).setOnClickListener(listener);
        llSkip = (LinearLayout) rootView.findViewById(R.id.ll_skip);
        tvSkip = (TextView) rootView.findViewById(R.id.tv_skip);
        tvSkipMsg = (TextView) rootView.findViewById(R.id.tv_skip_msg);
        tvSkipMsg.setText(getResources().getString(R.string.select_keyboard_skip_msg));
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before refreshFragmentUi runs, so the refresh already sees the
                // step as completed.
                isSkipped = true;
                if (getActivity() instanceof DashBoardActivity) {
                    ((DashBoardActivity) getActivity()).scrollToNext();
                }
                refreshFragmentUi();
            }
        });
    }

    /**
     * This returns true as soon as either the default-IME check passes or isSkipped is set.
     */
    @Override
    protected boolean isStepCompleted(@NonNull Context context) {
        // Skipping this page also counts as completing it
        return SetupSupport.isThisKeyboardSetAsDefaultIME(context) || isSkipped;
    }

    @Override
    protected boolean isStepPreConditionDone(@NonNull Context context) {
        // The step is only actionable after SetupSupport reports the keyboard as enabled.
        return SetupSupport.isThisKeyboardEnabled(context);
    }

    @Override
    protected int getPageLayoutId() {
        return R.layout.keyboard_setup_wizard_page_switch_to_layout;
    }

    @Override
    public void refreshFragmentUi() {
        // This uses getView() and llSkip without null checks, so it must run after onViewCreated.
        super.refreshFragmentUi();
        if (getActivity() != null) {
            isStepCompleted(getActivity());
            isStepPreConditionDone(getActivity());
        }
        // The skip row is hidden once the keyboard is the default, since there is nothing left to
        // skip.
        if (SetupSupport.isThisKeyboardSetAsDefaultIME(getActivity()))
            llSkip.setVisibility(View.GONE);
        else
            llSkip.setVisibility(View.VISIBLE);
        // The block below sets the switch action's visibility again, so the final state follows
        // only the default-IME check. For example, a keyboard that is not enabled first gets GONE
        // here and then VISIBLE below.
        if (isStepPreConditionDone(getActivity()))
            getView().findViewById(R.id.go_to_switch_keyboard_action).setVisibility(View.VISIBLE);
        else
            getView().findViewById(R.id.go_to_switch_keyboard_action).setVisibility(View.GONE);
        // When the keyboard is the default, the done row replaces the switch action; otherwise the
        // done row is hidden and the action is shown.
        if (SetupSupport.isThisKeyboardSetAsDefaultIME(getActivity())) {
            getView().findViewById(R.id.ll_step_done).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.go_to_switch_keyboard_action).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.ll_step_done).setVisibility(View.GONE);
            getView().findViewById(R.id.go_to_switch_keyboard_action).setVisibility(View.VISIBLE);
        }
    }
}
