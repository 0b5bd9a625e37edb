/*
 * Retrofit callback for the language-region request. On a response it hides the activity's
 * progress overlay and parses the raw body with Gson into a LanguagesRegionResponseModel. If the
 * model reports status 200 and has data, it refills the shared static region list and puts a new
 * RegionAdapter on the activity's recycler view. On failure it only hides the overlay.
 */
package org.jalnefen.inputmethod.payboard.ui.language;

import android.view.View;

import language.LanguageControllerRef;
import language.RegionAdapter;

import com.google.gson.Gson;
import com.elrevik.common.models.LanguagesRegionResponseModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LanguagesLoadCallback implements Callback<ResponseBody> {

    public final SelectLanguageActivity activity;

    public LanguagesLoadCallback(SelectLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        SelectLanguageActivity a = activity;
        // The overlay is hidden first, so it goes away even when parsing fails below.
        a.rlProgressBar.setVisibility(View.GONE);
        // Any exception from reading or parsing the body is swallowed, which leaves the previous
        // list and adapter in place.
        try {
            if (response != null && response.body() != null) {
                LanguagesRegionResponseModel languagesList = new Gson().fromJson(response.body().string(), LanguagesRegionResponseModel.class);
                // The status tested here is the one inside the JSON payload, not the HTTP response
                // code.
                if (languagesList.getHttpStatus() == 200 && languagesList.getData() != null) {
                    // regionList is a static field of SelectLanguageActivity. Clearing it before
                    // adding keeps repeated loads from doubling the entries.
                    ArrayList regionList = SelectLanguageActivity.regionList;
                    regionList.clear();
                    regionList.addAll(languagesList.getData());
                    // A fresh adapter is built on each successful load, and it gets a
                    // LanguageControllerRef that wraps this callback.
                    RegionAdapter regionAdapter = new RegionAdapter(a, regionList, new LanguageControllerRef(this));
                    a.contry_recycler_view.setAdapter(regionAdapter);
                }
            }
        } catch (final Exception ignored) {
        }
    }

    @Override
    public final void onFailure(final Call<ResponseBody> call, final Throwable t) {
        activity.rlProgressBar.setVisibility(View.GONE);
    }
}
