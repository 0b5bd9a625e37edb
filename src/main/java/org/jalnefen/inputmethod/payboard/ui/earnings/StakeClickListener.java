/*
 * Handles clicks on the stake and unstake buttons of StakeRoviFragment, using one listener class
 * for both, with the int mode choosing the branch. Mode 0 reads the amount field
 * binding.lnrBookmarkRoot and passes it to the view model's roviStake; any other mode reads
 * binding.ivComment and calls roviUnStake. When the chosen field is empty, a warning dialog is
 * shown instead. Its text comes first from the application's language strings and otherwise from
 * Android resources. The fragment's binding must be set before any click, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.models.wallet.StakeRoviRequestDTO;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.ScrollStateAware;

import app.background.StringResolver;
import app.ui.binding.FeedItemBinding;
import kotlin.jvm.internal.Intrinsics;
import resources.ResourceLookup;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.StakeRoviViewModel;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class StakeClickListener implements View.OnClickListener {
    /**
     * Mode 0 selects the stake path; every other value selects the unstake path.
     */
    public final int mode;
    /**
     * Fragment whose binding, view model and activity are read again on each click, so nothing is
     * cached between clicks.
     */
    public final StakeRoviFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts empty, so when the activity is null or the application context is not
        // ScrollStateAware, the warning dialog gets an empty message.
        String str = "";
        // Used only by the default branch as a flag meaning the unstake field has text; it is
        // cleared to 0 when the field is empty.
        int i = 1;
        StakeRoviFragment stakeRoviFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Throws if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(stakeRoviFragment, "this$0");
                FeedItemBinding feedItemBinding = stakeRoviFragment.binding;
                if (feedItemBinding == null) {
                    // This call throws by itself; the throw null that follows never runs but ends
                    // the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only an empty field is rejected here. Whitespace or non-numeric text is sent on
                // as typed, after StringsKt.toDoubleOrNull.
                if (!(((EditText) feedItemBinding.lnrBookmarkRoot).getText().toString().length() <= 0)) {
                    StakeRoviViewModel viewModel = stakeRoviFragment.getViewModel();
                    FeedItemBinding feedItemBinding2 = stakeRoviFragment.binding;
                    if (feedItemBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewModel.roviStake(new StakeRoviRequestDTO(StringsKt.toDoubleOrNull(((EditText) feedItemBinding2.lnrBookmarkRoot).getText().toString())));
                    return;
                }
                // The activity is fetched twice: this one goes to the dialog without a null check,
                // and the second one guards the string lookup.
                FragmentActivity activity = stakeRoviFragment.getActivity();
                FragmentActivity activity2 = stakeRoviFragment.getActivity();
                if (activity2 != null) {
                    Context applicationContext = activity2.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        // StringResolver tries the application's languageStrings first, and a null
                        // result falls back to the resource string through ResourceLookup.
                        String localized = StringResolver.resolve(applicationContext, R.string.how_much_tokens_stake_error, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                        if (localized == null) {
                            str = ResourceLookup.getString(activity2, R.string.how_much_tokens_stake_error, "context.resources.getString(resName)");
                        } else {
                            str = localized;
                        }
                    }
                    // Turns each literal two-character backslash-n into a real line break, so
                    // stored text "Enter\\namount" shows on two lines.
                    str = StringsKt.replace(str, "\\n", "\n", false);
                }
                DialogUtils.showSweetDialog(activity, str, AppConstants.ResultType.WARNING, null);
                return;
            // Covers the unstake mode, meaning every mode other than 0.
            default:
                Intrinsics.checkNotNullParameter(stakeRoviFragment, "this$0");
                FeedItemBinding feedItemBinding3 = stakeRoviFragment.binding;
                if (feedItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((EditText) feedItemBinding3.ivComment).getText().toString().length() <= 0) {
                    i = 0;
                }
                if (i != 0) {
                    StakeRoviViewModel viewModel2 = stakeRoviFragment.getViewModel();
                    FeedItemBinding feedItemBinding4 = stakeRoviFragment.binding;
                    if (feedItemBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Parsed the same way as the stake amount, so non-numeric text sends a null
                    // amount.
                    viewModel2.roviUnStake(new StakeRoviRequestDTO(StringsKt.toDoubleOrNull(((EditText) feedItemBinding4.ivComment).getText().toString())));
                    return;
                }
                FragmentActivity activity3 = stakeRoviFragment.getActivity();
                FragmentActivity activity4 = stakeRoviFragment.getActivity();
                if (activity4 != null) {
                    Context applicationContext = activity4.getApplicationContext();
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        String localized = StringResolver.resolve(applicationContext, R.string.how_much_tokens_unstake_error, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                        if (localized == null) {
                            str = ResourceLookup.getString(activity4, R.string.how_much_tokens_unstake_error, "context.resources.getString(resName)");
                        } else {
                            str = localized;
                        }
                    }
                    // Same backslash-n conversion as the stake path, applied to the unstake error
                    // text.
                    str = StringsKt.replace(str, "\\n", "\n", false);
                }
                DialogUtils.showSweetDialog(activity3, str, AppConstants.ResultType.WARNING, null);
                return;
        }
    }

    /**
     * The fragment and mode are captured once; one instance is built per button with its own mode.
     */
    public StakeClickListener(StakeRoviFragment stakeRoviFragment, int i) {
        this.mode = i;
        this.fragment = stakeRoviFragment;
    }
}
