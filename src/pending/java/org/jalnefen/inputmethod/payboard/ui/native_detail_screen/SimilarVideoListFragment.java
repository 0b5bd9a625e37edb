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

import core.common.data.network.ApiClient;
import core.common.data.network.ApiService;
import core.common.data.util.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment;

import app.feature.main.ui.screens.detail.SimilarVideosCallback;
import app.feature.main.ui.screens.videos.SimilarVideoAdapter;
import app.feature.main.ui.util.AppUtils;

/**
 * Shows posts similar to the one passed in the "DETAIL_OBJECT" argument. The request callback
 * fills and reports through this fragment, so the views must exist before any response arrives.
 */
public class SimilarVideoListFragment extends AnalyticsBaseFragment {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SimilarVideoAdapter adapter;
    public ArrayList<SandookPostDTO> posts = new ArrayList<>();
    public RelativeLayout progressBar;
    public RelativeLayout retryLayout;
    public TextView errorText;
    public Button retryButton;
    public WrapperPostDetail postDetail;
    public Long postId;

    public SimilarVideoListFragment() {
        // Required empty public constructor
    }

    // Lets the request callback show an error on this fragment.
    public static void displayError(SimilarVideoListFragment fragment, String error, boolean showRetry) {
        fragment.showErrorMessage(error, showRetry);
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
        progressBar = view.findViewById(R.id.rl_progress_bar);
        retryLayout = view.findViewById(R.id.rl_retry);
        errorText = view.findViewById(R.id.tv_error_message_retry_layout);
        retryButton = view.findViewById(R.id.btn_retry);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the same posts list instance. Replacing the list instead of changing
        // it would leave the adapter showing old data.
        adapter = new SimilarVideoAdapter(getActivity(), posts, this);
        recyclerView.setAdapter(adapter);

        postId = postDetail.getPostdata().getVideoDetail().getPostDetail().getId();

        // With no activity nothing is requested and no error is shown, so the screen stays blank.
        if (getActivity() != null) {
            if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                ApiClient.getClient(getActivity()).create(ApiService.class).getSimilarVideos(postId)
                        .a(new SimilarVideosCallback(SimilarVideoListFragment.this));
            } else {
                showErrorMessage(ResourceUtils.getLocalizedString(getActivity(), R.string.oops_no_internet), true);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return org.jalnefen.inputmethod.indic.R.layout.recycler_videolistfragment;
    }

    /**
     * Sets the retry button's visibility on every call, not only when showing it. Otherwise a
     * button shown by an earlier error would stay visible on a later one.
     */
    public final void showErrorMessage(String error, boolean showRetry) {
        if (showRetry) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
        retryLayout.setVisibility(View.VISIBLE);
        errorText.setText(error);
    }


}
