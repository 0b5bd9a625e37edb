/*
 * Handles Retrofit replies for four list screens and picks the screen by callbackId: 0 for
 * VideoCommentsFragment, 1 for CommentsFragment, 2 for VideoCommentListFragment and any other
 * value for LikeListFragment. The owner is cast to the matching class, so the id and the fragment
 * passed in must agree or a ClassCastException follows. Each branch first checks getActivity(), so
 * a reply that arrives after the fragment is detached is ignored. Successful pages are appended to
 * the fragment's public list, its page counter is advanced and its adapter is told to redraw,
 * while load flags are cleared so a later scroll can fetch again.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.money91.R;
import com.elrevik.common.models.VideoCommentResponseModel;
import com.elrevik.common.models.sandookModels.SandookPostDTO;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import resources.ResourceUtils;

public final class FragmentResponseCallback implements Callback {
    public final int callbackId;
    public final Fragment owner;

    public FragmentResponseCallback(Fragment fragment, int callbackId) {
        this.callbackId = callbackId;
        owner = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (callbackId) {
            case 0:
                VideoCommentsFragment videoCommentsFragment = (VideoCommentsFragment) owner;
                if (videoCommentsFragment.getActivity() != null) {
                    // Cleared before parsing, so a parse failure below still lets another load
                    // start.
                    videoCommentsFragment.loading = false;
                    if (response.body() != null) {
                        try {
                            List commentSuperModels = new ArrayList();
                            // ResponseBody.string() reads the whole body and can be read only
                            // once. The JSON is mapped to VideoCommentResponseModel and its
                            // comment list is copied into a new list.
                            commentSuperModels.addAll(new Gson().fromJson(((ResponseBody) response.body()).string(), VideoCommentResponseModel.class).getVideoCommentSuperModels());
                            // An empty page ends paging through hasMore. The no-comments message,
                            // without a retry button, appears only when this was page 1.
                            if (commentSuperModels.size() == 0) {
                                videoCommentsFragment.hasMore = false;
                                if (videoCommentsFragment.page == 1) {
                                    videoCommentsFragment.showError(R.string.no_comments_yet, false);
                                }
                            }
                            // Drops a null tail entry, if there is one, before the new page is
                            // appended, so the page follows the last real comment.
                            if (videoCommentsFragment.comments.size() > 0 && videoCommentsFragment.comments.get(videoCommentsFragment.comments.size() - 1) == null) {
                                videoCommentsFragment.comments.remove(videoCommentsFragment.comments.size() - 1);
                            }
                            videoCommentsFragment.comments.addAll(commentSuperModels);
                            // page advances on every parsed reply, empty ones included.
                            videoCommentsFragment.page++;
                            videoCommentsFragment.adapter.notifyDataSetChanged();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if (response.errorBody() != null) {
                        // An error body goes to AppUtils.handleErrorResponse with the activity,
                        // and no message is shown here.
                        AppUtils.handleErrorResponse(videoCommentsFragment.getActivity(), response);
                        return;
                    } else {
                        // A reply with neither a body nor an error body shows the generic error
                        // with a retry button.
                        videoCommentsFragment.showError(R.string.something_went_wrong, true);
                        return;
                    }
                }
                return;
            case 1:
                CommentsFragment commentsFragment = (CommentsFragment) owner;
                if (commentsFragment.getActivity() != null) {
                    commentsFragment.isLoading = false;
                    if (response.body() != null) {
                        try {
                            List listAnswer = new ArrayList();
                            VideoCommentResponseModel commentResponseModel = new Gson().fromJson(((ResponseBody) response.body()).string(), VideoCommentResponseModel.class);
                            listAnswer.addAll(commentResponseModel.getVideoCommentSuperModels());

                            if (listAnswer.size() == 0) {
                                // Clearing isInitialized is what stops CommentsScrollListener from
                                // asking for more pages once one comes back empty.
                                commentsFragment.isInitialized = false;
                            }

                            if (commentsFragment.comments.size() > 0 && commentsFragment.comments.get(commentsFragment.comments.size() - 1) == null) {
                                commentsFragment.comments.remove(commentsFragment.comments.size() - 1);
                            }

                            commentsFragment.comments.addAll(listAnswer);
                            // currentPage is the page number the scroll listener sends on its next
                            // request.
                            commentsFragment.currentPage++;
                            commentsFragment.adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(commentsFragment.getActivity(), response);
                        return;
                    } else {
                        commentsFragment.showRetryMessage(R.string.something_went_wrong, true);
                        return;
                    }
                }
                return;
            case 2:
                VideoCommentListFragment videoCommentListFragment = (VideoCommentListFragment) owner;
                // No loading flag is read or cleared in this branch.
                if (videoCommentListFragment.getActivity() != null) {
                    if (response.body() != null) {
                        try {
                            // The body is read as raw JSON, and only an httpStatus field equal to
                            // 200 counts as success. JSONObject throws if the field is not
                            // numeric, and the catch below swallows that.
                            JSONObject jsonObject = new JSONObject(((ResponseBody) response.body()).string());
                            if (jsonObject.has("httpStatus") && jsonObject.getInt("httpStatus") == HttpURLConnection.HTTP_OK) {
                                if (jsonObject.has("data")) {
                                    // The data array is turned back into text, mapped by Gson to
                                    // SandookPostDTO[] and copied into a mutable list.
                                    List<SandookPostDTO> contents = new ArrayList<SandookPostDTO>(Arrays.asList(new GsonBuilder().create().fromJson(jsonObject.getJSONArray("data").toString(), SandookPostDTO[].class)));
                                    // An empty or missing data array shows the no-similar-videos
                                    // message without a retry button. A non-200 or absent
                                    // httpStatus shows the generic error with retry.
                                    if (contents.size() == 0) {
                                        videoCommentListFragment.showRetryMessage(ResourceUtils.getString(R.string.no_similar_videos_yet, videoCommentListFragment.getActivity()), false);
                                    } else {
                                        videoCommentListFragment.comments.addAll(contents);
                                        videoCommentListFragment.adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    videoCommentListFragment.showRetryMessage(ResourceUtils.getString(R.string.no_similar_videos_yet, videoCommentListFragment.getActivity()), false);
                                }
                            } else {
                                videoCommentListFragment.showRetryMessage(ResourceUtils.getString(R.string.something_went_wrong, videoCommentListFragment.getActivity()), true);
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(videoCommentListFragment.getActivity(), response);
                        return;
                    } else {
                        videoCommentListFragment.showRetryMessage(ResourceUtils.getString(R.string.something_went_wrong, videoCommentListFragment.getActivity()), true);
                        return;
                    }
                }
                return;
            default:
                LikeListFragment likeListFragment = (LikeListFragment) owner;
                if (likeListFragment.getActivity() != null) {
                    // The flag and the progress bar are reset before the body is checked, so both
                    // the success path and the error path leave the screen idle.
                    likeListFragment.isLoading = false;
                    likeListFragment.progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        List listModel = new ArrayList();
                        // Here the body is already a deserialised collection, while the other
                        // branches read raw ResponseBody text.
                        listModel.addAll((Collection) response.body());
                        // hasMore turns false on an empty page, but the no-likes message depends
                        // on the whole list. Example: an empty page 3 after two full pages leaves
                        // the message hidden.
                        if (listModel.size() == 0) {
                            likeListFragment.hasMore = false;
                        }
                        likeListFragment.items.addAll(listModel);
                        if (likeListFragment.items.size() == 0) {
                            likeListFragment.showMessage(R.string.no_like_yet, false);
                        }
                        // page advances on every non-null body, empty ones included.
                        likeListFragment.page++;
                        likeListFragment.adapter.notifyDataSetChanged();
                        return;
                    }
                    // A null body, with or without an error body, shows the generic error with
                    // retry.
                    likeListFragment.showMessage(R.string.something_went_wrong, true);
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network or conversion failures clear the load flag and hide the progress view in each
        // branch. Only id 2 also shows a retry message.
        switch (callbackId) {
            case 0:
                VideoCommentsFragment videoCommentsFragment = (VideoCommentsFragment) owner;
                if (videoCommentsFragment.getActivity() != null) {
                    videoCommentsFragment.loading = false;
                    videoCommentsFragment.progressLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                CommentsFragment commentsFragment = (CommentsFragment) owner;
                if (commentsFragment.getActivity() != null) {
                    commentsFragment.isLoading = false;
                    commentsFragment.progressBarLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                VideoCommentListFragment videoCommentListFragment = (VideoCommentListFragment) owner;
                if (videoCommentListFragment.getActivity() != null) {
                    videoCommentListFragment.progressBarLayout.setVisibility(View.GONE);
                    videoCommentListFragment.showRetryMessage(ResourceUtils.getString(R.string.something_went_wrong, videoCommentListFragment.getActivity()), true);
                    return;
                }
                return;
            default:
                LikeListFragment likeListFragment = (LikeListFragment) owner;
                if (likeListFragment.getActivity() != null) {
                    likeListFragment.isLoading = false;
                    likeListFragment.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
