/*
 * Handles the Retrofit result of a network-state request by filling or hiding the level list in
 * the owning NetworkEarningFragment. Both callbacks do nothing once the fragment has no activity.
 * Both reach the list through the fragment's binding, treating binding.scratchCard as a
 * RecyclerView. A successful body is parsed with Gson into NetworkStateResponseModel, and a
 * non-empty levelDTOS list makes the list visible with a fresh LevelAdapter. A failed call or an
 * unparsable body makes the list invisible, while a null body, null model, null data or empty list
 * leaves its visibility as it was.
 */
package app.network;

import android.view.View;
import okhttp3.ResponseBody;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeScreenBinding;
import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.referearn.NetworkStateResponseModel;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LevelListCallback implements Callback<ResponseBody> {

    /**
     * Owning screen, read only when a callback runs, so its binding, usersType and fromPay91
     * values at that moment decide the result.
     */
    public final NetworkEarningFragment fragment;

    public LevelListCallback(NetworkEarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        NetworkEarningFragment networkEarningFragment = this.fragment;
        // A null activity means the fragment is detached, so the failure is dropped without
        // touching any view.
        if (networkEarningFragment.getActivity() != null) {
            HomeScreenBinding homeScreenBinding = networkEarningFragment.binding;
            if (homeScreenBinding != null) {
                RecyclerView recyclerView = (RecyclerView) homeScreenBinding.scratchCard;
                if (recyclerView != null) {
                    // The list keeps its space in the layout.
                    recyclerView.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            }
            // Reached only when binding is null; the helper throws
            // UninitializedPropertyAccessException, so the throw null after it is never executed.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        NetworkEarningFragment networkEarningFragment = this.fragment;
        // Same detach check as onFailure: with no activity the response is ignored and the body is
        // never read.
        if (networkEarningFragment.getActivity() != null) {
            Object body = response.body();
            if (((ResponseBody) body) != null) {
                try {
                    // string() reads the whole body into memory in one pass; Gson maps it onto
                    // NetworkStateResponseModel, and a read error or malformed JSON lands in the
                    // catch below.
                    NetworkStateResponseModel networkStateResponseModel = new com.google.gson.Gson().fromJson(((ResponseBody) body).string(), NetworkStateResponseModel.class);
                    if (networkStateResponseModel != null) {
                        NetworkStateResponseModel.Data data = networkStateResponseModel.data;
                        // Only a non-empty level list changes the view; an empty list returns
                        // without touching visibility, so a list shown earlier stays shown.
                        if (data != null && data.levelDTOS != null && data.levelDTOS.size() > 0) {
                            HomeScreenBinding homeScreenBinding = networkEarningFragment.binding;
                            if (homeScreenBinding != null) {
                                RecyclerView recyclerView = (RecyclerView) homeScreenBinding.scratchCard;
                                if (recyclerView != null) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // The adapter is rebuilt on every successful response, with
                                    // -1L and a null last argument, and the fragment's current
                                    // usersType and fromPay91 values.
                                    recyclerView.setAdapter(new LevelAdapter(networkEarningFragment.getActivity(), -1L, networkStateResponseModel.data.levelDTOS, networkEarningFragment.usersType, networkEarningFragment.fromPay91, null));
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // A read or parse failure hides the list the same way onFailure does, keeping
                    // its layout space.
                    HomeScreenBinding homeScreenBinding2 = networkEarningFragment.binding;
                    if (homeScreenBinding2 != null) {
                        RecyclerView recyclerView2 = (RecyclerView) homeScreenBinding2.scratchCard;
                        if (recyclerView2 != null) {
                            recyclerView2.setVisibility(View.INVISIBLE);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                return;
            }
        }
    }
}
