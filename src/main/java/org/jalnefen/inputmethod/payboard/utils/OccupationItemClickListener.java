package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.elrevik.common.models.Occupation;

import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;
import org.jalnefen.inputmethod.payboard.ui.EditProfileFragment;

/**
 * A row of the occupation list on the edit-profile screen: the tapped occupation becomes the
 * profile's occupation (saved with the form), the field shows it, and the list closes. The
 * handler carries the EditProfileFragment as its target.
 */
public final class OccupationItemClickListener implements AdapterView.OnItemClickListener {

    public final DialogHelper dialogHelper;
    public final BlockedUserHandler handler;
    public final Dialog dialog;

    public OccupationItemClickListener(DialogHelper dialogHelper, BlockedUserHandler handler, Dialog dialog) {
        this.dialogHelper = dialogHelper;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EditProfileFragment fragment = (EditProfileFragment) handler.target;
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Occupation) && fragment.occupations != null && position < fragment.occupations.size()) {
            item = fragment.occupations.get(position);
        }
        if (item instanceof Occupation) {
            fragment.occupation = (Occupation) item;
            EditProfileFragment.updateOccupationView(fragment);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
