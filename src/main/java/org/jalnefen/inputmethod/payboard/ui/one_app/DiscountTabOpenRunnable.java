/*
 * Opens the discount tab screen when the runnable executes. It builds an intent for
 * GenericActivityForFragment that names DiscountTabFragment and carries the group and basket
 * values given to the constructor. Nothing starts if the fragment no longer has an activity at
 * that point.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class DiscountTabOpenRunnable implements Runnable {

    public final long groupId;

    public final String groupName;

    public final long basketGroupId;

    public final String basketShareMsg;

    public final OneAppWebViewFragment
    fragment;

    public DiscountTabOpenRunnable(OneAppWebViewFragment fragment, long groupId, String groupName, long basketGroupId, String basketShareMsg) {
        this.fragment = fragment;
        this.groupId = groupId;
        this.groupName = groupName;
        this.basketGroupId = basketGroupId;
        this.basketShareMsg = basketShareMsg;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        // The activity is read at run time, not at construction, so a fragment that has lost its
        // activity in between yields no launch.
        if (fragment.getActivity() != null) {
            Context context = fragment.getActivity();
            long groupId = this.groupId;
            String groupName = this.groupName;
            long basketGroupId = this.basketGroupId;
            String basketShareMsg = this.basketShareMsg;
            ArrayList contactList = AppUtils.contactList;
            Intent intent = new Intent(context, GenericActivityForFragment.class);
            // Extras are looked up by key, so these key strings must stay in step with whatever
            // reads them on the receiving side.
            intent.putExtra("FRAGMENT_TO_OPEN", "DiscountTabFragment");
            intent.putExtra("groupId", groupId);
            intent.putExtra("groupName", groupName);
            intent.putExtra("basketGroupId", basketGroupId);
            intent.putExtra("basketShareMsg", basketShareMsg);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a GenericActivityForFragment is already in the
            // task, the activities above it are finished and this intent goes to that instance
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
