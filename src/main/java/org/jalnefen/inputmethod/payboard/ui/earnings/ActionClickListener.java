/*
 * Handles clicks on the reward-burn screen, with one listener class serving several buttons chosen
 * by the actionId given at construction. Action 0 closes the host activity. Action 1 checks the
 * stored user details and the entered amount, then posts a burn request through Retrofit with a
 * TaskDispatcher callback. Any other id clears the retry state and reloads the reward data. Every
 * branch reads or changes the fragment's isFirstLoad flag, binding or items list, so the
 * fragment's binding must exist before a click arrives.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.TaskDispatcher;
import com.money91.R;
import com.elrevik.common.models.BurnData;
import com.elrevik.common.models.M91RewardsToBurnDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;
import app.ui.binding.CheckoutFormBinding;

import network.RetrofitProvider;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import resources.ResourceLookup;

import app.background.StringResolver;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes the activity, 1 submits a burn, any other value
     * retries the load.
     */
    public final int actionId;
    /**
     * Fragment whose activity, binding, items and isFirstLoad flag the branches read and change.
     */
    public final BurnM91RewardFragment fragment;


    public ActionClickListener(BurnM91RewardFragment burnFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = burnFragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity hostActivity;
        String rewardsData;
        String errorMessage;
        Context innerContext;
        String toastMessage;
        Context contextFromView;

        switch (actionId) {
            // Finishing is skipped when the fragment is no longer attached and getActivity returns
            // null.
            case 0:
                Activity innerActivity = fragment.getActivity();
                if (innerActivity != null) {
                    innerActivity.finish();
                }
                return;

            case 1:
                if (this.fragment.getActivity() == null) {
                    return;
                }

                UserPrefs userPrefs = UserPrefs.getInstance();
                FragmentActivity activity = this.fragment.getActivity();
                // A burn is only attempted when both a user name and a mobile number are stored;
                // if either is empty, control leaves these checks and reaches ensureUserDetails
                // below.
                if (!TextUtils.isEmpty(userPrefs.getUserName(activity))) {
                    userPrefs = UserPrefs.getInstance();
                    hostActivity = this.fragment.getActivity();
                    if (!TextUtils.isEmpty(userPrefs.getMobileNumber(hostActivity))) {
                        // isFirstLoad gates submission: the network branch below clears it once a
                        // request is sent, so further taps end here without sending again until
                        // something sets it back to true, as the retry branch does.
                        if (fragment.isFirstLoad) {
                            CheckoutFormBinding mainBinding = fragment.binding;

                            // An empty amount field stops the flow with an alert before any
                            // network work is done.
                            if (TextUtils.isEmpty(mainBinding.tvHowMuchM91RewardsBurnValue.getText().toString())) {
                                activity = this.fragment.getActivity();
                                hostActivity = this.fragment.getActivity();
                                errorMessage = "";
                                // errorMessage stays empty when the fragment has no activity, or
                                // when the application context is not ScrollStateAware, so the
                                // alert then shows an empty message.
                                if (hostActivity != null) {
                                    innerContext = hostActivity.getApplicationContext();
                                    // The localized text comes from the application's
                                    // languageStrings; a null result falls back to the plain
                                    // string resource.
                                    if (innerContext != null && innerContext instanceof ScrollStateAware) {
                                        errorMessage = StringResolver.resolve(innerContext,
                                                R.string.how_much_m91_rewards_burn_error,
                                                ((PayBoardIndicApplication) innerContext).languageStrings);
                                        if (errorMessage == null) {
                                            errorMessage = ResourceLookup.getString(hostActivity,
                                                    R.string.how_much_m91_rewards_burn_error,
                                                    "context.resources.getString(resName)");
                                        }
                                    }
                                    // Turns each two-character backslash-n sequence in the text
                                    // into a real newline so multi-line messages break where
                                    // intended.
                                    errorMessage = StringsKt.replace(errorMessage, "\\n", "\n", false);
                                }

                                DialogUtils.showAlertDialog(activity, null, errorMessage);
                                return;
                            }

                            // Only entries whose title key is totalRewardsEligibleForBurn take
                            // part; the raw list is cast element by element, so it must hold only
                            // BurnData.
                            ArrayList items = this.fragment.items;
                            ArrayList<BurnData> rewards = new ArrayList<>();

                            for (Object itemObj : items) {
                                BurnData burnData = (BurnData) itemObj;
                                if (Objects.equals(burnData.getTitleKey(), "totalRewardsEligibleForBurn")) {
                                    rewards.add(burnData);
                                }
                            }

                            // One burn request is sent per matching entry; when no entry matches,
                            // the click ends with no request and no message.
                            for (BurnData eligibleReward : rewards) {
                                // An entry is skipped when the fragment has become detached while
                                // the loop runs.
                                if (fragment.getActivity() == null) {
                                    continue;
                                }

                                // With a connection, the amount text is read at this moment and
                                // wrapped in M91RewardsToBurnDTO; the reply is handled
                                // asynchronously by TaskDispatcher with code 0 on the fragment.
                                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                                    // Cleared before the request goes out so a second tap on the
                                    // button is stopped by the isFirstLoad check above.
                                    fragment.isFirstLoad = false;
                                    mainBinding = fragment.binding;
                                    View rewardView = mainBinding.rlProgressBar;
                                    // The progress bar is shown while the request runs.
                                    rewardView.setVisibility(View.VISIBLE);
                                    mainBinding = fragment.binding;
                                    String burnAmount = mainBinding.tvHowMuchM91RewardsBurnValue.getText().toString();
                                    M91RewardsToBurnDTO burnDTO = new M91RewardsToBurnDTO(burnAmount);
                                    // A Retrofit service for PayBoardApi is created from the
                                    // fragment's activity for each request.
                                    RetrofitProvider.getRetrofit(fragment.getActivity())
                                            .create(PayBoardApi.class).processRoviBurn(burnDTO)
                                            .enqueue(new TaskDispatcher(fragment, 0));
                                    continue;
                                }

                                // Without a connection a short toast explains it instead; its text
                                // resolves like the error message above and is empty when the
                                // fragment has no context or the application is not
                                // ScrollStateAware.
                                hostActivity = this.fragment.getActivity();
                                Context toastContext = fragment.getContext();
                                if (toastContext == null) {
                                    toastMessage = "";
                                } else {
                                    contextFromView = toastContext.getApplicationContext();
                                    if (contextFromView != null && contextFromView instanceof ScrollStateAware) {
                                        rewardsData = StringResolver.resolve(contextFromView,
                                                R.string.oops_no_internet,
                                                ((PayBoardIndicApplication) contextFromView).languageStrings);
                                        if (rewardsData == null) {
                                            rewardsData = com.fasterxml.jackson.databind.node.b_2.i(toastContext,
                                                    R.string.oops_no_internet,
                                                    "context.resources.getString(resName)");
                                        }
                                    } else {
                                        rewardsData = "";
                                    }

                                    toastMessage = StringsKt.replace(rewardsData, "\\n", "\n", false);
                                }

                                Toast.makeText(hostActivity, toastMessage, Toast.LENGTH_SHORT).show();
                            }

                            return;
                        } else {
                            // A repeat tap after a request was started ends here without any
                            // feedback.
                            return;
                        }
                    }
                }

                // The stored user details are missing: they are loaded first (as onViewCreated does).
                BurnM91RewardFragment.ensureUserDetails(fragment);
                return;
            default:
                // Re-arms the submit branch so the next tap on action 1 can send a request again.
                fragment.isFirstLoad = true;
                // Hides the retry layout before reloading so it does not stay over the fresh load.
                ViewUtils.hide(fragment.binding.rlRetry);

                this.fragment.loadRewardData();
                return;
        }
    }

}
