/*
 * Shows a three-column grid of a user's feed posts and loads it page by page from the server.
 * onViewCreated reads the user id and fragment type, finds the views, loads when no items are
 * held, and wires the retry and scroll-to-top listeners, the adapter and a FeedScrollListener.
 * loadFeeds picks the endpoint from the fragment type and requests pageIndex. pageIndex, loading,
 * reachedEnd and items are shared with FeedScrollListener and FeedClickListener, which change them
 * directly.
 */
package app.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.callbacks.CallbackDispatcher;
import network.RetrofitProvider;
import app.background.StringResolver;

public class FeedFragment extends BaseLayoutFragment implements FeedItemClickHandler {
    public static final int INITIAL_PAGE = 0;
    public String apiPath;
    public FeedGridAdapter adapter;
    public boolean loading;
    public Button retryButton;
    public TextView errorText;
    public RecyclerView recyclerView;
    public RelativeLayout retryLayout;
    public GridLayoutManager layoutManager;
    /**
     * Zero-based page to request. FeedScrollListener increments it before each further load, and
     * loadFeeds undoes that increment when offline.
     */
    public int pageIndex;
    public RelativeLayout progressBar;
    public String userId = null;
    public String fragmentType = "";
    public ImageView scrollToTopView;
    public boolean reachedEnd = false;
    /**
     * A final entry may be a loader placeholder added by FeedScrollListener. Changes need a
     * notifyDataSetChanged before the grid shows them.
     */
    public final ArrayList<FeedLiteModel> items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both arguments are read only when XMPP_ID is present. Otherwise userId stays null and
        // fragmentType stays empty, which loadFeeds maps to get-user-feeds.
        if (getArguments() != null && getArguments().containsKey("XMPP_ID")) {
            this.userId = getArguments().getString("XMPP_ID");
            this.fragmentType = getArguments().getString("fragment_type");
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.progressBar = (RelativeLayout) view.findViewById(R.id.rl_progress_bar);
        this.errorText = (TextView) view.findViewById(R.id.tv_error_message_retry_layout);
        this.retryLayout = (RelativeLayout) view.findViewById(R.id.rl_retry);
        this.retryButton = (Button) view.findViewById(R.id.btn_retry);
        this.scrollToTopView = (ImageView) view.findViewById(R.id.ivScrollToTop);
        this.scrollToTopView.setVisibility(View.GONE);
        this.scrollToTopView = (ImageView) view.findViewById(R.id.ivScrollToTop);
        this.scrollToTopView.setVisibility(View.GONE);
        // Loads only when empty, so recreating the view keeps items already fetched; the views
        // are found first, so the spinner and any message show on the first load.
        if (this.items.size() == 0) {
            loadFeeds(this.fragmentType);
        }
        this.retryButton.setOnClickListener(new FeedClickListener(this, 0));
        this.scrollToTopView.setOnClickListener(new FeedClickListener(this, 1));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.layoutManager = gridLayoutManager;
        this.recyclerView.setLayoutManager(gridLayoutManager);
        FeedGridAdapter feedGridAdapter = new FeedGridAdapter(getActivity(), this.items, this.fragmentType, this);
        this.adapter = feedGridAdapter;
        this.recyclerView.setAdapter(feedGridAdapter);
        this.recyclerView.addOnScrollListener(new FeedScrollListener(this));
    }

    public final void loadFeeds(String str) {
        String feedPath;
        RelativeLayout relativeLayout;
        // The full-screen spinner appears only for the first page. Later pages rely on the loader
        // cell that FeedScrollListener appends.
        if (this.pageIndex == 0 && (relativeLayout = this.progressBar) != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            // Passing false hides the retry button. loading is left unchanged because no request
            // was sent.
            showMessage(R.string.oops_no_internet, false);
            // The page the scroll asked for is asked for again by the next scroll.
            if (this.pageIndex > 0) {
                this.pageIndex--;
            }
            return;
        }
        this.loading = true;
        PayBoardApi payBoardApi = RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class);
        // A null type throws NullPointerException here. That happens when the arguments carry
        // XMPP_ID without fragment_type, since getString then returns null.
        str.getClass();
        // first_fragment and any unknown type both give get-user-feeds. second_fragment orders by
        // likes, and third_fragment orders by rewards.
        switch (str) {
            case "second_fragment":
                feedPath = "get-user-feeds-orderby-likes";
                break;
            case "third_fragment":
                feedPath = "get-user-feeds-orderby-rewards";
                break;
            case "first_fragment":
                feedPath = "get-user-feeds";
                break;
            default:
                feedPath = "get-user-feeds";
                break;
        }
        // Example: type third_fragment with user id u1 gives
        // PayBoard/rest/channels/content/get-user-feeds-orderby-rewards/u1/{pageIndex}, with the
        // placeholder kept as literal text.
        this.apiPath = "PayBoard/rest/channels/content/" + feedPath + "/" + this.userId + "/{pageIndex}";
        // loading was set true before this call, so the scroll listener starts no second request
        // while this one is pending.
        payBoardApi.getChannelContentByType(feedPath, this.userId, this.pageIndex).enqueue(new CallbackDispatcher(this, 18));
    }

    public final void showMessage(int i, boolean z) {
        // Returns when detached, because the string lookup needs the activity. The null checks
        // cover calls made before onViewCreated has found the views.
        if (getActivity() == null) {
            return;
        }
        View view = this.retryButton;
        if (view != null) {
            if (z) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        RelativeLayout relativeLayout = this.retryLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        TextView textView = this.errorText;
        if (textView != null) {
            textView.setText(StringResolver.getString(i, getActivity()));
        }
    }

    /** Opens the tapped post in the detail screen. */
    @Override
    public void onFeedItemClick(int position) {
        if (getActivity() == null || position >= items.size()) {
            return;
        }
        FeedLiteModel feed = items.get(position);
        if (feed.getPostId() != null) {
            // The post id must parse as a long, or Long.parseLong throws NumberFormatException. A
            // missing card view type is passed as null.
            AppUtils.openDetailFragment(feed.getFeedCardViewType() != null ? feed.getFeedCardViewType().name() : null, getActivity(), Long.parseLong(feed.getPostId()), false, feed.isBookmarked(), false);
        }
    }
}
