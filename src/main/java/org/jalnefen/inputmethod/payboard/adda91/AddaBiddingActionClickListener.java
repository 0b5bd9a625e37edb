/*
 * Handles taps on the bidding detail screen, with the behaviour fixed by the actionId given at
 * construction. Actions 0 and 2 open the bid dialog, but only while the bidding's status text
 * equals the name of STARTED. After a successful bid, the dialog's AddaBiddingRefreshCallback asks
 * the fragment to reload. Action 1, and any value other than 0 or 2, opens AddaBiddingUserFragment
 * inside GenericActivityForFragment for this bidding's id.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.models.adda.BiddingDetailDTO;
import com.elrevik.common.models.adda.BiddingStatusEnum;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class AddaBiddingActionClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final BiddingDetailDTO biddingData;
    public final AddaBiddingDetailFragment fragment;

    public AddaBiddingActionClickListener(BiddingDetailDTO biddingDetailDTO, AddaBiddingDetailFragment addaBiddingDetailFragment, int i) {
        this.actionId = i;
        this.biddingData = biddingDetailDTO;
        this.fragment = addaBiddingDetailFragment;
    }

    /**
     * Takes the same three values as the constructor above in a different order, and sets the same
     * fields.
     */
    public AddaBiddingActionClickListener(AddaBiddingDetailFragment addaBiddingDetailFragment, BiddingDetailDTO biddingDetailDTO, int i) {
        this.actionId = i;
        this.fragment = addaBiddingDetailFragment;
        this.biddingData = biddingDetailDTO;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddaBiddingDetailFragment fragment = this.fragment;
        BiddingDetailDTO biddingData = this.biddingData;
        // Values other than 0, 1 and 2 fall to default, which does the same as case 1.
        switch (this.actionId) {
            case 0: {
                String biddingStatus = biddingData.getBiddingStatus();
                // The null check comes first, so a bidding with no status skips the dialog instead
                // of throwing. Comparing against name() means the status is held as the constant's
                // text, for example "STARTED".
                if (biddingStatus != null && biddingStatus.equals(BiddingStatusEnum.STARTED.name())) {
                    FragmentActivity activity = fragment.getActivity();
                    // The callback is built with id 0 here and 1 in case 2. On success, both
                    // reload the bidding detail if no load is running.
                    DialogUtils.showBiddingDialog(activity, biddingData, fragment.getViewModel(), new AddaBiddingRefreshCallback(fragment, 0));
                }
                return;
            }
            case 1: {
                Intent intent = new Intent(fragment.getContext(), GenericActivityForFragment.class);
                // The target fragment is named only by this string extra, so the key and value
                // must match what GenericActivityForFragment reads. "biddingID" carries the id
                // that the user list is opened for.
                intent.putExtra("FRAGMENT_TO_OPEN", "AddaBiddingUserFragment");
                intent.putExtra("biddingID", biddingData.getBiddingId());
                FragmentActivity activity = fragment.getActivity();
                // getActivity() is null once the fragment is detached; the intent is then dropped
                // and nothing opens.
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return;
            }
            case 2: {
                String biddingStatus = biddingData.getBiddingStatus();
                if (biddingStatus != null && biddingStatus.equals(BiddingStatusEnum.STARTED.name())) {
                    FragmentActivity activity = fragment.getActivity();
                    DialogUtils.showBiddingDialog(activity, biddingData, fragment.getViewModel(), new AddaBiddingRefreshCallback(fragment, 1));
                }
                return;
            }
            default: {
                Intent intent = new Intent(fragment.getContext(), GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "AddaBiddingUserFragment");
                intent.putExtra("biddingID", biddingData.getBiddingId());
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
