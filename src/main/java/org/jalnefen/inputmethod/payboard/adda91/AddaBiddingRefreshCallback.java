/*
 * Reacts to the outcome of the bid dialog opened from AddaBiddingActionClickListener. On success
 * it reloads the fragment's bidding detail when no load is running; onFailure leaves the screen as
 * it is.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import app.receiver.ResultCallback2;

public final class AddaBiddingRefreshCallback implements ResultCallback2 {
    public final int actionId;
    public final AddaBiddingDetailFragment fragment;

    public AddaBiddingRefreshCallback(AddaBiddingDetailFragment addaBiddingDetailFragment, int i) {
        this.actionId = i;
        this.fragment = addaBiddingDetailFragment;
    }

    @Override // app.receiver.ResultCallback2
    public final void onFailure() {
    }

    @Override // app.receiver.ResultCallback2
    public final void onSuccess() {
        AddaBiddingDetailFragment fragment = this.fragment;
        // actionId 0 and 1 come from the two dialog-opening actions of
        // AddaBiddingActionClickListener. Both branches run the same guarded reload, so a tap
        // during an ongoing load does not start another.
        switch (this.actionId) {
            case 0:
                if (!fragment.isLoading) {
                    fragment.fetchBiddingDetail();
                }
                return;
            default:
                if (!fragment.isLoading) {
                    fragment.fetchBiddingDetail();
                }
                return;
        }
    }
}
