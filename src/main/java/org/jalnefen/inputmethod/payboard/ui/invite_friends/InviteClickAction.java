/*
 * Runs one of two status-listener actions, chosen by the kind given at construction. Kind 0 treats
 * target as the invite activity and posts its ticked contacts as invitations. Every other kind
 * treats target as an InviteResponseCallback and finishes that callback's activity.
 * InviteResponseCallback builds kind 1 as the confirm action of its success dialog, so the screen
 * closes only after the invitations were accepted.
 */
package org.jalnefen.inputmethod.payboard.ui.invite_friends;

import android.view.View;
import com.elrevik.common.models.InviteFrndRequestModel;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.PhoneContactModelForApi;

import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class InviteClickAction implements StatusListener {
    @Override
    public final void onActive() {
        // Only 0 has its own case and every other value falls to default; target must be the type
        // that branch casts to, or a ClassCastException follows.
        int num=kind;
        Object thatObject=target;
        switch(num){
            case 0:
                InviteFriendsActivity activity = (InviteFriendsActivity) thatObject;
                int count = InviteFriendsActivity.INITIAL_COUNT;
                // Without a connection nothing is sent and the overlay is left as it was; a
                // no-internet dialog is shown instead.
                if (AppUtils.isNetworkAvailable(activity)) {
                    // The overlay shown here is hidden again by InviteResponseCallback on both
                    // response and failure.
                    activity.rlProgressBar.setVisibility(View.VISIBLE);
                    ArrayList arrayList = new ArrayList();
                    // The ticked contacts are invited. If contacts is null this loop throws.
                    for (PhoneContact phoneContact : (ArrayList<PhoneContact>) activity.contacts) {
                        if (phoneContact.isSelected()) {
                            PhoneContactModelForApi invitation = new PhoneContactModelForApi();
                            invitation.setContactNo(phoneContact.getContactNo());
                            arrayList.add(invitation);
                        }
                    }
                    // The request carries only contact numbers; with nothing ticked the
                    // invitations list is empty but the call is still made.
                    InviteFrndRequestModel inviteFrndRequestModel = new InviteFrndRequestModel();
                    inviteFrndRequestModel.setInvitations(arrayList);
                    // The call is asynchronous, and its result arrives in an
                    // InviteResponseCallback holding the same activity.
                    RetrofitProvider.getRetrofit(activity).create(PayBoardApi.class).inviteFriend(inviteFrndRequestModel).enqueue(new InviteResponseCallback(activity));
                } else {
                    DialogUtils.getInstance().getClass();
                    DialogUtils.showNoInternetDialog(activity);
                    return;
                }
                break;
            default:
                // Reached from the success dialog's confirm action, so finishing here ends the
                // invite screen.
                InviteResponseCallback inviteResponseCallback = (InviteResponseCallback) thatObject;
                inviteResponseCallback.activity.finish();
                break;
        }
    }


    /**
     * Selects the branch in onActive and is fixed once constructed.
     */
    public final int kind;
    public final Object target;
    public InviteClickAction(Object object,int num){this.kind=num;
        this.target=object;
    }

    /**
     * Going inactive needs no work for either kind.
     */
    @Override
    public final void onInactive() {
    }
}
