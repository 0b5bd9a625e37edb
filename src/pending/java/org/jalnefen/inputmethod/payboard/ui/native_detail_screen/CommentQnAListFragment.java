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

import com.garrolix.base.custom_view.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.WrapperPostDetail;

import java.util.ArrayList;
import java.util.List;

import common.base.support.helpers.Utils;
import common.remote.core.api.ApiClient;
import common.remote.core.api.ApiService;
import common.remote.core.utils.StringResUtils;

import org.jalnefen.inputmethod.payboard.ui.BaseFragment;

import board.keyboard.main.app.listeners.VideoPlaybackListener;
import board.keyboard.main.app.ui.comments.QnACommentCallback;
import board.keyboard.main.app.ui.comments.QnACommentAdapter;
import board.keyboard.main.app.utils.AppUtils;

public class CommentQnAListFragment extends BaseFragment implements VideoPlaybackListener{
    public WrapperPostDetail postDetail;
    public RecyclerView commentsRecycler;
    public List<VideoCommentSuperModel> comments = new ArrayList<>();
    public QnACommentAdapter adapter;
    public boolean loading = false;
    public boolean hasMore;
    public int page = 1;
    public LinearLayoutManager layoutManager;
    public long postId = 0 ;
    public RelativeLayout progressBarLayout, retryLayout;
    public TextView errorMessageView;
    public Button retryButton;

    @Override
    public int getLayoutResId() {
        return org.jalnefen.inputmethod.indic.R.layout.recycler_viewfragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        postDetail = (WrapperPostDetail) getArguments().getSerializable("DETAIL_OBJECT");
        if (postDetail == null){
            return;
        }
        comments = postDetail.getCommentdata();
        postId = postDetail.getPostdata().getVideoDetail().getPostDetail().getId();
        loading = false;
        hasMore = true;
        // Unlike CommentListFragment, paging starts at 1 and the first request waits for a scroll;
        // the initial list comes only from the post detail.
        page = 1;
        commentsRecycler = (RecyclerView) view.findViewById(R.id.rv_recyclerview);
        progressBarLayout = (RelativeLayout) view.findViewById(R.id.rl_progress_bar);
        retryLayout = (RelativeLayout) view.findViewById(R.id.rl_retry);
        errorMessageView = (TextView) view.findViewById(R.id.tv_error_message_retry_layout);
        retryButton = (Button) view.findViewById(R.id.btn_retry);
        layoutManager = new LinearLayoutManager(getActivity());
        commentsRecycler.setLayoutManager(layoutManager);
        adapter = new QnACommentAdapter(getActivity(), comments, this);
        commentsRecycler.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        commentsRecycler.setAdapter(adapter);
        commentsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= comments.size() - 1) {
                        // Checks a trailing loading-footer null via the offset helper before
                        // adding a new one, keeping one footer.
                        if (comments.size() > 0 && Utils.getItemAtOffset(comments, 1) == null)
                            comments.remove(comments.size() - 1);
                        comments.add(null);
                        adapter.notifyDataSetChanged();
                        loadComments();
                    }
                }
            }
        });
        // The empty message is decided from the initial comments only; later pages are handled in
        // QnACommentCallback.
        if (comments.size()==0){
            showError(R.string.no_comments_yet, false);
        }else {
            retryButton.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.GONE);
        }
    }

    private void loadComments(){
        if (getActivity()!=null) {
            if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                loading = true;
                // Responses go to QnACommentCallback, which must clear loading, or scrolling never
                // requests another page.
                ApiClient.from(getActivity()).create(ApiService.class).request(postId, page).enqueue(new QnACommentCallback(this));
            } else {
                showError(R.string.oops_no_internet, true);
            }
        }
    }

    public void addComment(VideoCommentSuperModel videoCommentSuperModel){
        if(getActivity() == null || retryLayout == null)
            return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                comments.add(0, videoCommentSuperModel);
                // The adapter offset counts positions from the list start, so a top insert shifts
                // it by one; a negative offset means none is set and it is left alone.
                if (adapter.offset >= 0)
                    adapter.offset++;
                adapter.notifyItemInserted(0);
                adapter.notifyItemChanged(1);
                adapter.notifyItemChanged(0);
                adapter.notifyDataSetChanged();
            }
        }, 500);

        retryLayout.setVisibility(View.GONE);
    }

    public final void showError(@StringRes int message, boolean button){
        if (button){
            retryButton.setVisibility(View.VISIBLE);
        }else
            retryButton.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        errorMessageView.setText(StringResUtils.getString(getActivity(), message));
    }

    @Override
    public void play() {
        // These playback calls assume the parent is QnADetailFragmentNew; any other parent throws
        // a ClassCastException.
        QnADetailFragmentNew qnADetailFragmentNew = (QnADetailFragmentNew) getParentFragment();
        qnADetailFragmentNew.f();
    }

    @Override
    public void pause() {
        ((QnADetailFragmentNew)getParentFragment()).t();
    }

    @Override
    public boolean isPlaying() {
        return ((QnADetailFragmentNew)getParentFragment()).isPlaying();
    }

    @Override
    public void onVideoSelected(String videoPath) {
        QnADetailFragmentNew qnADetailFragmentNew = (QnADetailFragmentNew) getParentFragment();
        qnADetailFragmentNew.t();
        qnADetailFragmentNew.z(videoPath);
    }
}
