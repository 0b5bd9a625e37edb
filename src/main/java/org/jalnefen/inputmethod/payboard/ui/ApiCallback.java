package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;
import android.widget.Toast;

import com.elrevik.common.models.Occupation;
import com.google.gson.Gson;
import com.money91.R;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;
import resources.ResourceUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Answer of the profile form's occupation list request (kind 0): the list (a JSON array of
 * occupations) is kept in the fragment and, when the user had tapped the occupation field
 * (openPicker), the picker is opened again now that the list is there.
 */
public final class ApiCallback implements Callback<ResponseBody> {
    public final EditProfileFragment fragment;
    public final boolean openPicker;
    public final int kind;

    public ApiCallback(EditProfileFragment fragment, boolean openPicker, int kind) {
        this.fragment = fragment;
        this.openPicker = openPicker;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.rlProgressBar.setVisibility(View.GONE);
        if (response.body() == null) {
            AppUtils.handleErrorResponse(fragment.getActivity(), response);
            return;
        }
        try {
            Occupation[] occupations = new Gson().fromJson(response.body().string(), Occupation[].class);
            fragment.occupations = occupations != null ? new ArrayList<>(Arrays.asList(occupations)) : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
            return;
        }
        if (openPicker) {
            fragment.onViewClicked(fragment.tvOccupation);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.rlProgressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), Toast.LENGTH_SHORT).show();
    }
}
