/*
 * Receives the result of a mark or unmark favourite request. If the activity is still running, it
 * hides the shared progress bar. When the JSON body carries httpStatus 200, it stores the
 * requested flag on the model, refreshes the grid and calls the listener. On a transport failure
 * it calls the listener without changing the model.
 */
package com.garrolix.base.dashboard;

import android.view.View;

import com.garrolix.base.base_classes.IaBaseActivity;
import com.garrolix.base.models.MiniAppModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IaDaldeNixGridAdapter$4 implements Callback<ResponseBody> {
    final IaDaldeNixGridAdapter adapter;
    final MiniAppModel model;
    final boolean favourite;
    final IaDaldeNixGridAdapter$MarkFavUnfavListener listener;

    IaDaldeNixGridAdapter$4(IaDaldeNixGridAdapter adapter, MiniAppModel model, boolean favourite, IaDaldeNixGridAdapter$MarkFavUnfavListener listener) {
        this.adapter = adapter;
        this.model = model;
        this.favourite = favourite;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // context must be an IaBaseActivity or this cast throws; while isRunning is false, no view
        // or model is touched.
        if (((IaBaseActivity) adapter.context).isRunning()) {
            if (adapter.progressBar != null) {
                adapter.progressBar.setVisibility(View.GONE);
            }
            if (response != null && response.body() != null) {
                try {
                    // string() consumes the body once. An IO error or malformed JSON is only
                    // printed, leaving the model unchanged and the listener uncalled.
                    JSONObject res = new JSONObject(response.body().string());
                    if (res.has("httpStatus")) {
                        int status = res.getInt("httpStatus");
                        // Any other status, or a body without httpStatus, keeps the old flag and
                        // skips the listener, so the dialog's tick is not repainted.
                        if (status == 200) {
                            model.setFavourite(favourite);
                            adapter.notifyDataSetChanged();
                            if (listener != null) {
                                listener.update();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ResponseBody errorBody = response.errorBody();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (((IaBaseActivity) adapter.context).isRunning()) {
            if (adapter.progressBar != null) {
                adapter.progressBar.setVisibility(View.GONE);
            }
            // The model is unchanged here, so the listener repaints the icon from the old flag.
            if (listener != null) {
                listener.update();
            }
        }
    }
}
