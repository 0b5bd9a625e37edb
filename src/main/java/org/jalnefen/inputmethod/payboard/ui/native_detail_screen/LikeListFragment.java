/*
 * Lists the users who liked a post, fetched page by page from the server. It also keeps a local
 * set of liker ids that callers change through reloadLikeList and unlikeUser. onViewCreated reads
 * the arguments, binds the views and starts the first fetch. The retry button and the scroll
 * listener call back into fetchLikedUsers through the shared page, isLoading and hasMore fields,
 * and network results go to FragmentResponseCallback.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashSet;

import network.RetrofitProvider;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.UserListAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import app.background.StringResolver;

public class LikeListFragment extends BaseLayoutFragment {

    public ArrayList<String> userLikeList = new ArrayList<>();
    public Long postId;
    public RecyclerView recyclerView;
    public RelativeLayout progressBar;
    public UserListAdapter adapter;
    /**
     * Ids of users who liked the post, seeded from the userLikeList argument; when it becomes
     * empty after an unlike, the no-likes message is shown.
     */
    public HashSet likedUserNames;
    public boolean isLoading = false;
    public boolean hasMore;
    /**
     * Page index sent with the next request; it is reset to 0 whenever the list is rebuilt.
     */
    public int page = 0;
    public ArrayList items = new ArrayList<>();
    public RelativeLayout retryLayout;
    public TextView errorMessage;
    public Button retryButton;

    @Override
    public int getLayoutId() {
        return R.layout.recycler_viewfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the list after the current user likes the post. Paging restarts, the items are
     * emptied and the progress bar is shown, but a new fetch is sent only when the user's id was
     * not yet in the set. Does nothing before the views exist (progressBar is null) or without an
     * activity.
     */
    public void reloadLikeList() {

        if (getActivity() == null) {
            return;
        }
        if (progressBar == null) {
            return;
        }
        page = 0;

        if (items != null) {
            items.clear();
        } else {
            items = new ArrayList();
        }
        hasMore = true;
        progressBar.setVisibility(View.VISIBLE);

        // Add the current user to the likes and reload if it was not there yet
        if (likedUserNames.size() == 0) {
            likedUserNames.add(UserPrefs.getInstance().getUserId(getActivity()));
            fetchLikedUsers(postId);
        } else {
            if (!likedUserNames.contains(UserPrefs.getInstance().getUserId(getActivity()))) {
                likedUserNames.add(UserPrefs.getInstance().getUserId(getActivity()));
                fetchLikedUsers(postId);
            }
        }
        retryLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void fetchLikedUsers(long postId) {

        if (getActivity() != null) {
            if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                // Set before enqueueing, so that ScrollLoadListener starts no second request while
                // this one is in flight.
                this.isLoading = true;
                RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).getUsersWhoLikedContent(page, postId).enqueue(new FragmentResponseCallback(this, 3));
            } else {
                // Without network the spinner is hidden and the message offers the retry button,
                // which resets the page and calls this method again.
                progressBar.setVisibility(View.GONE);
                showMessage(R.string.oops_no_internet, true);
            }
        }
    }

    /**
     * Counterpart of reloadLikeList for an unlike. It removes the current user's id and refetches
     * only if the id was present. If the set is then empty, the no-likes message is shown without
     * a retry button.
     */
    public void unlikeUser() {
        if (getActivity() == null) {
            return;
        }
        if (progressBar == null) {
            return;
        }
        page = 0;
        if (items != null) {
            items.clear();
        } else {
            items = new ArrayList();
        }
        hasMore = true;
        progressBar.setVisibility(View.VISIBLE);
        if (likedUserNames.contains(UserPrefs.getInstance().getUserId(getActivity()))) {
            likedUserNames.remove(UserPrefs.getInstance().getUserId(getActivity()));

            fetchLikedUsers(postId);
        }
        if (likedUserNames.size() == 0) {
            showMessage(R.string.no_like_yet, false);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * showRetry only toggles the button; the retry layout and the message are shown either way.
     */
    public void showMessage(int stringId, boolean showRetry) {
        if (showRetry) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
        retryLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(StringResolver.getString(stringId, getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both arguments are required: a missing userLikeList makes the HashSet constructor throw,
        // and a missing postId reads as 0.
        userLikeList = getArguments().getStringArrayList("userLikeList");
        postId = getArguments().getLong("postId");
        likedUserNames = new HashSet(userLikeList);
        isLoading = false;
        hasMore = true;
        page = 0;
        items = new ArrayList<>();
        recyclerView = view.findViewById(R.id.comment_recyl);
        progressBar = view.findViewById(R.id.rl_progress_bar);
        retryLayout = view.findViewById(R.id.rl_retry);
        errorMessage = view.findViewById(R.id.tv_error_message_retry_layout);
        retryButton = view.findViewById(R.id.btn_retry);
        // Type 0 makes the listener act as the like-list retry.
        retryButton.setOnClickListener(new DetailClickListener(LikeListFragment.this, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserListAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        progressBar.setVisibility(View.VISIBLE);
        fetchLikedUsers(postId);
        recyclerView.addOnScrollListener(new ScrollLoadListener(this));
    }
}
