/*
 * Shows a paged list of the users who liked a post, fetched from ApiService by page number and
 * post id, with a progress overlay and an error layout that can offer a retry button.
 * onViewCreated reads the fragment arguments, wires the views and an adapter over the shared users
 * list, requests the first page, then fetches further pages while the user scrolls down. loadUsers
 * appends each returned page to users and advances page, and isLoading and hasMore decide whether
 * another request may start. likePost and unlikePost reset paging, update the local userLikes set
 * for the current user id and reload from page 0.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import android.os.Bundle;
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
import com.elrevik.common.models.UserLiteModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import resources.ResourceUtils;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

import app.media.UserListAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;


public class UserListFragment extends BaseLayoutFragment {
    public RecyclerView recyclerView;
    public UserListAdapter adapter;
    /**
     * Replaced by the arguments list in onViewCreated and only used there to seed userLikes.
     */
    public ArrayList<String> userLikeList = new ArrayList<>();
    public RelativeLayout progressBar;
    public TextView errorText;

    public RelativeLayout retryLayout;
    public Set<String> userLikes;

    public Button retryButton;
    /**
     * Set true just before a request is sent and false in both callbacks, so scrolling cannot
     * start a second request while one is in flight.
     */
    public boolean isLoading = false;
    /**
     * Zero-based page index sent with each request; it only advances after a non-null body, so a
     * failed page is requested again.
     */
    public int page = 0;
    public boolean hasMore;
    /**
     * The adapter reads this same list instance, so rows are added or cleared in place and
     * followed by notifyDataSetChanged.
     */
    public List<UserLiteModel> users = new ArrayList<>();
    public Long postId;

    public UserListFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return org.jalnefen.inputmethod.indic.R.layout.recycler_viewfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // The arguments must carry userLikeList, since a null list makes the HashSet constructor
         // throw; a missing postId reads as 0 from Bundle.getLong.
         userLikeList = getArguments().getStringArrayList("userLikeList");
         postId = getArguments().getLong("postId");

        userLikes = new HashSet<>(userLikeList);

        // Paging state is reset each time the view is created, because the fragment object can
        // outlive its view.
        isLoading = false;
        hasMore = true;
        page = 0;
        users = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.rl_progress_bar);
        retryLayout = view.findViewById(R.id.rl_retry);
        errorText = view.findViewById(R.id.tv_error_message_retry_layout);
        retryButton = view.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry starts again from the first page, so rows already loaded are cleared
                // before the first page is requested again.
                page = 0;
                users.clear();
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.VISIBLE);
                retryLayout.setVisibility(View.GONE);
                loadUsers(postId);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserListAdapter(getActivity(), users);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        progressBar.setVisibility(View.VISIBLE);
        // The first page is requested before the scroll listener is attached, with the progress
        // overlay already visible.
        loadUsers(postId);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fetch the next page while scrolling down
                if (dy > 0) {
                    if (!isLoading && hasMore) {
                        loadUsers(postId);
                    }
                }
            }
        });
    }

    public final void loadUsers(long id) {
        // Without an attached activity nothing is requested and no state changes.
        if (getActivity() != null) {
            if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                // Only the network path sets isLoading; the offline branch shows its error and
                // leaves the flag as it was.
                isLoading = true;
                ApiClient.getClient(getActivity()).create(ApiService.class).getPostLikes(page, id)
                        .enqueue(new Callback<List<UserLiteModel>>() {
                            @Override
                            public void onResponse(Call<List<UserLiteModel>> call, Response<List<UserLiteModel>> response) {
                                // A response arriving after the fragment is detached skips all
                                // view updates.
                                if (getActivity() == null) return;
                                isLoading = false;
                                progressBar.setVisibility(View.GONE);
                                if (response.body() != null) {
                                    ArrayList<UserLiteModel> list = new ArrayList<>();
                                    list.addAll(response.body());
                                    // An empty page ends paging: if page 2 returns no rows,
                                    // hasMore becomes false, page becomes 3 and scrolling stops
                                    // requesting.
                                    if (list.size() == 0) {
                                        hasMore = false;
                                    }
                                    users.addAll(list);
                                    // The empty message appears only when nothing at all has
                                    // loaded, with no retry button because an empty list is a
                                    // valid result.
                                    if (users.size() == 0) {
                                        showError(R.string.no_like_yet, false);
                                    }
                                    page++;
                                    adapter.notifyDataSetChanged();
                                } else {
                                    showError(R.string.something_went_wrong, true);
                                }
                            }

                            @Override
                            public void onFailure(Call<List<UserLiteModel>> call, Throwable t) {
                                if (getActivity() == null) return;
                                isLoading = false;
                                progressBar.setVisibility(View.GONE);
                                showError(R.string.something_went_wrong, true);
                            }
                        });
            } else {
                progressBar.setVisibility(View.GONE);
                showError(R.string.oops_no_internet, true);
            }
        }
    }

    /**
     * Shows the error layout and chooses whether retry is offered; hiding the progress overlay is
     * left to the callers.
     */
    public final void showError(@StringRes int errorStringId, boolean isRetryButtonVisible) {
        if (isRetryButtonVisible) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
        retryLayout.setVisibility(View.VISIBLE);
        errorText.setText(ResourceUtils.getString(getActivity(), errorStringId));

    }

    public void likePost() {
        // A null progressBar means the view has not been created yet, so there is nothing to
        // reload.
        if (getActivity() == null || progressBar == null) {
            return;
        }
        page = 0;
        if (users != null) {
            users.clear();
        } else {
            users = new ArrayList<>();
        }
        hasMore = true;
        progressBar.setVisibility(View.VISIBLE);
        // The user id is added to the set if it is missing, and the list is reloaded either way.
        if (userLikes.size()==0){
            userLikes.add(UserPrefs.getUserId(getActivity()));
            loadUsers(postId);
        }else if (!userLikes.contains(UserPrefs.getUserId(getActivity()))) {
            userLikes.add(UserPrefs.getUserId(getActivity()));
            loadUsers(postId);
        } else {
            loadUsers(postId);
        }
        retryLayout.setVisibility(View.GONE);
        // Notifying after the clear shows an empty list while the first page reloads.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the list from page 0 after the current user unlikes the post. That user is removed
     * from the like set if present.
     */
    public void unlikePost() {
        if (getActivity() == null || progressBar == null) {
            return;
        }
        page = 0;
        if (users != null) {
            users.clear();
        } else {
            users = new ArrayList<>();
        }
        hasMore = true;
        progressBar.setVisibility(View.VISIBLE);
        if (userLikes.contains(UserPrefs.getUserId(getActivity()))) {
            userLikes.remove(UserPrefs.getUserId(getActivity()));
            loadUsers(postId);
        } else {
            loadUsers(postId);
        }

        // The no-likes message is decided from the local set at once, before the reload's response
        // arrives.
        if (userLikes.size() == 0) {
            showError(R.string.no_like_yet, false);
        }
        adapter.notifyDataSetChanged();
    }

}
