/*
 * Receives the server's answer to a tag search, puts the matching tags into the shared tagList of
 * SelectMainTagFragment and refreshes its adapter. The query it was created with is checked
 * against the search box, so only the latest search is shown. When the request fails, it searches
 * locally instead. It filters the fragment's full tagItems list by sub tag name, or restores that
 * full list when the query is empty.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.ContentTagWithSubTag;
import com.elrevik.common.models.ContentTagWithSubTagWrapper;

import resources.ResourceUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchResultCallback implements Callback<ResponseBody> {

    public final SelectMainTagFragment fragment;
    public final String query;

    public SearchResultCallback(SelectMainTagFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        ContentTagWithSubTagWrapper subTagList;
        // A null activity means the fragment is no longer attached, so the whole response is
        // dropped and no view is touched.
        if (fragment.getActivity() != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);
            if (response.body() != null) {
                try {
                    // The body is read as text and parsed by Gson. A read error leaves subTagList
                    // null, so the list stays as it was and no error is shown.
                    subTagList = new Gson().fromJson(response.body().string(), ContentTagWithSubTagWrapper.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    subTagList = null;
                }
                // Only results for the text still in the search box are shown, so an older
                // response that arrives late does not overwrite a newer one.
                if (subTagList != null && query.equals(fragment.etSearch.getText().toString())) {
                    fragment.tagList.clear();
                    fragment.tagList.addAll(subTagList.getContentTagWithSubTags());
                    fragment.adapter.notifyDataSetChanged();
                }
            } else if (response.errorBody() != null) {
                // Only reached when there is no body. The error body is not parsed; a generic
                // message is shown instead.
                fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
            }
        }
    }

    @Override
    public final void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        fragment.rlProgressBar.setVisibility(View.GONE);
        // The list is cleared first, so the local result replaces whatever the last search showed.
        fragment.tagList.clear();
        if (TextUtils.isEmpty(query)) {
            fragment.tagList.addAll(fragment.tagItems);
            fragment.adapter.notifyDataSetChanged();
        } else {
            // Offline fallback: filter the already loaded tags by sub tag name
            int i;
            // Each tag is added at most once, because the inner loop breaks at its first matching
            // sub tag. English names match case-insensitively, so the query "Cri" finds a sub tag
            // named "cricket". Hindi names (getNameHi) match only as an exact-case substring.
            for (i = 0; i < fragment.tagItems.size(); i++) {
                int j;
                for (j = 0; j < ((ContentTagWithSubTag) fragment.tagItems.get(i)).getContentSubTagDTO().size(); j++) {
                    String st = ((ContentTagWithSubTag) fragment.tagItems.get(i)).getContentSubTagDTO().get(j).getName();
                    String hist = ((ContentTagWithSubTag) fragment.tagItems.get(i)).getContentSubTagDTO().get(j).getNameHi();
                    if (st != null && st.toLowerCase().contains(query.toLowerCase())) {
                        fragment.tagList.add(fragment.tagItems.get(i));
                        break;
                    } else if (hist != null && hist.contains(query)) {
                        fragment.tagList.add(fragment.tagItems.get(i));
                        break;
                    }
                }
            }
            if (fragment.tagList != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
