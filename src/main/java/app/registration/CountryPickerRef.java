/*
 * Holds a reference to a country picker dialog so the country list adapter can reach it.
 */
package app.registration;

public final class CountryPickerRef {
    public final CountryPickerDialog dialog;

    public CountryPickerRef(CountryPickerDialog countryPickerDialog) {
        this.dialog = countryPickerDialog;
    }
}
