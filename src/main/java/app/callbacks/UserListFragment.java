/*
 * Shows a vertical, paged list fetched from the server with getStickers, with pull-to-refresh, a
 * retry panel and a progress overlay. onViewCreated sets up the list and listeners and calls
 * reloadUsers, which resets paging, drops the adapter and calls loadUsers to enqueue the request
 * for the current page with a CallbackDispatcher. UserScrollListener and UserRefreshListener, both
 * built with this fragment, read and change its public loading, page, exhausted and users fields.
 * onActivityResult applies the results of started activities to pendingSticker and saves the whole
 * StickerBook.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.RetrofitProvider;

import com.fentaro.stickermaker.StickerBook;
import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;

import retrofit2.Call;

public class UserListFragment extends Fragment {

    public static final int FIRST_PAGE = 0;
    public RecyclerView recyclerView;
    public Button retryButton;
    public TextView errorMessage;
    public RelativeLayout retryLayout, progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;

    /** Values for feed fetching */
    public boolean loading;
    /**
     * Page index sent with getStickers; reloadUsers puts it back to FIRST_PAGE.
     */
    public int page = FIRST_PAGE;
    /**
     * Once true, UserScrollListener stops requesting pages; reloadUsers clears it.
     */
    public boolean exhausted = false;
    /** The page request in flight; a reload drops it, so its late answer is ignored. */
    public Call usersCall;
    /**
     * Shared with the adapter by reference, and read by UserScrollListener to tell how close the
     * last visible row is to the end.
     */
    public final ArrayList users = new ArrayList();
    /** The sticker pack that receives the results of started activities */
    public SearchRequest pendingSticker = null;
    public LinearLayoutManager layoutManager;
    public LatestStickerAdapter adapter;


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle inState) {

        // Uses the same layout as AllStickersFragment; attachToRoot is false because the fragment
        // manager adds the view itself.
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
        // A single-column vertical list whose last visible position UserScrollListener reads.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_color_sticker, R.color.green_color_sticker);
        swipeRefreshLayout.setOnRefreshListener(new UserRefreshListener(this));
        reloadUsers();
        recyclerView.addOnScrollListener(new UserScrollListener(this));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadUsers();
            }
        });
    }

    /** Load stickers from server. */
    public final void loadUsers() {

        // Does nothing once detached, because the network check, the strings and the application
        // context all need the activity.
        if (getActivity() == null) {
            return;
        }
        loading = true; // Marks a fetch as running until the response arrives.
        // When offline, loading is cleared again so a scroll or retry can try later, and the panel
        // shows the retry button.
        if (StickerUtils.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            PayBoardApi apiService =
                    RetrofitProvider.JavaInstance(getActivity().getApplicationContext()).create(PayBoardApi.class);
            // Kept in the field so that reloadUsers can drop it.
            usersCall = apiService.getStickers(page);
            // The response is handled asynchronously by CallbackDispatcher, which is given this
            // fragment and the code 2.
            usersCall.enqueue(new CallbackDispatcher(this,  2));
        } else {
            loading = false;
            showMessage(getString(R.string.oops_no_internet), true);
        }
    }

    public final void reloadUsers() {

        if (getActivity() == null) {
            return;
        }
        retryLayout.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        page = FIRST_PAGE;
        users.clear();
        // The old adapter is notified of the clear before it is dropped, so the list stops showing
        // old rows at once.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Clearing loading and usersCall lets loadUsers start at once, even while an earlier
        // request is still running.
        exhausted = false;
        loading = false;
        usersCall = null;
        // Dropping the adapter makes the next showUsers build a fresh one and set it on the
        // RecyclerView.
        adapter = null;
        if(users.size() == 0){
            loadUsers();
        }
        else {
            showUsers();
        }

    }

    public final void showUsers() {

        // Builds an adapter over the users list with a UserRefreshListener, or refreshes the
        // existing one.
        if (adapter == null) {
            adapter = new LatestStickerAdapter(getActivity(), users, new UserRefreshListener(this));
            recyclerView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
        // An empty list shows a message without the retry button.
        if (users.size() == 0) {
            showMessage(getResources().getString(R.string.no_sticker_found), false);
        }
    }

    public final void showMessage(String message, boolean isError) {

        // The retry button shows only for errors; the panel and its text show either way.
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
        // pendingSticker is set before code 200 or 3000 is launched, and is lost if the screen is
        // recreated before the result arrives; a code 200 result then changes nothing.
        if (requestCode == 200) {
            if (pendingSticker == null) return;
            // Any other result code leaves the flag as it was, but every pack is still saved.
            if (resultCode == Activity.RESULT_OK) pendingSticker.addedToWhatsApp = true;
            else if (resultCode == Activity.RESULT_CANCELED) pendingSticker.addedToWhatsApp = false;
            com.fentaro.stickermaker.StickerUtils.saveStickers(getActivity(), StickerBook.stickers);
        }
        else if (requestCode == 3000 && data != null) {

            // Several picked images come back as ClipData and a single one as the data Uri; each
            // image is added to the pending pack before one save.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();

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
