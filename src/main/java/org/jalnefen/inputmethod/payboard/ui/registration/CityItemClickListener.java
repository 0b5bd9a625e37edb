/*
 * Records the tapped city as the fragment's selection, shows its name in the city field, and
 * closes the search dialog.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.view.View;
import android.widget.AdapterView;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final EnterCityFragment fragment;

    public CityItemClickListener(final EnterCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the list's size are ignored, leaving the selection and the dialog
        // unchanged.
        if (fragment.cityList.size() > position) {
            fragment.selectedCity = fragment.cityList.get(position);
            fragment.tvCity.setText(fragment.selectedCity.getName());
            fragment.cityDialog.dismiss();
        }
    }
}
