/*
 * Handles the Retrofit result of two different requests, chosen by the integer given to the
 * constructor. Type 0 fills an EnterCityFragment's city list from a JSON "data" array. Any other
 * type parses a country list for the authentication fragment, appends it to the application's
 * shared country list and applies one country to the screen. In onResponse, both paths check that
 * the fragment still has an activity before touching its views. Failed calls and unusable bodies
 * end in a generic error message.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.Country;
import com.elrevik.common.models.CountryResponse;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;


import resources.ResourceLookup;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.background.StringResolver;

public final class CityCountryCallback implements Callback<ResponseBody> {
    /**
     * Picks the branch in both callbacks: 0 means the fragment is an EnterCityFragment, and any
     * other value means the authentication fragment. A mismatched pair fails with
     * ClassCastException at the cast.
     */
    public final int callbackType;
    public final Fragment fragment;

    public CityCountryCallback(Fragment fragment, int i) {
        this.callbackType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        switch (this.callbackType) {
            case 0:
                // A failed city request only hides the progress overlay and shows the shared error
                // message. The city list keeps its current contents.
                EnterCityFragment enterCityFragment = (EnterCityFragment) this.fragment;
                enterCityFragment.rlProgressBar.setVisibility(View.GONE);
                AppUtils.showSomethingWentWrong(enterCityFragment.getActivity());
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                AuthenticationWhatsAppFragment authenticationWhatsAppFragment = (AuthenticationWhatsAppFragment) this.fragment;
                // Nothing is done for a detached fragment, since requireActivity below would throw
                // without an activity.
                if (authenticationWhatsAppFragment.getActivity() != null) {
                    UserPrefs.getInstance().setIsCountryListFetch(authenticationWhatsAppFragment.requireActivity(), false);
                    View view = authenticationWhatsAppFragment.loadingLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    FragmentActivity activity = authenticationWhatsAppFragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Context applicationContext = activity.getApplicationContext();
                    String message;
                    // The localized text is looked up only when the application context implements
                    // ScrollStateAware; the context is then cast to the application class to reach
                    // its language strings. StringResolver is tried first, and the resource string
                    // is used when it returns null. Otherwise the message stays empty.
                    if (applicationContext instanceof ScrollStateAware) {
                        message = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (message == null) {
                            message = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                        }
                    } else {
                        message = "";
                    }
                    // Stored strings may hold a literal backslash followed by n; these two
                    // characters become a real line break, so "Try\nagain" shows on two lines.
                    authenticationWhatsAppFragment.showErrorMessage(StringsKt.replace(message, "\\n", "\n", false), true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        switch (this.callbackType) {
            case 0:
                EnterCityFragment enterCityFragment = (EnterCityFragment) this.fragment;
                // A detached fragment gets no update from this response.
                if (enterCityFragment.getActivity() != null) {
                    enterCityFragment.rlProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            try {
                                // string() consumes the OkHttp body, so it is read only once here.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                // A missing or JSON-null "data" key leaves the list and adapter
                                // untouched. For example, {"data":[{"name":"Pune","id":7}]} clears
                                // cityList and leaves one CityModel named Pune with id 7.
                                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    enterCityFragment.cityList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject cityJson = jsonArray.getJSONObject(i);
                                        CityModel cityModel = new CityModel();
                                        // If an element lacks either key, getString or getLong
                                        // throws JSONException. The list is then left partly
                                        // filled and the adapter is not notified.
                                        cityModel.setName(cityJson.getString("name"));
                                        cityModel.setId(cityJson.getLong("id"));
                                        enterCityFragment.cityList.add(cityModel);
                                    }
                                    enterCityFragment.cityAdapter.notifyDataSetChanged();
                                }
                                // Returns after any non-null body, so the error handling below
                                // runs only when the body is null.
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                    // If the server sent an error body, it goes to the shared handler. A response
                    // with neither kind of body gets the no-response toast.
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(enterCityFragment.getActivity(), response);
                        return;
                    } else {
                        AppUtils.showNoResponseToast(enterCityFragment.getActivity());
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                AuthenticationWhatsAppFragment authenticationWhatsAppFragment = (AuthenticationWhatsAppFragment) this.fragment;
                if (authenticationWhatsAppFragment.getActivity() != null) {
                    try {
                        // The overlay is hidden first, so it disappears on success, on an empty
                        // body and on an exception alike.
                        View view = authenticationWhatsAppFragment.loadingLayout;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        ResponseBody countryBody = response.body();
                        if (countryBody != null) {
                            // A malformed body makes Gson throw here, and the catch block below
                            // handles it.
                            Object fromJson = new Gson().fromJson(countryBody.string(), CountryResponse.class);
                            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       …                        )");
                            CountryResponse countryResponse = (CountryResponse) fromJson;
                            // The parsed countries are appended to the static list without
                            // clearing it. Entries from earlier successful calls stay in front and
                            // are searched first.
                            ArrayList<Country> list = PayBoardIndicApplication.countryList;
                            ArrayList<Country> data = countryResponse.getData();
                            Intrinsics.checkNotNull(data);
                            list.addAll(data);
                            UserPrefs.getInstance().setIsCountryListFetch(authenticationWhatsAppFragment.requireActivity(), true);
                            // The saved phone code picks the country: the first entry with an
                            // equal code is applied. For example, saved "44" with entries coded
                            // "1" and "44" applies the second. An empty code, or no match, applies
                            // the first entry.
                            String phoneCode = UserPrefs.getInstance().getCountry(authenticationWhatsAppFragment.requireActivity()).getPhoneCode();
                            boolean countryFound = false;
                            if (!TextUtils.isEmpty(phoneCode)) {
                                Iterator<Country> it = list.iterator();
                                while (it.hasNext()) {
                                    Country next = it.next();
                                    if (Intrinsics.areEqual(next.getPhoneCode(), phoneCode)) {
                                        authenticationWhatsAppFragment.applySelectedCountry(next);
                                        countryFound = true;
                                        break;
                                    }
                                }
                            }
                            if (!countryFound) {
                                // On an empty list this throws IndexOutOfBoundsException, which
                                // the catch below handles.
                                Country country = list.get(0);
                                Intrinsics.checkNotNullExpressionValue(country, "countryList[0]");
                                authenticationWhatsAppFragment.applySelectedCountry(country);
                            }
                        } else {
                            UserPrefs.getInstance().setIsCountryListFetch(authenticationWhatsAppFragment.requireActivity(), false);
                            Context context = authenticationWhatsAppFragment.getActivity();
                            Intrinsics.checkNotNull(context);
                            Context applicationContext = context.getApplicationContext();
                            String message;
                            if (applicationContext instanceof ScrollStateAware) {
                                // This path looks the message up directly in the language strings
                                // map by the resource's entry name, then falls back to the plain
                                // resource string.
                                message = ((PayBoardIndicApplication) applicationContext).languageStrings
                                        .get(applicationContext.getResources().getResourceEntryName(R.string.something_went_wrong));
                                if (message == null) {
                                    message = context.getResources().getString(R.string.something_went_wrong);
                                    Intrinsics.checkNotNullExpressionValue(message, "context.resources.getString(resName)");
                                }
                            } else {
                                message = "";
                            }
                            authenticationWhatsAppFragment.showErrorMessage(StringsKt.replace(message, "\\n", "\n", false), true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        UserPrefs.getInstance().setIsCountryListFetch(authenticationWhatsAppFragment.requireActivity(), false);
                        FragmentActivity activity = authenticationWhatsAppFragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        Context applicationContext = activity.getApplicationContext();
                        String message = "";
                        if (applicationContext instanceof ScrollStateAware) {
                            message = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (message == null) {
                                message = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                            }
                        }
                        authenticationWhatsAppFragment.showErrorMessage(StringsKt.replace(message, "\\n", "\n", false), true);
                    }
                }
                return;
        }
    }
}
