/*
 * On click, reads the tracking id from the gifted-contact response and passes it to
 * PhoneContactFragment.sendInvite with a flag chosen by kind. Kind 0 passes true and any other
 * value passes false, and a null tracking id makes the click do nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;

import com.elrevik.common.models.chat.model.ContactAlreadyGiftedResponseParentDTO;

/**
 * Click listener that passes the gifted contact's tracking id
 * on to the phone contact screen.
 */
public final class GiftedContactClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactAlreadyGiftedResponseParentDTO dto;
    public final PhoneContactFragment fragment;

    public GiftedContactClickListener(ContactAlreadyGiftedResponseParentDTO dto,
                                      PhoneContactFragment fragment,
                                      int kind) {
        this.kind = kind;
        this.dto = dto;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Number trackingId = dto.getData().getTrackingId();
                if (trackingId != null) {
                    // longValue converts whatever Number type the model holds into the long that
                    // sendInvite takes.
                    long trackingCode = trackingId.longValue();
                    PhoneContactFragment.sendInvite(fragment, true, trackingCode);
                }
                return;

            default:

                Number trackingId1 = dto.getData().getTrackingId();
                if (trackingId1 != null) {
                    long trackingCode1 = trackingId1.longValue();
                    PhoneContactFragment.sendInvite(fragment, false, trackingCode1);
                }
                return;
        }
    }
}
