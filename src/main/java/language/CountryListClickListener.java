/*
 * Opens a country picker dialog over the language screen when it is clicked. The dialog receives
 * the app-wide country list and the activity's current country id as fragment arguments.
 */
package language;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.registration.CountryPickerDialog;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity;

public final class CountryListClickListener implements View.OnClickListener {

    public final SelectLanguageActivity activity;

    public CountryListClickListener(SelectLanguageActivity selectLanguageActivity) {
        this.activity = selectLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = PayBoardIndicApplication.countryList;
        // With one country or none there is nothing to choose from, so the click does nothing.
        if (arrayList.size() > 1) {
            SelectLanguageActivity selectLanguageActivity = this.activity;
            int i = selectLanguageActivity.countryId;
            CountryPickerDialog countryPickerDialog = new CountryPickerDialog();
            Bundle bundle = new Bundle();
            // The list is passed as Serializable, so it travels in the Bundle rather than as a
            // shared reference.
            bundle.putSerializable("COUNTRY_LIST", arrayList);
            bundle.putInt("SELECTED_COUNTRY_CODE", i);
            // This flag marks the picker as being opened for language selection.
            bundle.putBoolean("LIST_FOR_LANGUAGE", true);
            countryPickerDialog.setArguments(bundle);
            // The dialog is shown through the activity's support fragment manager under the tag
            // "countryList".
            countryPickerDialog.show(selectLanguageActivity.getSupportFragmentManager(), "countryList");
        }
    }
}
