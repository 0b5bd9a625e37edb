/*
 * Item-click handler for an occupation picker dialog. It reads the Occupation at the clicked
 * position, stores it on the EditProfileFragment held by the BlockedUserHandler, refreshes that
 * fragment's occupation view and then dismisses the dialog.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.elrevik.common.models.Occupation;

import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;
import org.jalnefen.inputmethod.payboard.ui.EditProfileFragment;

public final class OccupationPickListener implements AdapterView.OnItemClickListener {
    public final DialogUtils owner;
    public final BlockedUserHandler fragmentHolder;
    public final Dialog dialog;

    public OccupationPickListener(DialogUtils owner, BlockedUserHandler fragmentHolder, Dialog dialog) {
        this.owner = owner;
        this.fragmentHolder = fragmentHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only checks that owner is non-null; a null owner throws NullPointerException before
        // anything changes.
        this.owner.getClass();
        Occupation occupation = (Occupation) parent.getItemAtPosition(position);
        // The holder's target must be an EditProfileFragment, or the cast throws
        // ClassCastException.
        EditProfileFragment editProfileFragment = (EditProfileFragment) this.fragmentHolder.target;
        editProfileFragment.occupation = occupation;
        EditProfileFragment.updateOccupationView(editProfileFragment);
        // Dismissed last, after the fragment already shows the new choice.
        this.dialog.dismiss();
    }
}
