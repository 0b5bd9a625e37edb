/*
 * Handles a tap on a region row. It records the region as the activity's selection, clears the
 * saved country, and then reloads the languages.
 */
package language;

import android.view.View;

import com.elrevik.common.models.LanguageRegion;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.payboard.ui.language.LanguagesLoadCallback;

public final class RegionClickListener implements View.OnClickListener {

    public final RegionAdapter adapter;
    public final int position;

    public RegionClickListener(RegionAdapter regionAdapter, int i) {
        this.adapter = regionAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        LanguagesLoadCallback callback = adapter.holder.controller;
        // The region is read from the shared static list at the position captured when the row was
        // bound.
        callback.activity.selectedRegion = (LanguageRegion) RegionAdapter.regions.get(this.position);
        UserPrefs.getInstance();
        // The country is cleared before the fetch starts.
        UserPrefs.setCountry(callback.activity, null);
        callback.activity.fetchLanguages(true);
    }
}
