/*
 * Consumes ApiError values from a coroutine flow and renders them into StakeRoviFragment's binding
 * views and dialogs. The kind fixed at construction picks the screen reaction. Kind 0 builds
 * numbered info rows and staked-amount lines from a GetStakeRoviDTO payload. Kind 1 confirms
 * success with the tokens_locked text, and any other kind confirms with tokens_unlocked. emit
 * passes every value to handleResult, which branches first on kind and then on the ApiError
 * subtype (DataError, MessageError, UnspecifiedError). Follow-up actions from dialogs are sent to
 * FragmentActionCallback, passing 0, 1 or 2 to match the branch.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.wallet.Data;
import com.elrevik.common.models.wallet.GetStakeRoviDTO;
import com.elrevik.common.rest.ApiError;
import com.elrevik.common.rest.DataError;
import com.elrevik.common.rest.MessageError;
import com.elrevik.common.rest.NoDataError;
import com.elrevik.common.rest.UnspecifiedError;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.ScrollStateAware;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import fonts.FontManager;
import resources.ResourceLookup;

/**
 * Each instance serves one flow, and its behaviour cannot change after construction. Every emitted
 * value must be an ApiError, or the cast in emit fails.
 */
public final class StakeRoviCollector implements FlowCollector {
    /**
     * Supplies the binding views, layout inflater and activity. All of these are read when a value
     * is emitted, not captured at construction.
     */
    public final StakeRoviFragment fragment;
    /**
     * 0, 1 or any other value; handleResult re-reads it to pick the branch and the
     * FragmentActionCallback kind.
     */
    public final int kind;

    public StakeRoviCollector(StakeRoviFragment stakeRoviFragment, int i) {
        this.kind = i;
        this.fragment = stakeRoviFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every case makes the same call. The real branching on kind happens again inside
        // handleResult.
        switch (this.kind) {
            case 0:
                return handleResult((ApiError) obj, continuation);
            case 1:
                return handleResult((ApiError) obj, continuation);
            default:
                return handleResult((ApiError) obj, continuation);
        }
    }

