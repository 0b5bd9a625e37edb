/*
 * Shows the comments of one post in a RecyclerView and loads more from the server. onViewCreated
 * reads the post from the DETAIL_OBJECT argument, seeds the list with its preloaded comments,
 * binds the views, issues the first request and adds a LoadMoreScrollListener. Replies arrive in
 * FragmentResponseCallback id 0, which writes straight into the public fields here: it clears
 * loading, appends to comments, advances page, sets hasMore to false on an empty page and calls
 * showError.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.WrapperPostDetail;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitProvider;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import com.elrevik.common.rest.PayBoardApi;
import app.background.StringResolver;
import app.tasks.DispatchRunnable;

public class VideoCommentsFragment extends BaseLayoutFragment {

    /**
     * Replaced in onViewCreated by the wrapper's list before the adapter is built, so the adapter
     * and the callback work on that same instance.
     */
    public List<VideoCommentSuperModel> comments = new ArrayList<>();
    public CommentsAdapter adapter;
    public boolean loading = false;
    public boolean hasMore;
    /**
     * Reset to 0 in onViewCreated before the first request, then raised once for each parsed
     * reply.
     */
    public int page = 1;
    public long postId = 0L;

    public RecyclerView commentsRecycler;
    public LinearLayoutManager layoutManager;
    public RelativeLayout progressLayout, retryLayout;
    public TextView errorText;
    public Button retryButton;

    public WrapperPostDetail wrapperPostDetail;

    @Override
    public final int getLayoutId() {
        return R.layout.recycler_viewfragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wrapperPostDetail = (WrapperPostDetail) getArguments().getSerializable("DETAIL_OBJECT");
        // Without the argument the method stops before any view is bound, and the view fields stay
        // null.
        if (wrapperPostDetail == null)
            return;

        comments = wrapperPostDetail.getCommentdata();
        postId = wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getId();
        loading = false;
        hasMore = true;
        page = 0;

        commentsRecycler = view.findViewById(R.id.comment_recyl);
        progressLayout = view.findViewById(R.id.rl_progress_bar);
        retryLayout = view.findViewById(R.id.rl_retry);
        errorText = view.findViewById(R.id.tv_error_message_retry_layout);
        retryButton = view.findViewById(R.id.btn_retry);

        layoutManager = new LinearLayoutManager(getActivity());
        commentsRecycler.setLayoutManager(layoutManager);

        adapter = new CommentsAdapter(getActivity(), comments);

        SimpleDividerItemDecoration dividerItemDecoration = new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray));

        commentsRecycler.addItemDecoration(dividerItemDecoration);
        commentsRecycler.setAdapter(adapter);

        loadComments();

        commentsRecycler.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public final void loadComments() {
        if (getActivity() == null) {
            return;
        }

        if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            // loading stays true until FragmentResponseCallback id 0 clears it on a reply or a
            // failure.
            loading = true;
            RetrofitProvider.getInstance(getActivity())
                    .create(PayBoardApi.class).getCommentsByContentId(postId, page)
                    .enqueue(new FragmentResponseCallback(this, 0));
        } else {
            showError(R.string.oops_no_internet, true);
        }
    }

    public final void showError(int resId, boolean isRetry) {
        // isRetry only toggles the retry button, and the layout and message are shown either way.
        if (isRetry) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
        retryLayout.setVisibility(View.VISIBLE);
        errorText.setText(StringResolver.getString(resId, getActivity()));
    }

    public final void postCommentLater(VideoCommentSuperModel videoCommentModel) {
        if (getActivity() == null)
            return;

        // retryLayout is null until onViewCreated binds it, so a call before that, or after an
        // early return there, does nothing.
        if (retryLayout == null)
            return;

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        // The comment is handed off after 500 ms by DispatchRunnable kind 13. The retry layout is
        // hidden right away.
        handler.postDelayed(new DispatchRunnable(13, this, videoCommentModel), 500L);

        retryLayout.setVisibility(View.GONE);
    }
}
