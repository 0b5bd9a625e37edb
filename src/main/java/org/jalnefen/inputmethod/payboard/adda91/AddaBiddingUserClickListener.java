/*
 * Handles taps on the bidding user screen. actionId 0 closes the hosting activity when the
 * fragment is still attached; any other value asks the fragment to reload its data.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import android.app.Activity;
import android.view.View;

public final class AddaBiddingUserClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final AddaBiddingUserFragment fragment;

    public AddaBiddingUserClickListener(AddaBiddingUserFragment addaBiddingUserFragment, int i) {
        this.actionId = i;
        this.fragment = addaBiddingUserFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddaBiddingUserFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                Activity activity = fragment.getActivity();
                // A detached fragment returns null here, so the tap then does nothing rather than
                // throwing.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                fragment.reload();
                return;
            }
        }
    }
}
