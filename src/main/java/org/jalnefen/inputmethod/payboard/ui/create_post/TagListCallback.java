/*
 * Handles the first load of all tags for SelectMainTagFragment. The parsed list becomes the
 * fragment's tagItems, which the search code uses to restore or filter the list locally. Its items
 * are then added to tagList, and only after that is the adapter attached to the RecyclerView. Any
 * failure hides the progress view and shows a generic error.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.ContentTagWithSubTagWrapper;

import resources.ResourceUtils;

import app.background.StringResolver;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TagListCallback implements Callback<ResponseBody> {

    public final SelectMainTagFragment fragment;

    public TagListCallback(SelectMainTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        ContentTagWithSubTagWrapper subTagList;
        // The whole response is skipped when the fragment is detached, so a late response changes
        // nothing.
        if (fragment.getActivity() != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);
            if (response.body() != null) {
                try {
                    subTagList = new Gson().fromJson(response.body().string(), ContentTagWithSubTagWrapper.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
                    return;
                }
                // A read failure shows an error and returns above, so subTagList is assigned here.
                fragment.tagItems = subTagList.getContentTagWithSubTags();
                // Items are appended to tagList without clearing it first, while tagItems keeps
                // the full list that searches restore from.
                fragment.tagList.addAll(fragment.tagItems);
                // The adapter is attached only after the data is in place, so its first drawing
                // shows the loaded tags.
                fragment.recyclerView.setAdapter(fragment.adapter);
            } else if (response.errorBody() != null) {
                fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
            }
        }

    }

    @Override
    public final void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        if (fragment.getActivity() != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);
            // tagItems is left unchanged on failure.
            fragment.showError(StringResolver.getString(R.string.something_went_wrong, fragment.getActivity()), true);
        }
    }
}
