package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.models.sandookModels.SandookPostDTO;

import java.util.ArrayList;

import com.elrevik.common.rest.PayBoardApi;
import network.RetrofitProvider;
import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

import app.feed.SandookFeedAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Shows posts similar to the one passed in the "DETAIL_OBJECT" argument. The request callback
 * fills and reports through this fragment, so the views must exist before any response arrives.
 */
public class VideoCommentListFragment extends BaseLayoutFragment {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SandookFeedAdapter adapter;
    public ArrayList<SandookPostDTO> comments = new ArrayList<>();
    public RelativeLayout progressBarLayout;
    public RelativeLayout retryLayout;
    public TextView errorText;
    public Button retryButton;
    public WrapperPostDetail postDetail;
    public Long postId;

    public VideoCommentListFragment() {
        // Required empty public constructor
    }

    // Lets the request callback show an error on this fragment.
    public static void displayError(VideoCommentListFragment fragment, String error, boolean showRetry) {
        fragment.showRetryMessage(error, showRetry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws if the fragment was created without arguments or without a "DETAIL_OBJECT" entry.
        // A missing nested detail also fails at the id lookup below.
        postDetail = (WrapperPostDetail) getArguments().getSerializable("DETAIL_OBJECT");
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBarLayout = view.findViewById(R.id.rl_progress_bar);
        retryLayout = view.findViewById(R.id.rl_retry);
        errorText = view.findViewById(R.id.tv_error_message_retry_layout);
        retryButton = view.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                    retryLayout.setVisibility(View.GONE);
                    RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).fetchRelevantContent(postId)
                            .enqueue(new FragmentResponseCallback(VideoCommentListFragment.this, 2));
                }
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the same posts list instance. Replacing the list instead of changing
        // it would leave the adapter showing old data.
        adapter = new SandookFeedAdapter(getActivity(), comments, this);
        recyclerView.setAdapter(adapter);

        postId = postDetail.getPostdata().getVideoDetail().getPostDetail().getId();

        // With no activity nothing is requested and no error is shown, so the screen stays blank.
        if (getActivity() != null) {
            if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).fetchRelevantContent(postId)
                        .enqueue(new FragmentResponseCallback(VideoCommentListFragment.this, 2));
            } else {
                showRetryMessage(ResourceUtils.getString(R.string.oops_no_internet, getActivity()), true);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_videolistfragment;
    }

    /**
     * Sets the retry button's visibility on every call, not only when showing it. Otherwise a
     * button shown by an earlier error would stay visible on a later one.
     */
    public final void showRetryMessage(String error, boolean showRetry) {
        if (showRetry) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
        retryLayout.setVisibility(View.VISIBLE);
        errorText.setText(error);
    }


}
