/*
 * Shows a paged feed of trending stickers in a three-column grid with pull-to-refresh, and a tap
 * asks WhatsApp to enable the tapped pack. reloadFeed resets paging and calls loadNextPage, which
 * requests page pageIndex and appends the parsed FeedLiteModel items to the shared feedItems list.
 * updateAdapter then either creates the TrendingStickerAdapter once or notifies it. The scroll
 * listener calls loadNextPage near the end of the list while no request is running and the end has
 * not been reached. feedGeneration ties each callback to the reload that started it, so responses
 * that arrive after a newer reload are dropped.
 */
package com.fentaro.stickermaker.WhatsAppBasedCode;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import okhttp3.ResponseBody;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentaro.stickermaker.DataArchiver;
import com.fentaro.stickermaker.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import app.common.core.network.StickerFeedService;

import app.sticker.core.StickerPackStore;
import app.sticker.core.pack.StickerPack;
import app.sticker.core.pack.TrendingStickerAdapter;
import o2.j.a.b.f2.p;
import o2.j.d.d;



import resources.ResourceUtils;

public class TrendingStickerFragment extends Fragment {
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public TrendingStickerAdapter adapter;
    public int spanCount = 3;
    /**
     * Next page to request. It is reset to zero by reloadFeed and advanced by each parsed
     * response.
     */
    public int pageIndex = 0;
    public RelativeLayout progressBar, retryLayout;
    public Button retryButton;
    public TextView errorMessage;
    /**
     * isLoading prevents overlapping requests. endReached is set by an empty page and stops loads
     * from scrolling until the next reload.
     */
    public boolean isLoading, endReached = false;
    /**
     * One list shared with the adapter. It is only cleared and refilled in place, so the adapter
     * always reads the current items.
     */
    public ArrayList<FeedLiteModel> feedItems = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Pack from the last adapter tap, and the target of the 200 and 3000 results.
     */
    public StickerPack selectedPack = null;
    /**
     * Raised by each reload, and compared by callbacks with the value captured when their request
     * started.
     */
    private int feedGeneration = 0;

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of asking WhatsApp to add the pack
        if (requestCode == 200) {
            // selectedPack is set only by a tap in the adapter and is lost if the fragment is
            // recreated before this result arrives.
            if (selectedPack == null)
                return;
            // Result codes other than OK and cancelled leave the flag unchanged, and the store
            // list is saved in every case.
            if (resultCode == Activity.RESULT_OK) {
                selectedPack.isWhitelisted = true;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                selectedPack.isWhitelisted = false;
            }
            DataArchiver.saveStickerPacks(StickerPackStore.stickerPacks, getActivity());
        } else if (requestCode == 3000) {
            if (data != null) {
                // Several picks arrive as ClipData and one pick through getData. Every URI is
                // added to selectedPack before a single save.
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        Uri res = mClipData.getItemAt(i).getUri();
                        selectedPack.addSticker(res, getActivity());
                    }
                } else {
                    Uri res = data.getData();
                    selectedPack.addSticker(res, getActivity());
                }
                DataArchiver.saveStickerPacks(StickerPackStore.stickerPacks, getActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.all_sticker_fragments, container, false);
        recyclerView = view.findViewById(R.id.recycler_view_follower);
        progressBar = view.findViewById(R.id.rl_progress_bar);
        retryButton = view.findViewById(R.id.btn_retry);
        errorMessage = view.findViewById(R.id.tv_error_message_retry_layout);
        retryLayout = view.findViewById(R.id.rl_retry);
        swipeRefresh = view.findViewById(R.id.srl);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting the field makes updateAdapter build a new adapter for this view's
        // RecyclerView, because the field can outlive an earlier view.
        adapter = null;
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh.setColorSchemeResources(R.color.green_color_sticker, R.color.green_color_sticker);
        swipeRefresh.setOnRefreshListener(() -> {
            if (getActivity() == null)
                return;
            // The swipe spinner is hidden at once, and the progress bar shown by loadNextPage
            // signals the load instead.
            swipeRefresh.setRefreshing(false);
            reloadFeed();
        });
        // first time loading feed
        reloadFeed();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // this method will be called when state of recycler view is changed.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // this method will be called after the list has scrolled
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<FeedLiteModel> filteredFeeds = new ArrayList<>();
                if (dy > 0) { // Check for scroll down = positive values
                    filteredFeeds = feedItems;
                    int pastVisibleItems = layoutManager.findLastVisibleItemPosition();
                    // Loads more when the last visible position is within three items of the end.
                    // With 30 items, reaching position 27 starts a load.
                    if (pastVisibleItems >= filteredFeeds.size() - 3) {
                        if (!isLoading && !endReached) {
                            loadNextPage();
                        }
                    }
                }
            }
        });
        retryButton.setOnClickListener(v -> reloadFeed());
    }

    public final void loadNextPage() {
        if (getActivity() == null)
            return;

        // isLoading is set before the connectivity check, and each path that is not stale clears
        // it again.
        isLoading = true;
        // Captured so the callbacks can tell whether a reload happened while this request was
        // pending.
        final int generation = feedGeneration;
        if (p.c(getActivity())) {

            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getClient(getActivity().getApplicationContext())
                    .create(StickerFeedService.class)
                    .getTrendingStickers(pageIndex)
                    .a(new Callback<ResponseBody>() {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Stale or detached callbacks return before touching any views, and
                            // the reload that made them stale has already reset the loading state.
                            if (getActivity() == null || generation != feedGeneration)
                                return;
                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                            showError(getString(R.string.something_went_wrong), true);
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (getActivity() == null || generation != feedGeneration)
                                return;

                            progressBar.setVisibility(View.GONE);
                            isLoading = false;

                            // When response.b is null the retryable error is shown. Parse failures
                            // are only printed and leave the list unchanged.
                            if (response.b != null) {
                                try {
                                    FeedLiteModel[] s = new d().a().a(response.b.p(), FeedLiteModel[].class);
                                    ArrayList<FeedLiteModel> data = new ArrayList<>(Arrays.asList(s));
                                    ArrayList<FeedLiteModel> oldFeed = feedItems;
                                    // pageIndex advances on every parsed response, empty or not.
                                    // An empty page sets endReached, and any other page is
                                    // appended in place.
                                    pageIndex++;
                                    if (data.size() == 0 || oldFeed == null) {
                                        endReached = true;
                                    } else
                                        oldFeed.addAll(data);
                                    // updateAdapter also shows the no-sticker message when the
                                    // list is still empty, for example after an empty first page.
                                    updateAdapter();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showError(getString(R.string.something_went_wrong), true);
                            }
                        }
                    });
        } else {
            // With no connection no request is sent, and the flag is cleared so a retry or a
            // scroll can try again.
            isLoading = false;
            showError(getString(R.string.oops_no_internet), true);
        }
    }

    public final void reloadFeed() {
        if (getActivity() == null)
            return;

        // Hides the previous error, jumps to the top and resets paging before the first page is
        // requested.
        retryLayout.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        pageIndex = 0;
        // Raising the generation makes the callbacks of any request still in flight return without
        // effect.
        feedGeneration++;
        feedItems.clear();
        endReached = false;
        // Clearing isLoading lets the new request start even while an older one has not returned.
        isLoading = false;
        // feedItems was just cleared, so this always takes the loadNextPage branch.
        if (feedItems.size() == 0) {
            loadNextPage();
        } else {
            updateAdapter();
        }
    }

    public final void updateAdapter() {
        if (adapter == null) {
            // The adapter is created once per view over the shared feedItems list, so later pages only need
            // notifyDataSetChanged.
            adapter = new TrendingStickerAdapter(getActivity(), feedItems, pack -> {
                // The tap records selectedPack. For a pack that is not whitelisted, the enable
                // intent is sent 100 ms later with request code 200, and a toast is shown when no
                // app handles it.
                selectedPack = pack;
                if (!pack.isWhitelisted) {
                    new Handler().postDelayed(() -> {
                        Intent myIntent = new Intent();
                        myIntent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                        myIntent.putExtra("sticker_pack_id", pack.identifier);
                        myIntent.putExtra("sticker_pack_authority",
                                "com.money91.StickerContentProvider");
                        myIntent.putExtra("sticker_pack_name", pack.name);
                        try {
                            startActivityForResult(myIntent, 200);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(), ResourceUtils.getString(getActivity(), R.string.error_adding_sticker_pack),
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    }, 100);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // An empty list after any update shows the no-sticker message without a retry button.
        if (feedItems.size() == 0)
            showError(getResources().getString(R.string.no_sticker_found), false);
    }

    /**
     * Shows the error layout with err as its text, and b only decides whether the retry button is
     * visible.
     */
    public final void showError(String err, boolean b) {
        if (b)
            retryButton.setVisibility(View.VISIBLE);
        else
            retryButton.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(err);
    }
}