    /**
     * Always returns Unit.INSTANCE and never suspends, so the continuation is not used. The
     * outcome is shown through views and dialogs.
     */
    public final Object handleResult(ApiError apiError, Continuation continuation) {
        Unit unitValue = Unit.INSTANCE;
        // Row number shown beside each info line. It starts at 1 and advances only after a row has
        // been added, so info of three strings gives rows 1, 2 and 3.
        int position = 1;
        // Dialog message. It stays empty when no activity is attached or the application context
        // is not ScrollStateAware.
        String followKeyValue = "";
        // Kind 0: the DataError payload is cast to GetStakeRoviDTO and drives two lists of views.
        if (this.kind == 0) {
            RelativeLayout relativeLayout;
            if (apiError instanceof DataError) {
                // In every kind, tvBookmark is hidden on DataError and MessageError and made
                // visible on UnspecifiedError.
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                ViewUtils.hide(relativeLayout);
                // With no attached activity, a null payload or null data, no rows are added and
                // rlRootCopy keeps its visibility.
                if (this.fragment.getActivity() != null) {
                    Object obj = apiError.data;
                    if (obj != null) {
                        GetStakeRoviDTO getStakeRoviDTO = (GetStakeRoviDTO) obj;
                        Data data = getStakeRoviDTO.getData();
                        if (data != null) {
                            // Each info string becomes one numbered row appended to lnrLike. For
                            // example, info ["x", "y"] adds a row showing 1 and x, then one
                            // showing 2 and y.
                            if (!data.getInfo().isEmpty()) {
                                for (String info : data.getInfo()) {
                                    View inflate = this.fragment.getLayoutInflater().inflate(R.layout.layout_stake_rovi_text, null, false);
                                    // id reported when a child view is missing
                                    int missingId = R.id.stakePointText;
                                    TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.stakePointText);
                                    if (textViewLocalized != null) {
                                        // Switched before the second lookup, so the exception
                                        // below names whichever child view was not found.
                                        missingId = R.id.stakeValueText;
                                        TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.stakeValueText);
                                        if (textViewLocalized2 != null) {
                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                            // Both text views get the medium typeface resolved
                                            // against the fragment's activity.
                                            FontManager.getInstance();
                                            textViewLocalized.setTypeface(FontManager.getMediumTypeface(this.fragment.getActivity()));
                                            FontManager.getInstance();
                                            textViewLocalized2.setTypeface(FontManager.getMediumTypeface(this.fragment.getActivity()));
                                            textViewLocalized.setText(String.valueOf(position));
                                            textViewLocalized2.setText(info);
                                            ((LinearLayout) this.fragment.binding.lnrLike).addView(linearLayout);
                                            position++;
                                            // Skips the throw below. The throw runs only when one
                                            // of the two child views is absent, and it aborts the
                                            // whole emit with rows added so far left in place.
                                            continue;
                                        }
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                                }
                            }
                            // rlRootCopy is shown only when the staked map has at least one entry
                            // and hidden when it is empty.
                            if (data.getUserStakedInfo().size() > 0) {
                                relativeLayout = ((RelativeLayout) this.fragment.binding.rlRootCopy);
                                ViewUtils.show(relativeLayout);
                            } else {
                                relativeLayout = ((RelativeLayout) this.fragment.binding.rlRootCopy);
                                ViewUtils.hide(relativeLayout);
                            }
                            // Each map entry adds one line to lnrComment in the map's key order;
                            // key Locked with value 50 reads "Locked : 50". Neither list is
                            // cleared first, so a second DataError appends to the existing rows.
                            for (String key : data.getUserStakedInfo().keySet()) {
                                View inflate = this.fragment.getLayoutInflater().inflate(R.layout.layout_stake_info, null, false);
                                if (inflate == null) {
                                    throw new NullPointerException("rootView");
                                }
                                // The inflated layout's root must itself be a TextViewLocalized,
                                // since it is cast and added directly.
                                TextViewLocalized stakeInfoText = (TextViewLocalized) inflate;
                                FontManager.getInstance();
                                stakeInfoText.setTypeface(FontManager.getMediumTypeface(this.fragment.getActivity()));
                                stakeInfoText.setText(key + " : " + data.getUserStakedInfo().get(key));
                                ((LinearLayout) this.fragment.binding.lnrComment).addView(stakeInfoText);
                            }
                        }
                    }
                }
            } else if (apiError instanceof MessageError) {
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                ViewUtils.hide(relativeLayout);
                // Only an empty message is replaced with the localized server_error text; any
                // other message is shown as received.
                if (StringsKt.equals(apiError.message, "", false)) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            followKeyValue = StringResolver.resolve(applicationContext, R.string.server_error, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (followKeyValue == null) {
                                followKeyValue = ResourceLookup.lookupString(activity, R.string.server_error, "context.resources.getString(resName)");
                            }
                        }
                        followKeyValue = StringsKt.replace(followKeyValue, "\\n", "\n", false);
                    }
                    // Written back into the error object, so the dialog below and any later reader
                    // of apiError.message see the replacement.
                    apiError.message = followKeyValue;
                }
                // In kind 0, the failure dialog offers a retry whose action goes to
                // FragmentActionCallback with kind 0. The other kinds show a failure dialog
                // without a callback.
                DialogUtils.showSweetRetryDialog(this.fragment.getActivity(), apiError.message, AppConstants.ResultType.FAIL, new FragmentActionCallback(this.fragment, 0));
            } else if (apiError instanceof UnspecifiedError) {
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                ViewUtils.show(relativeLayout);
            } else {
                // NoDataError and any other ApiError subtype leave every view unchanged.
                boolean isNoData = apiError instanceof NoDataError;
            }
        } else if (this.kind == 1) {
            RelativeLayout relativeLayout;
            if (apiError instanceof DataError) {
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                ViewUtils.hide(relativeLayout);
                // Needs both an attached activity and a non-null payload; otherwise only
                // tvBookmark is hidden.
                if (this.fragment.getActivity() != null && apiError.data != null) {
                    FragmentActivity dialogActivity = this.fragment.getActivity();
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            followKeyValue = StringResolver.resolve(applicationContext, R.string.tokens_locked, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (followKeyValue == null) {
                                followKeyValue = ResourceLookup.lookupString(activity, R.string.tokens_locked, "context.resources.getString(resName)");
                            }
                        }
                        followKeyValue = StringsKt.replace(followKeyValue, "\\n", "\n", false);
                    }
                    // dialogActivity may be null here only if the fragment detached between the
                    // two getActivity calls.
                    DialogUtils.showSweetDialog(dialogActivity, followKeyValue, AppConstants.ResultType.SUCCESS, new FragmentActionCallback(this.fragment, 1));
                }
            } else if (apiError instanceof MessageError) {
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                ViewUtils.hide(relativeLayout);
                if (StringsKt.equals(apiError.message, "", false)) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            followKeyValue = StringResolver.resolve(applicationContext, R.string.server_error, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (followKeyValue == null) {
                                followKeyValue = ResourceLookup.lookupString(activity, R.string.server_error, "context.resources.getString(resName)");
                            }
                        }
                        followKeyValue = StringsKt.replace(followKeyValue, "\\n", "\n", false);
                    }
                    apiError.message = followKeyValue;
                }
                // Failure dialog with no callback, so dismissing it triggers no follow-up action.
                DialogUtils.showSweetDialog(this.fragment.getActivity(), apiError.message, AppConstants.ResultType.FAIL, null);
            } else if (apiError instanceof UnspecifiedError) {
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                boolean isNoData = apiError instanceof NoDataError;
            }
        } else {
            RelativeLayout relativeLayout;
            if (apiError instanceof DataError) {
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                ViewUtils.hide(relativeLayout);
                // Unlike kind 1, this branch checks only the payload, not the activity, before
                // building the message and dialog.
                if (apiError.data != null) {
                    FragmentActivity dialogActivity = this.fragment.getActivity();
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            followKeyValue = StringResolver.resolve(applicationContext, R.string.tokens_unlocked, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (followKeyValue == null) {
                                followKeyValue = ResourceLookup.lookupString(activity, R.string.tokens_unlocked, "context.resources.getString(resName)");
                            }
                        }
                        followKeyValue = StringsKt.replace(followKeyValue, "\\n", "\n", false);
                    }
                    DialogUtils.showSweetDialog(dialogActivity, followKeyValue, AppConstants.ResultType.SUCCESS, new FragmentActionCallback(this.fragment, 2));
                }
            } else if (apiError instanceof MessageError) {
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                ViewUtils.hide(relativeLayout);
                if (StringsKt.equals(apiError.message, "", false)) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            followKeyValue = StringResolver.resolve(applicationContext, R.string.server_error, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (followKeyValue == null) {
                                followKeyValue = ResourceLookup.lookupString(activity, R.string.server_error, "context.resources.getString(resName)");
                            }
                        }
                        followKeyValue = StringsKt.replace(followKeyValue, "\\n", "\n", false);
                    }
                    apiError.message = followKeyValue;
                }
                // Same empty-message replacement as the other kinds; the failure dialog again has
                // no callback.
                DialogUtils.showSweetDialog(this.fragment.getActivity(), apiError.message, AppConstants.ResultType.FAIL, null);
            } else if (apiError instanceof UnspecifiedError) {
                relativeLayout = ((RelativeLayout) this.fragment.binding.tvBookmark);
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                boolean isNoData = apiError instanceof NoDataError;
            }
        }
        return unitValue;
    }
}
