/*
 * Shows a paged grid of stickers, three per row, fetched from the server, with pull-to-refresh, a
 * retry panel and a progress overlay. onCreateView finds the views. onViewCreated sets up the grid
 * and listeners and calls reloadStickers, which resets the paging state and calls loadStickers to
 * enqueue the request for the current page with a CallbackDispatcher. The fields loading, page,
 * exhausted, stickers and stickersCall are public and shared with the listener and dispatcher
 * objects built with this fragment. onActivityResult applies the results of activities started for
 * pendingSticker, then saves the whole StickerBook.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.RetrofitProvider;

import com.fentaro.stickermaker.StickerBook;
import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;

import retrofit2.Call;

public class AllStickersFragment extends Fragment {

    /**
     * Page index used for the first request and again after every reload.
     */
    public static final int FIRST_PAGE = 0;
    public RecyclerView recyclerView;
    public Button retryButton;
    public TextView errorMessage;
    public RelativeLayout retryLayout, progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;

    /** Values for feed fetching */
    public boolean loading;
    /**
     * Page index passed to getTrendingStickers; reloadStickers puts it back to FIRST_PAGE.
     */
    public int page = FIRST_PAGE;
    /**
     * Cleared by every reload so that paging starts over.
     */
    public boolean exhausted = false;
    /** The page request in flight; a reload drops it, so its late answer is ignored. */
    public Call stickersCall;
    /**
     * The same list object is handed to StickerPackAdapter, so clearing or filling it must be
     * followed by notifyDataSetChanged.
     */
    public final ArrayList stickers = new ArrayList();
    /** The sticker pack that receives the results of started activities */
    public SearchRequest pendingSticker = null;
    public StickerPackAdapter stickerAdapter;
    public GridLayoutManager layoutManager;
    /**
     * Number of grid columns; the GridLayoutManager is built with it in onViewCreated.
     */
    public final int spanCount = 3;


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle inState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.all_sticker_fragments, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view_follower);
        progressBar = rootView.findViewById(R.id.rl_progress_bar);
        retryButton = rootView.findViewById(R.id.btn_retry);
        errorMessage = rootView.findViewById(R.id.tv_error_message_retry_layout);
        retryLayout = rootView.findViewById(R.id.rl_retry);
        swipeRefreshLayout = rootView.findViewById(R.id.srl);

        return rootView;
    }


    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_color_sticker, R.color.green_color_sticker);
        swipeRefreshLayout.setOnRefreshListener(new FeedRefreshListener(this));
        // The first page request starts here, as soon as the views exist.
        reloadStickers();
        recyclerView.addOnScrollListener(new FeedScrollListener(this));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadStickers();
            }
        });
    }

    /** Load stickers from server. */
    public final void loadStickers() {

        // A detached fragment has no activity for the network check, the string lookup or the
        // application context, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        loading = true; // Marks a fetch as running until the response arrives.
        // Without a connection no request is made; loading is cleared again so a later retry can
        // start one, and the panel shows the retry button.
        if (StickerUtils.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            PayBoardApi apiService =
                    RetrofitProvider.JavaInstance(getActivity().getApplicationContext()).create(PayBoardApi.class);
            // Kept in the field so that a reload can drop it by setting the field to null.
            stickersCall = apiService.getTrendingStickers(page);
            // The response arrives asynchronously at CallbackDispatcher, which is given this
            // fragment and the code 3.
            stickersCall.enqueue(new CallbackDispatcher(this,  3));
        } else {
            loading = false;
            showMessage(getString(R.string.oops_no_internet), true);
        }
    }

    public final void reloadStickers() {

        if (getActivity() == null) {
            return;
        }
        // Hides any earlier error or empty message and jumps to the top before the list is emptied
        // and fetched again.
        retryLayout.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        page = FIRST_PAGE;
        // The adapter holds this same list, so it is told about the clear at once; before the
        // first load the adapter is still null.
        stickers.clear();
        if (stickerAdapter != null) {
            stickerAdapter.notifyDataSetChanged();
        }
        exhausted = false;
        // loading and stickersCall are cleared even if a request is still running, so loadStickers
        // can start a fresh one right away.
        loading = false;
        stickersCall = null;
        if(stickers.size() == 0){
            loadStickers();
        }
        else {
            showStickers();
        }

    }

    public final void showStickers() {

        // The adapter is created on the first show and reused afterwards; it receives the stickers
        // list itself and a FeedRefreshListener for this fragment.
        if (stickerAdapter == null) {
            stickerAdapter = new StickerPackAdapter(getActivity(), stickers, new FeedRefreshListener(this));
            recyclerView.setAdapter(stickerAdapter);
        }
        else {
            stickerAdapter.notifyDataSetChanged();
        }
        // An empty result shows a message without the retry button, because isError is false.
        if (stickers.size() == 0) {
            showMessage(getResources().getString(R.string.no_sticker_found), false);
        }
    }

    public final void showMessage(String message, boolean isError) {

        // isError decides only whether the retry button shows; the panel and its text appear in
        // both cases.
        if (isError){
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
        retryLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
    }

    /** Handles the result of a started activity according to the requestCode
     * @param requestCode is a unique number to recognize which activity returned the results
     * @param resultCode returns success (by RESULT_OK) or not (by RESULT_CANCELED)
     * @param data the intent contains the result data
     * */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 records whether the pending pack was added. pendingSticker is set only by a tap
        // and is lost if the screen is recreated before the result arrives, which then changes
        // nothing.
        if (requestCode == 200) {
            if (pendingSticker == null) return;
            // Any other result code leaves the flag as it was, but the save below still runs.
            if (resultCode == Activity.RESULT_OK) pendingSticker.addedToWhatsApp = true;
            else if (resultCode == Activity.RESULT_CANCELED) pendingSticker.addedToWhatsApp = false;
            // Saves every pack in StickerBook, not only the pending one.
            com.fentaro.stickermaker.StickerUtils.saveStickers(getActivity(), StickerBook.stickers);
        }
        else if (requestCode == 3000 && data != null) {

            // A multi-select pick returns its images in ClipData, while a single pick returns one
            // Uri through getData.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();

                // Each selected image is added to the pending pack in selection order, followed by
                // one save at the end.
                for (int index = 0; index < clipData.getItemCount(); index++) {
                    Uri imageUri = clipData.getItemAt(index).getUri();
                    pendingSticker.addSticker(getActivity(), imageUri);
                }
            } else {
                Uri imageUri = data.getData();
                pendingSticker.addSticker(getActivity(), imageUri);
            }
            com.fentaro.stickermaker.StickerUtils.saveStickers(getActivity(), StickerBook.stickers);
        }
    }
}
