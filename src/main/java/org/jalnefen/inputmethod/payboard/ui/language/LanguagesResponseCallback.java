/*
 * Receives the language list requested by fetchLanguages and installs it while the activity is
 * still running. A 200 status replaces the static language list, sets a new adapter on the
 * RecyclerView and selects the entry whose id matches the saved language, then reapplies the saved
 * locale. A network failure, a missing body and an error body each show the something-went-wrong
 * dialog, with a SwitchCallback built from this callback and kind 2, 1 or 0.
 */
package org.jalnefen.inputmethod.payboard.ui.language;

import android.content.Context;

import android.view.View;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.money91.R;
import com.elrevik.common.models.LanguagesResponseModel;
import com.elrevik.common.utils.UserPrefs;

import java.io.IOException;

import language.LanguageAdapter;
import language.SwitchCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LanguagesResponseCallback implements Callback<ResponseBody> {
    public final SelectLanguageActivity activity;
    /**
     * Holds the fetchByRegion flag from fetchLanguages; no code in this class reads it.
     */
    public final boolean refreshing;

    public LanguagesResponseCallback(SelectLanguageActivity activity, boolean bl){
        this.activity=activity;
        this.refreshing=bl;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        SelectLanguageActivity activity = this.activity;
        if (activity.isRunning()){
            activity.rlProgressBar.setVisibility(View.GONE);
            // Kind 2 marks the network-failure case among the three SwitchCallbacks this class
            // builds.
            activity.showError(activity.getString(R.string.something_went_wrong), new SwitchCallback(this, 2));
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response){
        SelectLanguageActivity activity = this.activity;
        if (activity.isRunning()){
            activity.rlProgressBar.setVisibility(View.GONE);
            if (response !=null){
                Object responseBody= response.body();
                if (responseBody!=null){
                    try{
                        LanguagesResponseModel languagesResponseModel = new Gson().fromJson(((ResponseBody) responseBody).string(), LanguagesResponseModel.class);
                        // Any other status returns silently, with the overlay hidden and the list
                        // already emptied by fetchLanguages.
                        if (languagesResponseModel.getHttpStatus() == 200){
                            // onClick, updateLanguage and saveSelectedLanguage later index this
                            // list by selectedPosition.
                            SelectLanguageActivity.languages = languagesResponseModel.getData();
                            LanguageAdapter languageAdapter = new LanguageAdapter(this.activity, SelectLanguageActivity.languages);
                            this.activity.languageAdapter = languageAdapter;
                            this.activity.recyclerView.setAdapter(languageAdapter);
                            // Linear scan comparing ids without regard to case, and the first
                            // match wins; for example, with a saved id "b" and list ids a, B, c,
                            // position 1 is selected.
                            for (int i = 0; i < SelectLanguageActivity.languages.size(); i++) {
                                String id = SelectLanguageActivity.languages.get(i).getId();
                                UserPrefs instance = UserPrefs.getInstance();
                                Context applicationContext = this.activity.getApplicationContext();
                                instance.getClass();
                                if (id.equalsIgnoreCase(UserPrefs.getLanguage(applicationContext).getId())) {
                                    this.activity.languageAdapter.selectedPosition = i;
                                    this.activity.languageAdapter.notifyDataSetChanged();
                                    // With no match, selectedPosition keeps the adapter's own
                                    // value and the locale is not reapplied.
                                    this.activity.applySavedLocale();
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    catch (IOException | JsonParseException e){
                        e.printStackTrace();
                        return;
                    }
                }
            }
            // Reached when the body is missing: an error body gets kind 0, and no error body gets
            // kind 1.
            if (response.errorBody() !=null){
                this.activity.showError(this.activity.getString(R.string.something_went_wrong), new SwitchCallback( this, 0));
                return;


            }
            this.activity.showError(this.activity.getString(R.string.something_went_wrong), new SwitchCallback( this, 1));
        }
    }
}
