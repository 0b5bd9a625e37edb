/*
 * Text watcher that acts after each edit, in one of two modes chosen at construction. Mode 0
 * filters a country picker's full list by the typed text and gives the result to the picker's
 * adapter. Any other mode passes the trimmed text to a city fragment's loadCities. Only
 * afterTextChanged does any work.
 */
package app.registration;

import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextWatcher;

import app.home.CountryListAdapter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.models.Country;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.registration.EnterCityFragment;

public final class CountrySearchWatcher implements TextWatcher {
    /**
     * 0 requires the fragment to be a CountryPickerDialog, and any other value an
     * EnterCityFragment, because each branch casts to that type.
     */
    public final int mode;
    public final Fragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ArrayList arrayList = new ArrayList();
                int queryEmpty = 0;
                // An empty field counts as an empty query and brings back the full list.
                if (String.valueOf(editable).length() == 0) {
                    queryEmpty = 1;
                }
                if (queryEmpty != 0) {
                    // checkNotNull throws if the picker's countryList was never set.
                    ArrayList<Country> allCountries = ((CountryPickerDialog) fragment).countryList;
                    Intrinsics.checkNotNull(allCountries);
                    arrayList.addAll(allCountries);
                } else {
                    ArrayList<Country> allCountries = ((CountryPickerDialog) fragment).countryList;
                    if (allCountries != null) {
                        for (Country country : allCountries) {
                            // Case-insensitive substring match on either the name or the code. For
                            // example, typing "in" keeps every country whose name or code contains
                            // in, IN or In.
                            if (StringsKt.contains(country.getCountry(), String.valueOf(editable), true) || StringsKt.contains(country.getCountryCode(), String.valueOf(editable), true)) {
                                arrayList.add(country);
                            }
                        }
                    }
                }
                CountryListAdapter countryListAdapter = ((CountryPickerDialog) fragment).adapter;
                if (countryListAdapter != null) {
                    // The adapter gets a newly built list on every edit, including the unfiltered
                    // case, so it never holds the picker's full list object itself.
                    countryListAdapter.countries = arrayList;
                    countryListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                EnterCityFragment enterCityFragment = (EnterCityFragment) fragment;
                // Leading and trailing spaces are removed before the city lookup.
                String obj = editable.toString().trim();
                int i3 = EnterCityFragment.DEFAULT_POSITION;
                enterCityFragment.loadCities(obj);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public CountrySearchWatcher(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }
}
