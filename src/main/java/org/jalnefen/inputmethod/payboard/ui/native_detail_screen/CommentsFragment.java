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
import com.money91.R;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.WrapperPostDetail;

import java.util.ArrayList;
import java.util.List;

import app.background.StringResolver;
import listeners.CommentInputListener;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

/**
 * Audio answers of a QnA post, shown in QnADetailFragmentNew's answers tab. The first page comes
 * from the passed WrapperPostDetail; CommentsScrollListener asks for the next ones, and
 * FragmentResponseCallback id 1 appends them. Playback runs in the parent QnADetailFragmentNew.
 */
public class CommentsFragment extends BaseLayoutFragment implements CommentInputListener {
    public WrapperPostDetail postDetail;
    public RecyclerView commentsRecycler;
    public List<VideoCommentSuperModel> comments = new ArrayList<>();
    public VideoCommentAdapter adapter;
    public boolean isLoading = false;
    public boolean isInitialized;
    public int currentPage = 1;
    public LinearLayoutManager layoutManager;
    public long postId = 0 ;
    public RelativeLayout progressBarLayout, retryLayout;
    public TextView errorMessageView;
    public Button retryButton;

    @Override
    public int getLayoutId() {
        return R.layout.recycler_viewfragment;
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
        isLoading = false;
        isInitialized = true;
        // Paging starts at 1 and the first request waits for a scroll; the initial list comes only
        // from the post detail.
        currentPage = 1;
        commentsRecycler = (RecyclerView) view.findViewById(R.id.comment_recyl);
        progressBarLayout = (RelativeLayout) view.findViewById(R.id.rl_progress_bar);
        retryLayout = (RelativeLayout) view.findViewById(R.id.rl_retry);
        errorMessageView = (TextView) view.findViewById(R.id.tv_error_message_retry_layout);
        retryButton = (Button) view.findViewById(R.id.btn_retry);
        layoutManager = new LinearLayoutManager(getActivity());
        commentsRecycler.setLayoutManager(layoutManager);
        adapter = new VideoCommentAdapter(getActivity(), comments, this);
        commentsRecycler.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        commentsRecycler.setAdapter(adapter);
        commentsRecycler.addOnScrollListener(new CommentsScrollListener(this));
        // The empty message is decided from the initial comments only; later pages are handled in
        // FragmentResponseCallback (id 1).
        if (comments.size()==0){
            showRetryMessage(R.string.no_comments_yet, false);
        }else {
            retryButton.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.GONE);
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
                // The selected (playing) row counts positions from the list start, so a top insert shifts
                // it by one; a negative offset means none is set and it is left alone.
                if (adapter.selectedPosition >= 0)
                    adapter.selectedPosition++;
                adapter.notifyItemInserted(0);
                adapter.notifyItemChanged(1);
                adapter.notifyItemChanged(0);
                adapter.notifyDataSetChanged();
            }
        }, 500);

        retryLayout.setVisibility(View.GONE);
    }

    public final void showRetryMessage(@StringRes int message, boolean button){
        if (button){
            retryButton.setVisibility(View.VISIBLE);
        }else
            retryButton.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        errorMessageView.setText(StringResolver.getString(message, getActivity()));
    }

    /**
     * An answer's audio was chosen: the parent's current playback is toggled off and the answer's
     * audio starts. The parent must be a QnADetailFragmentNew.
     */
    @Override
    public void onCommentInput(String audioPath) {
        QnADetailFragmentNew qnADetailFragmentNew = (QnADetailFragmentNew) getParentFragment();
        qnADetailFragmentNew.toggleAudioPlayback();
        qnADetailFragmentNew.playAudio(audioPath);
    }
}
