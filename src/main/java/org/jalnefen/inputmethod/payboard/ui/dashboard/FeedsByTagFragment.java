/*
 * Shows a two-column staggered grid of feed posts for one content sub-tag, requested page by page
 * through pageIndex. onViewCreated does its work only when a FEED_LITE_MODEL argument is present.
 * It styles the header from the model's content tag, resolves subContentTagId, registers the stats
 * receiver and calls reloadFeed. reloadFeed resets the list and the page, then calls fetchFeed.
 * fetchFeed either shows a no-internet error with retry, or appends a loader row and enqueues
 * getFeedBySubContentTag with FeedsCallback. setLoaderVisible sets loading to the requested value
 * and never appends a loader directly after another one.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.GridSpacingDecoration;

public class FeedsByTagFragment extends BaseLayoutFragment {

    /**
     * Backing list for the grid; a trailing entry with isLoader true acts as the loading row, so
     * posts and the loader share one index space.
     */
    public final ArrayList<FeedLiteModel> items = new ArrayList<>();

    public FeedAdapter adapter;
    /**
     * Page sent by fetchFeed; reloadFeed resets it to 0.
     */
    public int pageIndex = 0;
    public boolean loading;
    /**
     * Set true by reloadFeed before each fresh load.
     */
    public boolean refreshing;
    public long subContentTagId;
    public String feedUrl;

    public int scrollOffset = 0;
    public StaggeredGridLayoutManager layoutManager;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    @BindView(R.id.iv_tag_image)
    ImageView ivTagImage;

    @BindView(R.id.tv_tag_name)
    TextView tvTagName;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rl_progress_bar;

    @BindView(R.id.tag_layout)
    RelativeLayout rlHeader;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public FeedLiteModel feedModel;
    public boolean fromLockScreen;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_feeds_by_tag;
    }

    /**
     * Returns silently when the fragment is detached. The loader row is added before the request
     * is enqueued. subContentTagId and pageIndex must already be set, which onViewCreated and
     * reloadFeed take care of.
     */
    public final void fetchFeed() {
        if (getActivity() == null) return;
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            String errorMsg = getActivity().getResources().getString(R.string.no_internet_message);
            showError(errorMsg, true);
        } else {
            setLoaderVisible(true);
            PayBoardApi api = RetrofitProvider.getInstance(getActivity().getApplicationContext())
                    .create(PayBoardApi.class);
            api.getFeedBySubContentTag(subContentTagId, pageIndex)
                    .enqueue(new FeedsCallback(this));
        }
    }

    /**
     * statsReceiver is registered for the PostDetailStats action on the activity itself, not
     * through a local broadcast manager.
     */
    public final IntentFilter feedStatsFilter=new IntentFilter("PostDetailStats");
    public final ScreenUpdateReceiver statsReceiver = new ScreenUpdateReceiver(this, 15);

    /**
     * Clears items and notifies the adapter, resets pageIndex to 0, hides the retry panel and
     * shows the full-screen progress bar. fetchFeed then adds its loader at index 0 of the now
     * empty list.
     */
    public final void reloadFeed() {
        rlRetry.setVisibility(View.GONE);
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        pageIndex = 0;
        rl_progress_bar.setVisibility(View.VISIBLE);
        refreshing = true;
        loading = false;
        fetchFeed();
    }

    /**
     * The retry panel is always shown and its message replaced; only the button inside it depends
     * on showRetry.
     */
    public final void showError(String errorMsg, boolean showRetry) {
        if (showRetry) {
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            btnRetry.setVisibility(View.GONE);
        }
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(errorMsg);
    }

    /**
     * Works on the end of items. With three posts, showing adds a loader at index 3 and notifies
     * an insertion at 3; hiding removes index 3 only if it is a loader. Repeating a call with the
     * same value changes nothing. Adapter notifications are skipped while adapter is null.
     */
    public final void setLoaderVisible(boolean visible) {
        loading = visible;
        ArrayList<FeedLiteModel> items = this.items;
        int lastIndex = items.size() - 1;

        if (visible) {
            if (lastIndex < 0 || !items.get(lastIndex).isLoader()) {
                FeedLiteModel loader = new FeedLiteModel();
                loader.setLoader(true);
                items.add(loader);
                if (adapter != null) {
                    adapter.notifyItemInserted(lastIndex + 1);
                }
            }
        } else {
            if (lastIndex >= 0 && items.get(lastIndex).isLoader()) {
                items.remove(lastIndex);
                if (adapter != null) {
                    adapter.notifyItemRemoved(lastIndex);
                }
            }
        }
    }

    /**
     * Unregisters only when feedModel is set, which matches onViewCreated registering
     * statsReceiver only inside the FEED_LITE_MODEL branch.
     */
    @Override
    public final void onDestroy() {
        if (getActivity() != null && feedModel != null) {
            getActivity().unregisterReceiver(statsReceiver);
        }
        super.onDestroy();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // When opened from the lock screen, back launches DashBoardActivity and finishes the
            // current activity; otherwise normal back handling applies.
            case R.id.iv_back:
                if(getActivity()!=null){
                    if(fromLockScreen){
                        startActivity(new Intent(getActivity(), DashBoardActivity.class));
                        getActivity().finish();
                    }else {
                        getActivity().onBackPressed();
                    }
                }

                break;
            case R.id.btn_retry:
                reloadFeed();
                break;
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("FEED_LITE_MODEL")) {
                feedModel = (FeedLiteModel) getArguments().getSerializable("FEED_LITE_MODEL");
                fromLockScreen=getArguments().getBoolean("fromLockScreen",false);

                // Uses the Hindi tag name when the saved language code is hi, ignoring case, and
                // the default name otherwise.
                if (UserPrefs.getInstance().getLanguage(PayBoardIndicApplication.getInstance()).getLanguage_code()
                        .equalsIgnoreCase("hi")) {
                    tvTagName.setText(feedModel.getContentTagDTO().getNameHi());
                } else {
                    tvTagName.setText(feedModel.getContentTagDTO().getName());
                }
                Glide.with(getActivity()).load(feedModel.getContentTagDTO().getIconUrl()).into(ivTagImage);
                // Color.parseColor throws IllegalArgumentException on an unparseable string, so
                // the tag's colour fields must hold valid colour strings. A non-empty
                // statusBarColor overrides the bgColor status bar colour set just before it.
                rlHeader.setBackgroundColor(Color.parseColor(feedModel.getContentTagDTO().getBgColorDark()));
                getActivity().getWindow().setStatusBarColor(Color.parseColor(feedModel.getContentTagDTO().getBgColor()));
                if (!TextUtils.isEmpty(feedModel.getContentTagDTO().getStatusBarColor())) {
                    getActivity().getWindow().setStatusBarColor(Color.parseColor(feedModel.getContentTagDTO().getStatusBarColor()));
                }
                layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(null);
                for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                    recyclerView.removeItemDecorationAt(i);
                }

                recyclerView.addItemDecoration(new GridSpacingDecoration(AppUtils.dimenToPixels(getActivity().getResources().getDisplayMetrics(), 6)));
                // Prefers the sub-tag's own id; without a sub-tag, the content tag's
                // contentsubTagId is used.
                if (feedModel.getContentSubTagDTO() != null) {
                    subContentTagId = feedModel.getContentSubTagDTO().getId();
                } else {
                    subContentTagId = feedModel.getContentTagDTO().getContentsubTagId();
                }

                // Only {subContentTagId} becomes %s, so formatting fills in the id and leaves
                // {pageIndex} literal: id 42 gives
                // app/rest/channels/content/getFeedBySubContentTag/42/{pageIndex}.
                feedUrl = "app/rest/channels/content/getFeedBySubContentTag/{subContentTagId}/{pageIndex}"
                        .replace("{subContentTagId}", "%s");
                feedUrl = String.format(feedUrl, subContentTagId);

                recyclerView.addOnScrollListener(new FeedsScrollListener(this));
                // The receiver stays registered until onDestroy unregisters it.
                getActivity().registerReceiver(statsReceiver, feedStatsFilter);

                // reloadFeed runs last, after the layout manager, decorations and subContentTagId
                // are ready, because fetchFeed sends subContentTagId at once.
                reloadFeed();
            }
        }
    }

}
