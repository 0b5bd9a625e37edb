/*
 * Click listener for one row of a date-part picker. It writes the row's value into the profile
 * fragment's calendar, closes the current dialog and refreshes the date display. The mode picks
 * the field: 0 sets the year, 1 the day of month, and anything else the month.
 */
package app.registration;

import java.util.Calendar;
import android.view.View;

import listeners.SelectionListener;

import org.jalnefen.inputmethod.payboard.ui.EditProfileFragment;

public final class RowSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectRowAdapter adapter;
    /**
     * Adapter position of the clicked row, fixed when the row was bound.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        int i2 = this.position;
        SelectRowAdapter selectRowAdapter = this.adapter;
        switch (i) {
            case 0:
                SelectionListener listener = selectRowAdapter.listener;
                // Year rows hold numeric strings, so a row labelled 1995 sets YEAR to 1995; text
                // that is not a number throws NumberFormatException.
                int parseInt = Integer.parseInt((String) selectRowAdapter.items.get(i2));
                EditProfileFragment editProfileFragment = (EditProfileFragment) listener;
                // The adapter's listener is cast to EditProfileFragment, so any other
                // SelectionListener throws here.
                editProfileFragment.calendar.set(Calendar.YEAR, parseInt);
                editProfileFragment.currentDialog.dismiss();
                editProfileFragment.updateDateDisplay();
                return;
            case 1:
                SelectionListener listener2 = selectRowAdapter.listener;
                int parseInt2 = Integer.parseInt((String) selectRowAdapter.items.get(i2));
                EditProfileFragment editProfileFragment2 = (EditProfileFragment) listener2;
                editProfileFragment2.calendar.set(Calendar.DAY_OF_MONTH, parseInt2);
                editProfileFragment2.currentDialog.dismiss();
                editProfileFragment2.updateDateDisplay();
                return;
            default:
                EditProfileFragment editProfileFragment3 = (EditProfileFragment) selectRowAdapter.listener;
                // Calendar months count from 0, so position 0 sets January and position 11 sets
                // December; the month list has to be in that order.
                editProfileFragment3.calendar.set(Calendar.MONTH, i2);
                editProfileFragment3.currentDialog.dismiss();
                editProfileFragment3.updateDateDisplay();
                return;
        }
    }

    /**
     * The constructor takes the position before the mode, the reverse of the field order.
     */
    public RowSelectClickListener(SelectRowAdapter selectRowAdapter, int i, int i2) {
        this.mode = i2;
        this.adapter = selectRowAdapter;
        this.position = i;
    }
}
