/*
 * Serves two different Retrofit calls through one raw Callback; mode decides how the owner
 * fragment is cast and how the body is read. In mode 0 the body is already a list of
 * ContentSubTagDTO. That page is appended to SelectSubTagFragment.subTags and drawn as new views
 * in its flowLayout, and an empty page marks the end. In any other mode the body is raw JSON
 * holding the one sub tag just created, and its id is passed back to the calling screen. Both
 * paths hide their progress view and show a generic error on failure.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.ContentSubTagDTO;
import com.elrevik.common.models.ContentSubTagWrapperDto;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

/**
 * Handles sub tag loading (mode 0) and sub tag creation (any other mode).
 */
public final class SubTagCallback implements Callback {

    /**
     * 0 means the owner is a SelectSubTagFragment, and any other value means a
     * SelectTagCategoryFragment. A mismatched pair fails with a ClassCastException at the first
     * callback.
     */
    public final int mode;
    public final BaseLayoutFragment owner;

    public SubTagCallback(BaseLayoutFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        switch (mode) {
            case 0:
                SelectSubTagFragment subTagFragment = (SelectSubTagFragment) owner;
                if (subTagFragment.getActivity() != null) {
                    // isLoading is cleared here just as in onResponse, so a failed page does not
                    // leave the fragment marked as loading.
                    subTagFragment.isLoading = false;
                    subTagFragment.rlProgressBar.setVisibility(View.GONE);
                    subTagFragment.showRetryError(ResourceUtils.getString(R.string.something_went_wrong, subTagFragment.getActivity()), true);
                }
                break;

            default:
                SelectTagCategoryFragment categoryFragment = (SelectTagCategoryFragment) owner;
                if (categoryFragment.getActivity() != null) {
                    categoryFragment.progressBar.setVisibility(View.GONE);
                    categoryFragment.showError(ResourceUtils.getString(R.string.something_went_wrong, categoryFragment.getActivity()), true);
                }
                break;
        }
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        switch (mode) {
            case 0:
                SelectSubTagFragment subTagFragment = (SelectSubTagFragment) owner;
                if (subTagFragment.getActivity() != null) {
                    subTagFragment.isLoading = false;
                    subTagFragment.rlProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        List<ContentSubTagDTO> contentSubTagDTOList = new ArrayList<>();
                        // The raw Call gives an untyped body, so it is cast to a Collection and
                        // copied into a typed list.
                        contentSubTagDTOList.addAll((Collection) response.body());
                        if (contentSubTagDTOList.size() > 0) {

                            // New items are appended, and the loop below inflates views only for
                            // them. Their indexes and tags match the positions in subTags.
                            int start = subTagFragment.subTags.size();
                            // For example, with 20 sub tags already loaded and a page of 10, start
                            // is 20 and views tagged 20 to 29 are added.
                            subTagFragment.subTags.addAll(contentSubTagDTOList);
                            for (int i = start; i < subTagFragment.subTags.size(); i++) {
                                ContentSubTagDTO contentSubTagDTO = subTagFragment.subTags.get(i);
                                // The view is inflated with attachToRoot false and added at the
                                // end of the loop, so here flowLayout only supplies layout
                                // parameters.
                                View tagBox = LayoutInflater.from(subTagFragment.getActivity()).inflate(R.layout.single_item_sub_tag, subTagFragment.flowLayout, false);
                                TextView tvsubTagName = tagBox.findViewById(R.id.tv_sub_tag_name);

                                // Language code "hi" shows nameHi and falls back to name when
                                // nameHi is empty. Other languages show name, or an empty label
                                // when name is empty.
                                boolean isHindiLan = UserPrefs.getInstance().getLanguage(subTagFragment.getActivity().getApplicationContext()).getLanguage_code().equalsIgnoreCase("hi");
                                if (isHindiLan) {
                                    if (!TextUtils.isEmpty(contentSubTagDTO.getNameHi())) {
                                        tvsubTagName.setText(contentSubTagDTO.getNameHi());
                                    } else {
                                        tvsubTagName.setText(contentSubTagDTO.getName());
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(contentSubTagDTO.getName())) {
                                        tvsubTagName.setText(contentSubTagDTO.getName());
                                    } else {
                                        tvsubTagName.setText("");
                                    }
                                }

                                // SubTagClickListener finds the view through findViewWithTag using
                                // this Integer tag, and i is also the index into subTags.
                                tagBox.setTag(i);
                                tvsubTagName.setOnClickListener(new SubTagClickListener(subTagFragment, i));
                                subTagFragment.flowLayout.addView(tagBox);
                            }
                        } else {
                            // A page with no items sets reachedEnd and adds no views.
                            subTagFragment.reachedEnd = true;
                        }
                    } else {
                        subTagFragment.showRetryError(ResourceUtils.getString(R.string.something_went_wrong, subTagFragment.getActivity()), true);
                    }
                }
                break;

            default:
                ContentSubTagDTO contentSubTagDTO;
                SelectTagCategoryFragment categoryFragment = (SelectTagCategoryFragment) owner;
                if (categoryFragment.getActivity() != null) {
                    categoryFragment.progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        try {
                            // Here the body is an unconverted ResponseBody, read as text and
                            // parsed into the wrapper. A read error leaves the sub tag null, so
                            // only the error-body check below can still act.
                            contentSubTagDTO = new Gson().fromJson(((ResponseBody) response.body()).string(), ContentSubTagWrapperDto.class).getContentSubTagDTO();
                        } catch (IOException e) {
                            e.printStackTrace();
                            contentSubTagDTO = null;
                        }

                        if (contentSubTagDTO != null) {
                            // With appId 160, the new sub tag id goes back as the RESULT_OK extra
                            // subContentTagID and the activity finishes. For any other appId the
                            // activity must be an AddTagActivity, and its submitTag receives the
                            // id.
                            if (categoryFragment.appId == 160) {
                                Intent intent = new Intent();
                                intent.putExtra("subContentTagID", contentSubTagDTO.getId());
                                categoryFragment.getActivity().setResult(Activity.RESULT_OK, intent);
                                categoryFragment.getActivity().finish();
                            } else {
                                ((AddTagActivity) categoryFragment.getActivity()).submitTag(contentSubTagDTO.getId());
                            }
                        }
                    }

                    // This is a separate check, not an else, so it also runs after the body
                    // branch. Retrofit sets only one of body and errorBody.
                    if (response.errorBody() != null) {
                        categoryFragment.showError(ResourceUtils.getString(R.string.something_went_wrong, categoryFragment.getActivity()), true);
                    }
                }
                break;
        }
    }
}
