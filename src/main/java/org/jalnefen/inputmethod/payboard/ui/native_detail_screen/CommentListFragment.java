/*
 * Lists a post's comments in a RecyclerView and fetches further pages from the server as the user
 * scrolls down. The list starts from the comments in the WrapperPostDetail argument. loadComments
 * then requests (postId, page) and appends each returned page. A null entry at the end of the list
 * acts as a footer placeholder while a request is in flight and is removed before new results go
 * in. The fields loading, hasMore and page are shared by the scroll listener and the network
 * callback, and they gate when the next request starts. addComment puts a new comment at the top
 * after a delay, and showError uses the retry layout for messages.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.VideoCommentResponseModel;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.WrapperPostDetail;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class CommentListFragment extends BaseLayoutFragment{
    public WrapperPostDetail postDetail;
    public RecyclerView commentsRecycler;
    public List<VideoCommentSuperModel> comments = new ArrayList<>();
    public CommentsAdapter adapter;
    public boolean loading = false;
    public boolean hasMore;
    public int page = 1;
    public LinearLayoutManager layoutManager;
    public long postId = 0 ;
    public RelativeLayout progressBarLayout, retryLayout;
    public TextView errorMessageView;
    public Button retryButton;

    @Override
    public int getLayoutId() {
        return org.jalnefen.inputmethod.indic.R.layout.recycler_viewfragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no detail object, the method returns before any view is bound; later calls to
        // addComment then exit early because retryLayout stays null.
        postDetail = (WrapperPostDetail) getArguments().getSerializable("DETAIL_OBJECT");
        if (postDetail == null){
            return;
        }
        // This same list object is given to the adapter below and changed in place afterwards;
        // each change is followed by an adapter notification.
        comments = postDetail.getCommentdata();
        // Any null link in this chain throws here.
        postId = postDetail.getPostdata().getVideoDetail().getPostDetail().getId();
        loading = false;
        hasMore = true;
        // Overrides the field's start value of 1, so the first request asks for page 0.
        page = 0;
        commentsRecycler = (RecyclerView) view.findViewById(R.id.rv_recyclerview);
        progressBarLayout = (RelativeLayout) view.findViewById(R.id.rl_progress_bar);
        retryLayout = (RelativeLayout) view.findViewById(R.id.rl_retry);
        errorMessageView = (TextView) view.findViewById(R.id.tv_error_message_retry_layout);
        retryButton = (Button) view.findViewById(R.id.btn_retry);
        layoutManager = new LinearLayoutManager(getActivity());
        commentsRecycler.setLayoutManager(layoutManager);
        adapter = new CommentsAdapter(getActivity(), comments);
        commentsRecycler.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        commentsRecycler.setAdapter(adapter);
        // The first load starts straight away, without a footer placeholder in the list.
        loadComments();
        commentsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // Fires once the last visible position reaches the last index; with 20 items,
                    // position 19 >= 19 triggers a load. The loading flag stops a second request
                    // while one is pending.
                    if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= comments.size() - 1) {
                        // Drops any placeholder left from a failed request, so the list never ends
                        // in two nulls.
                        if (comments.size() > 0 && comments.get(comments.size() - 1) == null)
                            comments.remove(comments.size() - 1);
                        comments.add(null);
                        adapter.notifyDataSetChanged();
                        loadComments();
                    }
                }
            }
        });
    }


    public final void loadComments(){
        if (getActivity()!=null) {
            if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                // Set before the call is queued, so scroll events that arrive meanwhile don't
                // start another request.
                loading = true;
                ApiClient.getClient(getActivity()).create(ApiService.class).request(postId, page).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The reply may arrive after the fragment is detached; in that case it is
                        // ignored and no views are touched.
                        if (getActivity()!=null) {
                            loading = false;
                            if (response.body() != null) {
                                try {
                                    List<VideoCommentSuperModel> returnValue = new ArrayList<>();
                                    // The body is read as a string and parsed. If parsing fails or
                                    // the parsed list is null, the catch below leaves comments,
                                    // page and any placeholder unchanged.
                                    returnValue.addAll(new Gson().fromJson(response.body().string(), VideoCommentResponseModel.class).getVideoCommentSuperModels());
                                    // An empty page ends paging. The no-comments message only
                                    // appears if the empty page arrives while page equals 1.
                                    if (returnValue.size()==0){
                                        hasMore = false;
                                        if (page==1){
                                            showError(R.string.no_comments_yet, false);
                                        }
                                    }
                                    if (comments.size()>0 && comments.get(comments.size()-1)== null){
                                        comments.remove(comments.size()-1);
                                    }
                                    comments.addAll(returnValue);
                                    // The page advances even after an empty reply.
                                    page++;
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (response.errorBody() != null) {
                                AppUtils.handleErrorResponse(getActivity(), response);
                            } else {
                                showError(R.string.something_went_wrong, true);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getActivity()!=null) {
                            loading = false;
                            progressBarLayout.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Offline, no request is made and the loading flag is left as it was.
                showError(R.string.oops_no_internet, true);
            }
        }
    }

    public void addComment(VideoCommentSuperModel videoCommentSuperModel){
        // Exits if the fragment is detached or its views were never bound.
        if(getActivity() == null || retryLayout == null)
            return;
        // The Handler posts to the calling thread's looper; after the 500 ms delay, the activity
        // is checked again before the list is touched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                // Inserting at index 0 moves every existing comment down one position; the
                // notifications below are followed by a full refresh.
                comments.add(0, videoCommentSuperModel);
                adapter.notifyItemInserted(0);
                adapter.notifyItemChanged(1);
                adapter.notifyItemChanged(0);
                adapter.notifyDataSetChanged();
            }
        }, 500);

        // Hidden at once, before the delayed insert, so a "no comments yet" message disappears as
        // soon as a comment is added.
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * Needs the views bound in onViewCreated; the flag only decides whether the retry button is
     * shown.
     */
    public final void showError(@StringRes int message, boolean button){
        if (button){
            retryButton.setVisibility(View.VISIBLE);
        }else
            retryButton.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        errorMessageView.setText(ResourceUtils.getString(getActivity(), message));
    }
}
