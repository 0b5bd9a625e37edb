/*
 * Popup-menu handler for the gender picker. It writes a fixed gender code into the fragment and
 * shows the chosen item's title in the fragment's gender label.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.money91.R;

public final class GenderMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final EditProfileFragment fragment;

    public GenderMenuListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any item other than R.id.male counts as female, so after a click the code is always
        // "male" or "female".
        if (item.getItemId() == R.id.male) {
            fragment.gender = "male";
        } else {
            fragment.gender = "female";
        }

        String gender = item.getTitle().toString();
        fragment.tvGender.setText(gender);
        return true;
    }
}
