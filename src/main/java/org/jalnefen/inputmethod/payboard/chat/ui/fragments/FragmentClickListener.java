/*
 * Handles clicks for several screens, dispatched on the mode given at construction. Mode 0
 * forwards to PlayFragment.onButtonClick, and modes 1 and 3 finish the host activity of the
 * settings or notification fragment. Mode 2 reloads the group list, and mode 4 ends a Cashfree
 * payment with a cancelled status. Any other mode presses back on PhoneContactFragment's activity.
 * The target is stored as Object and cast according to mode on each click, so mode and target must
 * be paired correctly.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import payment.CashfreeWebViewController;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 each have their own branch; any other value is treated as a
     * PhoneContactFragment target.
     */
    public final int mode;
    public final Object target;

    /**
     * Handles the click for the screen selected by {@code mode}: closing or leaving the screen,
     * reloading the group list, or reporting a cancelled transaction.
     *
     * @param view clicked host view
     */
    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlayFragment activePlayFragment = (PlayFragment) this.target;
                activePlayFragment.onButtonClick();
                break;
            case 1:
                Fragment settingsFragment = (ChatSettingsFragment) this.target;
                // The Kotlin check throws on a null target, and a detached fragment with no
                // activity turns the click into a no-op.
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Activity settingsActivity = settingsFragment.getActivity();
                if (settingsActivity != null) {
                    settingsActivity.finish();
                }
                break;
            case 3:
                Fragment notifyFragment = (ChatNotificationFragment) this.target;
                Intrinsics.checkNotNullParameter(notifyFragment, "this$0");

                Activity notifyActivity = notifyFragment.getActivity();
                if (notifyActivity != null) {
                    notifyActivity.finish();
                }
                break;
            case 2:
                GroupConnectionListFragment groupList = (GroupConnectionListFragment) this.target;
                groupList.reload();
                break;
            case 4:
                FragmentActivity paymentActivity = (FragmentActivity) this.target;
                Intrinsics.checkNotNullParameter(paymentActivity, "$activity");
                // The result map holds a single txStatus entry with the value Cancelled, which is
                // handed with the activity to finishWithResult.
                HashMap result = new HashMap();
                result.put("txStatus", "Cancelled");
                CashfreeWebViewController.finishWithResult(paymentActivity, result);
                break;
            default:
                Fragment contactFragment = (PhoneContactFragment) this.target;
                Intrinsics.checkNotNullParameter(contactFragment, "this$0");
                // onBackPressed goes through the activity's normal back handling instead of
                // finishing it directly.
                ComponentActivity contactActivity = contactFragment.getActivity();
                if (contactActivity != null) {
                    contactActivity.onBackPressed();
                }
                break;
        }

    }

    /**
     * The argument order is target, then mode.
     */
    public FragmentClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
