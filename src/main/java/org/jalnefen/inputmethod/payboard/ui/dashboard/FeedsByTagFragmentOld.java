/*
 * Shows a scrolling list of feed items for one content tag passed in the fragment arguments, under
 * a header styled from that tag's name, icon and colours. onViewCreated styles the header and
 * status bar, attaches a ChatPresenter adapter over the shared feeds list and an
 * InfiniteScrollListener, registers a broadcast receiver for "PostDetailStats", then calls
 * refresh(). refresh() resets paging state and calls loadFeeds(), which asks PayBoardApi for the
 * page at the current offset and hands the response to a FragmentResponseCallback built with this
 * fragment. setLoaderVisible keeps at most one loader placeholder at the end of the list and
 * mirrors it in the loading flag. onResume and onPause time each visit and record it as a SOCIAL
 * session.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ProgressCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ChatPresenter;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class FeedsByTagFragmentOld extends BaseLayoutFragment implements ProgressCallback {

    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.iv_tag_image)
    ImageView ivTagImage;
    @BindView(R.id.tv_tag_name)
    TextView tvTagName;
    @BindView(R.id.tag_layout)
    RelativeLayout rlHeader;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Looked up by id in onViewCreated only when the arguments hold the feed model; onResult shows
     * or hides it.
     */
    public View progressBar;

    public FeedLiteModel feedModel;

    public LinearLayoutManager layoutManager;
    public ChatPresenter adapter;

    /**
     * The same list instance is handed to ChatPresenter, so every add, remove or clear here must
     * be followed by a matching adapter notify call, as refresh and setLoaderVisible do.
     */
    public final ArrayList<FeedLiteModel> feeds = new ArrayList<>();

    /**
     * Sent as the paging parameter of getFeedByContentTag; refresh puts it back to INITIAL_OFFSET
     * before the first page.
     */
    public int offset = 0;
    public static final int INITIAL_OFFSET = 0;
    /**
     * True exactly while setLoaderVisible has a loader item at the end of the list, and cleared by
     * refresh.
     */
    public boolean loading;
    public boolean firstPage;

    public final IntentFilter receiverFilter = new IntentFilter("PostDetailStats");
    /**
     * Registered with receiverFilter in onViewCreated and unregistered in onDestroy.
     */
    public final ScreenUpdateReceiver receiver = new ScreenUpdateReceiver(this, 16);
    /** Position of the post opened from the list, -1 when none (its stats come back by broadcast). */
    public int scrollOffset = -1;

    /**
     * Stays -1 until the first onResume stamps the current time.
     */
    public long lastResumeTime = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_feeds_by_tag;
    }

    @OnClick({R.id.btn_retry, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                refresh();
                break;
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this key nothing is set up: adapter and progressBar stay null and the receiver
        // is never registered.
        if (getArguments() != null && getArguments().containsKey("FEED_LITE_MODEL")) {

            feedModel = (FeedLiteModel) getArguments().getSerializable("FEED_LITE_MODEL");

            progressBar = view.findViewById(R.id.progress_bar);

            // Picks the Hindi tag name when the saved language code is "hi" in any letter case,
            // otherwise the default name.
            if (UserPrefs.getInstance().getLanguage(PayBoardIndicApplication.getInstance()).getLanguage_code().equalsIgnoreCase("hi")) {
                tvTagName.setText(feedModel.getContentTagDTO().getNameHi());
            } else {
                tvTagName.setText(feedModel.getContentTagDTO().getName());
            }

            Glide.with(getActivity()).load(feedModel.getContentTagDTO().getIconUrl()).into(ivTagImage);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // tag's colours must be in a form such as "#RRGGBB".
            rlHeader.setBackgroundColor(Color.parseColor(feedModel.getContentTagDTO().getBgColorDark()));

            // bgColor is applied first as the fallback; a non-empty statusBarColor then overrides
            // it.
            getActivity().getWindow().setStatusBarColor(Color.parseColor(feedModel.getContentTagDTO().getBgColor()));

            if (!TextUtils.isEmpty(feedModel.getContentTagDTO().getStatusBarColor())) {
                getActivity().getWindow().setStatusBarColor(Color.parseColor(feedModel.getContentTagDTO().getStatusBarColor()));
            }

            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ChatPresenter(getActivity(), feeds, this);
            recyclerView.setAdapter(adapter);

            recyclerView.addOnScrollListener(new InfiniteScrollListener(this));

            getActivity().registerReceiver(receiver, receiverFilter);
            refresh();
        }
    }

    @Override
    public final void onResult(boolean state) {
        if (state) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void loadFeeds() {
        // A detached fragment has no context for the network check or Retrofit, so the load is
        // skipped.
        if (getActivity() == null) return;

        // With no network the retry layout is shown with its button and no request is made.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            showError(getActivity().getResources().getString(R.string.no_internet_message), true);
        } else {
            // The loader row goes in before the request is queued, so the list shows progress
            // while the page is fetched.
            setLoaderVisible(true);

            RetrofitProvider.getInstance(getActivity().getApplicationContext())
                    .create(PayBoardApi.class)
                    .getFeedByContentTag(
                            feedModel.getContentTagDTO().getId(),
                            offset)
                    .enqueue(new FragmentResponseCallback(this, 1));
        }
    }

    public final void refresh() {
        rlRetry.setVisibility(View.GONE);
        // Items are cleared and the adapter told before offset and flags are reset, so the first
        // page starts from an empty list.
        feeds.clear();
        adapter.notifyDataSetChanged();
        offset = INITIAL_OFFSET;
        firstPage = true;
        loading = false;
        loadFeeds();
    }

    public final void showError(String message, boolean showRetry) {
        btnRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(message);
    }

    // Adds or removes the loader item at the end of the feed list.
    public final void setLoaderVisible(boolean visible) {
        loading = visible;
        // Index of the last item. With an empty list it is -1, so showing adds the loader at 0;
        // with 3 items it is 2 and the loader lands at 3.
        int position = feeds.size() - 1;

        if (visible) {
            if (position < 0 || !feeds.get(position).isLoader()) {
                FeedLiteModel loaderModel = new FeedLiteModel();
                loaderModel.setLoader(true);
                feeds.add(loaderModel);
                if(adapter!=null)
                    adapter.notifyItemInserted(position + 1);
            }
        } else {
            // Removes only a trailing loader, so a second hide call, or a hide on an empty list,
            // does nothing.
            if (position >= 0 && feeds.get(position).isLoader()) {
                feeds.remove(position);
                if(adapter!=null)
                    adapter.notifyItemRemoved(position);
            }
        }
    }


    @Override
    public final void onDestroy() {
        // adapter is non-null only when onViewCreated took the branch that registered the
        // receiver, so this check avoids unregistering a receiver that was never registered.
        if (getActivity() != null && adapter != null) getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    // Records the time spent on this screen as a social session.
    @Override
    public final void onPause() {
        super.onPause();

        // Time since the last onResume; the session is stored with that start, the current end
        // time and this duration.
        long duration = System.currentTimeMillis() - lastResumeTime;
        Utils.createSessionBeanAndInsert(
                PayBoardIndicApplication.getInstance(),
                null,
                lastResumeTime,
                System.currentTimeMillis(),
                duration,
                SessionType.SOCIAL
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Start stamp read by onPause to work out the session length.
        lastResumeTime = System.currentTimeMillis();
    }

}
