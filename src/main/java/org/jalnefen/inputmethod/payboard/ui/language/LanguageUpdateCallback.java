/*
 * Handles two different API responses, selected by kind. Kind 0 answers updateLanguage's settings
 * update: on a 200 status carrying a language, it saves that language to user preferences and
 * requests the home tabs, with PostLanguageNavigator as the handler. Every other kind, which
 * onCreate uses with 1, parses a country list, appends it to the application's shared country list
 * and marks the list as fetched. Only kind 0 reacts to failures.
 */
package org.jalnefen.inputmethod.payboard.ui.language;

import android.view.View;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.CountryResponse;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.UpdateLanguageResponseModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import java.io.IOException;
import java.util.ArrayList;

import language.SwitchCallback;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.ApiResponseCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LanguageUpdateCallback implements Callback<ResponseBody> {
    public final SelectLanguageActivity activity;
    /**
     * Fixed at construction; 0 selects the language-update path and every other value the
     * country-list path.
     */
    public final int kind;

    public LanguageUpdateCallback(SelectLanguageActivity activity, int num){
        this.kind=num;
        this.activity=activity;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
       int num= kind;
        SelectLanguageActivity activity;
       // A failed country-list fetch leaves the shared list empty, and onCreate requests it again
       // only while it is empty.
       switch (num) {
           case 0:
               activity = this.activity;
               if (activity.isRunning()) {
                   activity.rlProgressBar.setVisibility(View.GONE);
                   AppUtils.showSomethingWentWrong(activity);
               }
               break;
       }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int num =kind;
        SelectLanguageActivity activity = this.activity;
        Object responseBody;
        switch (num) {
            case 0:


                // If the activity has stopped, the response is dropped and nothing is saved.
                if (activity.isRunning()) {
                    activity.rlProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        Object responseBody2 = response.body();
                        if (responseBody2 != null) {
                            try {
                                // string() consumes the body stream; an IOException is printed and
                                // the method returns with the overlay already hidden.
                                UpdateLanguageResponseModel updateLanguageResponseModel = new Gson().fromJson(((ResponseBody) responseBody2).string(), UpdateLanguageResponseModel.class);
                                // All three checks must pass; otherwise the method returns without
                                // a message and the stored language is unchanged.
                                if (updateLanguageResponseModel.getHttpStatus() == 200 && updateLanguageResponseModel.getData() != null && updateLanguageResponseModel.getData().getLanguage() != null) {
                                    UserPrefs instance = UserPrefs.getInstance();
                                    Language language = updateLanguageResponseModel.getData().getLanguage();
                                    instance.getClass();
                                    // The server's language is saved before navigating, so the
                                    // following screen reads the confirmed choice.
                                    UserPrefs.setLanguage(this.activity, language);
                                    // The overlay that was just hidden is shown again for the
                                    // home-tabs call.
                                    this.activity.rlProgressBar.setVisibility(View.VISIBLE);
                                    PostLanguageNavigator postLanguageNavigator = new PostLanguageNavigator(this.activity);
                                    ArrayList contactList = AppUtils.contactList;
                                    // Same request and navigator as saveSelectedLanguage uses for
                                    // signed-out users, so both paths end in the same navigation.
                                    RetrofitProvider.getRetrofit(activity).create(PayBoardApi.class).getHomeTabs().enqueue(new ApiResponseCallback(postLanguageNavigator, activity, 0));
                                    break;
                                }
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                    // Reached when there is no body; an error body brings the something-went-wrong
                    // dialog with a SwitchCallback of kind 3 as its action.
                    if (response.errorBody() != null) {


                        activity.showError(activity.getString(R.string.something_went_wrong), new SwitchCallback(this, 3));
                        break;
                    } else if (response.errorBody() != null) {

                        AppUtils.handleErrorResponse(activity, response);
                    }
                }
                break;

            default:
            // The country-list path does not check isRunning, so it fills the shared list even
            // after the activity has closed.
            responseBody = response.body();
                if (responseBody != null) {
                    try {
                        CountryResponse countryResponse = new Gson().fromJson(((ResponseBody) responseBody).string(), CountryResponse.class);
                        if (countryResponse.getData() != null) {
                            PayBoardIndicApplication.countryList.addAll(countryResponse.getData());
                            UserPrefs.getInstance().getClass();
                            UserPrefs.setIsCountryListFetch(activity, true);
                        }
                    } catch (IOException e) {
                        // A read failure is rethrown unchecked, unlike the update path, which only
                        // prints it.
                        throw new RuntimeException(e);
                    }
                }
        }
    }
}
