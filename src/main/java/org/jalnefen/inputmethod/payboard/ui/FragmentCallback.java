/*
 * Serves as one Retrofit callback for two screens and picks its behaviour from the integer given
 * to the constructor. Type 0 treats the fragment as an EditProfileFragment and fills its city list
 * from a JSON response. Any other value treats it as a LikeBottomSheet and appends one page of
 * results to its comments list. The fragment is kept for the callback's whole life and cast on
 * every call, so the type number must match the fragment's class or the cast throws
 * ClassCastException.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.CityModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentCallback implements Callback {
    /**
     * Chooses the branch in both callback methods: 0 for the profile city request, any other value
     * for the like sheet.
     */
    public final int callbackType;
    public final Fragment fragment;

    public FragmentCallback(Fragment fragment, int i) {
        this.callbackType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        int i = this.callbackType;
        Fragment fragment = this.fragment;
        // On failure no data is changed. The profile screen hides its progress layout and shows a
        // generic error, while the like sheet only resets its loading flag and spinner.
        switch (i) {
            case 0:
                EditProfileFragment editProfileFragment = (EditProfileFragment) fragment;
                editProfileFragment.rlProgressBar.setVisibility(View.GONE);
                AppUtils.showSomethingWentWrong(editProfileFragment.getActivity());
                return;
            default:
                LikeBottomSheet likeBottomSheet = (LikeBottomSheet) fragment;
                // A sheet without an activity has nothing to update, so it returns before touching
                // any state.
                if (likeBottomSheet.getActivity() == null) {
                    return;
                }
                likeBottomSheet.loading = false;
                View view = likeBottomSheet.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        Integer i;
        Integer num;
        Fragment fragment = this.fragment;
        switch (this.callbackType) {
            case 0:
                EditProfileFragment editProfileFragment = (EditProfileFragment) fragment;
                // Nothing is touched once the fragment has lost its activity, because the toasts
                // and views below need it.
                if (editProfileFragment.getActivity() != null) {
                    editProfileFragment.rlProgressBar.setVisibility(View.GONE);
                    // A response without a body goes to the error-body handler when the server
                    // sent one, and to a no-response toast otherwise.
                    if (apiResponse == null || apiResponse.body() == null) {
                        if (apiResponse.errorBody() != null) {
                            AppUtils.handleErrorResponse(editProfileFragment.getActivity(), apiResponse);
                            return;
                        } else {
                            AppUtils.showNoResponseToast(editProfileFragment.getActivity());
                            return;
                        }
                    } else {
                        try {
                            // The raw body is read as text and parsed as a JSON object. Read or
                            // parse errors are only printed, and the method returns without
                            // notifying the adapter.
                            JSONObject jSONObject = new JSONObject(((ResponseBody) apiResponse.body()).string());
                            // A missing or null "data" key leaves the current city list and
                            // adapter unchanged.
                            if (jSONObject.has("data") && !jSONObject.isNull("data")) {
                                JSONArray jSONArray = jSONObject.getJSONArray("data");
                                // The list is cleared first so the response replaces earlier
                                // results instead of adding to them. For example, a "data" array
                                // of three objects leaves exactly three CityModel entries.
                                editProfileFragment.cityList.clear();
                                for (int index = 0; index < jSONArray.length(); index++) {
                                    JSONObject jSONObject2 = jSONArray.getJSONObject(index);
                                    CityModel cityModel = new CityModel();
                                    cityModel.setName(jSONObject2.getString("name"));
                                    cityModel.setId(jSONObject2.getLong("id"));
                                    editProfileFragment.cityList.add(cityModel);
                                }
                                editProfileFragment.cityAdapter.notifyDataSetChanged();
                            }
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } else {
                    return;
                }
            default:
                LikeBottomSheet likeBottomSheet = (LikeBottomSheet) fragment;
                if (likeBottomSheet.getActivity() != null) {
                    // The loading flag and spinner are reset before the body is checked, so they
                    // are reset for a null body too.
                    likeBottomSheet.loading = false;
                    View view = likeBottomSheet.progressBar;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    Object obj = apiResponse.body();
                    // A null body shows the generic error through showError and leaves the list as
                    // it is.
                    if (obj != null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll((Collection) obj);
                        // An empty page marks the sheet as not initialized. The no-likes message
                        // appears only when page is still 0, so an empty later page adds nothing
                        // and shows no message.
                        if (arrayList.size() == 0) {
                            likeBottomSheet.initialized = false;
                            if (likeBottomSheet.page == 0) {
                                likeBottomSheet.showError(R.string.no_like_yet, false);
                            }
                        }
                        ArrayList arrayList2 = likeBottomSheet.comments;
                        if (arrayList2 != null) {
                            i = arrayList2.size();
                        } else {
                            i = null;
                        }
                        // The current size picks the index to inspect: with 5 items, the check
                        // below looks at index 4.
                        if (i.intValue() > 0) {
                            ArrayList arrayList3 = likeBottomSheet.comments;
                            ArrayList arrayList4 = likeBottomSheet.comments;
                            if (arrayList4 != null) {
                                num = Integer.valueOf(arrayList4.size());
                            } else {
                                num = null;
                            }
                            // Drop the trailing placeholder item before appending the next page
                            if (arrayList3.get(num.intValue() - 1) == null) {
                                ArrayList arrayList5 = likeBottomSheet.comments;
                                if (arrayList5 != null) {
                                    Integer valueOf = Integer.valueOf(arrayList5.size());
                                    arrayList5.remove(valueOf.intValue() - 1);
                                }
                            }
                        }
                        // The new items are appended after any placeholder is removed. page is
                        // incremented even for an empty page, for example from 2 to 3.
                        ArrayList arrayList6 = likeBottomSheet.comments;
                        if (arrayList6 != null) {
                            arrayList6.addAll(arrayList);
                        }
                        likeBottomSheet.page++;
                        // The whole adapter is refreshed rather than only the inserted range.
                        RecyclerView.Adapter adapter = likeBottomSheet.commentAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    likeBottomSheet.showError(R.string.something_went_wrong, true);
                    return;
                }
                return;
        }
    }
}
