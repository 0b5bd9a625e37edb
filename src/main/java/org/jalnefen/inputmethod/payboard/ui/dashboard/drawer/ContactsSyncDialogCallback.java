/*
 * A StatusListener given to the contact-sync confirm dialog. Its onActive puts the holder's
 * contact-sync switch back to checked, and its onInactive leaves the switch as it is.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import android.widget.CompoundButton;

import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class ContactsSyncDialogCallback implements StatusListener {
    public final DrawerViewHolder holder;

    public ContactsSyncDialogCallback(DrawerViewHolder drawerViewHolder) {
        this.holder = drawerViewHolder;
    }

    @Override // org.jalnefen.inputmethod.payboard.utils.StatusListener
    public final void onActive() {
        // Only type 1 holders bind this switch, so for other holders it is null and the check
        // turns the call into a no-op.
        CompoundButton contactSyncSwitch = holder.contactSyncSwitch;
        if (contactSyncSwitch != null) {
            contactSyncSwitch.setChecked(true);
        }
    }

    @Override // org.jalnefen.inputmethod.payboard.utils.StatusListener
    public final void onInactive() {
    }
}
