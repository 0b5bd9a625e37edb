/*
 * Receives Retrofit results for two comment requests of a CommentsBottomSheet, with $r8$classId
 * picking the role. Branch 0 logs a comment event by parent fragment type, clears the sheet's text
 * field and shows an error when no body came back. Any other value handles a page of comments: it
 * parses the JSON body with Gson, appends the comments to the sheet's shared comments list and
 * advances page. It also clears loading and may clear ready, which are the flags
 * CommentScrollListener reads before asking for more. Both roles return without touching views
 * once the sheet has no activity.
 */
package org.jalnefen.inputmethod.payboard.ui;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.models.VideoCommentResponseModel;

import app.ui.binding.LayoutVariantsBinding;

import app.feed.detail.VideoFeedFragment;

import java.util.ArrayList;

import app.media.VerticalNewsFragment;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentCallback implements Callback<ResponseBody> {
    public final int $r8$classId;
    public final CommentsBottomSheet f$0;

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        switch (this.$r8$classId) {
            case 0:
                CommentsBottomSheet this$0 = this.f$0;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // getActivity() is null once the sheet is detached, and the callback then returns
                // without touching any views.
                if (this$0.getActivity() != null) {
                    if (this$0.getParentFragment() != null) {
                        // Only VideoFeedFragment and VerticalNewsFragment parents log an event;
                        // any other parent logs nothing.
                        if (this$0.getParentFragment() instanceof VideoFeedFragment) {
                            PayBoardIndicApplication.logEvent("vertical_video_comment");
                        } else if (this$0.getParentFragment() instanceof VerticalNewsFragment) {
                            PayBoardIndicApplication.logEvent("vertical_local_news_comment");
                        }
                    }
                    LayoutVariantsBinding layoutVariantsBinding = this$0.binding;
                    // The text field is cleared whatever the outcome, including for an error
                    // response.
                    if (layoutVariantsBinding != null) {
                        ((EditTextLocalized) layoutVariantsBinding.titleText).setText("");
                        // A null body means the post failed; with a non-null response.errorBody() the
                        // server's error is shown, otherwise a generic response error is shown.
                        if (this$0.getActivity() != null && response.body() == null) {
                            if (response.errorBody() != null) {
                                AppUtils.handleErrorResponse(this$0.getActivity(), response);
                                return;
                            }
                            AppUtils.showResponseError(this$0.getActivity());
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                CommentsBottomSheet this$02 = this.f$0;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (this$02.getActivity() != null) {
                    View view = this$02.progressBar;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    // loading is reset before the body is checked, so a later scroll can start
                    // another request even after this one failed.
                    this$02.loading = false;
                    // A null body with an errorBody goes to AppUtils.handleErrorResponse. Without
                    // one, the generic message is shown with true as its second argument.
                    if (response.body() == null) {
                        if (response.errorBody() != null) {
                            AppUtils.handleErrorResponse(this$02.getActivity(), response);
                            View progressView = this$02.progressBar;
                            if (progressView != null) {
                                progressView.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        this$02.showError(R.string.something_went_wrong, true);
                        View progressView = this$02.progressBar;
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    try {
                        ArrayList arrayList = new ArrayList();
                        // The body stream is read once by string(). A parse error or a null
                        // comment list throws into the catch below, which only prints, so comments
                        // and page stay unchanged.
                        arrayList.addAll(new com.google.gson.Gson().fromJson(response.body().string(), VideoCommentResponseModel.class).getVideoCommentSuperModels());
                        // An empty page sets ready to false, which stops CommentScrollListener
                        // from asking for more. The no-comments message is shown only when page 0
                        // came back empty.
                        if (arrayList.size() == 0) {
                            this$02.ready = false;
                            if (this$02.page == 0) {
                                this$02.showError(R.string.no_comments_yet, false);
                            }
                        }
                        ArrayList comments = this$02.comments;
                        // drop the trailing loading placeholder before appending the new page
                        if (comments.size() > 0 && comments.get(comments.size() - 1) == null) {
                            comments.remove(comments.size() - 1);
                        }
                        // New comments are appended after the existing ones, and then page goes up
                        // by one, for example from 2 to 3, even when the page was empty.
                        comments.addAll(arrayList);
                        this$02.page++;
                        RecyclerView.Adapter adapter = this$02.adapter;
                        if (adapter != null) {
                            // The whole list is redrawn because both a removal and an append may
                            // have happened.
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        switch (this.$r8$classId) {
            case 0:
                CommentsBottomSheet this$0 = this.f$0;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                if (this$0.getActivity() != null) {
                    LayoutVariantsBinding layoutVariantsBinding = this$0.binding;
                    if (layoutVariantsBinding != null) {
                        ((EditTextLocalized) layoutVariantsBinding.titleText).setText("");
                        // Branch 0 only clears the field and shows a network error, leaving every
                        // list state untouched.
                        AppUtils.showNetworkError(this$0.getActivity());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                CommentsBottomSheet this$02 = this.f$0;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                if (this$02.getActivity() != null) {
                    // loading is cleared so that a later downward scroll can ask for the same page
                    // again.
                    this$02.loading = false;
                    View view = this$02.progressBar;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    // The loading row goes, and the error offers retry of the same page.
                    ArrayList comments = this$02.comments;
                    if (comments.size() > 0 && comments.get(comments.size() - 1) == null) {
                        comments.remove(comments.size() - 1);
                        RecyclerView.Adapter adapter = this$02.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    this$02.showError(R.string.something_went_wrong, true);
                    return;
                }
                return;
        }
    }

    /**
     * The int selects the role: 0 for the first branch, and any other value for the paging branch.
     */
    public CommentCallback(CommentsBottomSheet commentsBottomSheet, int i) {
        this.$r8$classId = i;
        this.f$0 = commentsBottomSheet;
    }
}
