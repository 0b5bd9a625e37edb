/*
 * Handles the replies of two Retrofit calls made by CreateCommunityFragment, chosen by the mode
 * passed in. Mode 0 fills the fragment's adapterItems with CityModel entries parsed from a JSON
 * reply and refreshes its CityOccupationAdapter. Any other mode stores the plain-text reply, with
 * quotes removed, as the fragment's description, then moves on with openAddTag. Both modes hide
 * the progress layout first and need the fragment's binding to be set; otherwise an
 * UninitializedPropertyAccessException is thrown. In the non-zero mode, openAddTag also runs on
 * failure, so the flow continues even without a description.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.widget.RelativeLayout;

import app.ui.binding.PanelLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import app.registration.CityOccupationAdapter;

import com.elrevik.common.models.CityModel;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommunityCallback implements Callback<ResponseBody> {

    /**
     * 0 selects the list-loading handling; every other value selects the description handling.
     */
    public final int mode;

    public final CreateCommunityFragment fragment;

    public CommunityCallback(CreateCommunityFragment fragment, int i2) {
        this.mode = i2;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        // A failure in mode 0 ends with AppUtils.handleFailure; other modes skip error handling
        // and go straight to openAddTag.
        switch (mode) {
            case 0: Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "throwable");
                PanelLayoutBinding panelLayoutBinding = fragment.binding;
                if (panelLayoutBinding != null) {
                    RelativeLayout relativeLayout = panelLayoutBinding.relativeTop;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
                    ViewUtils.hide(relativeLayout);
                    AppUtils.handleFailure(fragment.getActivity());
                    return;
                }
                // Reached only when binding is null; the helper throws, so the throw null after it
                // never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default: Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                PanelLayoutBinding panelLayoutBinding2 = fragment.binding;
                if (panelLayoutBinding2 != null) {
                    RelativeLayout relativeLayout = panelLayoutBinding2.relativeTop;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
                    ViewUtils.hide(relativeLayout);
                    fragment.openAddTag();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        switch (mode) {
            case 0: Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // If the fragment has no activity, mode 0 ignores the reply entirely, leaving the
                // progress layout as it is.
                if (fragment.getActivity() != null) {
                    PanelLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout = binding.relativeTop;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
                    ViewUtils.hide(relativeLayout);
                    // A successful body is parsed first; failing that, an error body goes to
                    // handleErrorResponse, and a reply with neither shows the generic error.
                    if (response.body() != null) {
                        try {
                            // Expected shape is {"data":[{"name":"X","id":7}, ...]}; each array
                            // element becomes one CityModel with that name and id.
                            JSONObject bodyJsonObj = new JSONObject(response.body().string());
                            // A missing or null data key returns without clearing or refreshing,
                            // so the list shown before stays.
                            if (bodyJsonObj.has("data") && (!bodyJsonObj.isNull("data"))) {
                                JSONArray jsonArray = bodyJsonObj.getJSONArray("data");
                                ArrayList adapterItems = fragment.adapterItems;
                                // Clearing first makes the reply replace the earlier entries
                                // instead of adding to them.
                                adapterItems.clear();
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jSONObject = jsonArray.getJSONObject(i);
                                    CityModel cityModel = new CityModel();
                                    // getString and getLong throw JSONException when name or id is
                                    // missing or cannot be converted; that ends the loop with only
                                    // the earlier elements added and no adapter refresh.
                                    cityModel.setName(jSONObject.getString("name"));
                                    cityModel.setId(jSONObject.getLong("id"));
                                    adapterItems.add(cityModel);
                                }
                                CityOccupationAdapter cityOccupationAdapter = fragment.adapter;
                                // The adapter must already exist; checkNotNull throws if it is
                                // null.
                                Intrinsics.checkNotNull(cityOccupationAdapter);
                                cityOccupationAdapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(fragment.getActivity(), response);
                        return;
                    } else {
                        AppUtils.showGenericError(fragment.getActivity());
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                PanelLayoutBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout relativeLayout = binding.relativeTop;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
                ViewUtils.hide(relativeLayout);
                if (response.body() != null) {
                    try {
                        // The reply is read as plain text, so a JSON string value such as "abc"
                        // arrives with its quotes, which the replace below strips to abc.
                        String string = response.body().string();
                        // The raw text is stored first, then overwritten with the quote-free
                        // version.
                        fragment.description = string;
                        // When the text read is null, the description is not cleaned and
                        // openAddTag is not called; every other path, errors included, reaches
                        // openAddTag.
                        if (string != null) {
                            fragment.description = StringsKt.replace(string, "\"", "", false);
                            fragment.openAddTag();
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        fragment.openAddTag();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        fragment.openAddTag();
                        return;
                    }
                }
                // A reply with no body still moves on to openAddTag, with description unchanged.
                fragment.openAddTag();
                return;
        }
    }
}
