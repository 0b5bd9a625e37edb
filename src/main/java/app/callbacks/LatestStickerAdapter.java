/*
 * Binds feed posts (FeedLiteModel entries in feedItems) into latest_sticker_row rows and wires
 * each row's like and add-to-WhatsApp buttons. It also holds the paging state of a separate user
 * list, kept in items and shown by feedAdapter. loadPage marks loading and requests the current
 * page; FeedRequestCallback kind 1 then fills items, advances page and clears loading, while
 * PagingScrollListener decides when to call loadPage. Callbacks reach the activity, progress
 * dialog and strings through this adapter's public fields and getString.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import callbacks.ItemClickListener;
import network.RetrofitProvider;
import resources.ResourceUtils;
import com.bumptech.glide.Glide;
import com.fentaro.stickermaker.StickerBook;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;

import retrofit2.Call;

public final class LatestStickerAdapter extends RecyclerView.Adapter{
    /**
     * Its fragment receives pending packs from StickerDownloadCallback.
     */
    public final UserRefreshListener listener;
    public Dialog progressDialog;
    public boolean loading;
    public ArrayList items = new ArrayList<>();
    public Long lastId = 0L;
    public boolean hasMore = true;
    public int page = 0;
    /**
     * Starts true, so FeedRequestCallback clears items before a page only if this has been set to
     * false.
     */
    public boolean loaded = true;
    public RelativeLayout emptyView;
    public RecyclerView recyclerView;
    public UserListAdapter feedAdapter;
    public final FragmentActivity activity;
    public final ArrayList feedItems;
    /**
     * Refreshed from StickerBook.stickers on each bind; AddToWhatsAppClickListener2 reads packs
     * from it when clicked.
     */
    public ArrayList stickers;

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LatestStickerViewHolder viewHolder = (LatestStickerViewHolder)holder;
        ArrayList localItems = this.feedItems;
        // With a null feedItems, the row is left as inflated or recycled.
        if (localItems != null) {
            if (((FeedLiteModel) this.feedItems.get(i)).getMediaUrl() != null) {
                Glide.with((Context) this.activity)
                        .load(((FeedLiteModel) this.feedItems.get(i)).getMediaUrl())
                        .into(viewHolder.image);
            } else {
                viewHolder.image.setImageResource(R.drawable.placeholder_img__);
            }

            if (((FeedLiteModel) this.feedItems.get(i)).getFriendName() != null) {
                viewHolder.nameText.setText(((FeedLiteModel) this.feedItems.get(i)).getFriendName());
            } else {
                // Each view is set on both branches, so a recycled row never keeps the previous
                // post's image, name or like state.
                viewHolder.nameText.setText("");
            }

            if (((FeedLiteModel) this.feedItems.get(i)).getFriendProfileImageUrl() != null) {
                StringResolver.withPlaceholder(R.drawable.placeholder_img__,
                        Glide.with((Context) this.activity)
                        .load(((FeedLiteModel) this.feedItems.get(i)).getFriendProfileImageUrl())).into(viewHolder.profileImage);
            } else {
                viewHolder.profileImage.setImageResource(R.drawable.placeholder_img__);
            }

            String format = String.format(ResourceUtils.getString(R.string.added_msg, this.activity),
                    String.valueOf(((FeedLiteModel) this.feedItems.get(i)).getDownloadCount()));
            viewHolder.countText.setText(format);

            // Likes pick one of three labels: null or 0 shows the plain like text, exactly 1 uses
            // the singular string, and any other count, say 12, is formatted into the plural
            // string.
            if(((FeedLiteModel) this.feedItems.get(i)).getNoOfLikes()!=null && ((FeedLiteModel) this.feedItems.get(i)).getNoOfLikes() != 0) {
                if(((FeedLiteModel) this.feedItems.get(i)).getNoOfLikes() == 1) {
                    viewHolder.likeButton.setText(String.format(ResourceUtils.getString(R.string.one_like_count, this.activity), com.fentaro.stickermaker.StickerUtils.formatCount(((FeedLiteModel) this.feedItems.get(i)).getNoOfLikes())));
                } else {
                    viewHolder.likeButton.setText(String.format(ResourceUtils.getString(R.string.like_count, this.activity), com.fentaro.stickermaker.StickerUtils.formatCount(((FeedLiteModel) this.feedItems.get(i)).getNoOfLikes())));
                }
            } else {
                viewHolder.likeButton.setText(ResourceUtils.getString(R.string.like, this.activity));
            }

            if (((FeedLiteModel) this.feedItems.get(i)).isLiked()) {
                viewHolder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green_sel, 0, 0, 0);
            } else {
                viewHolder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_non_active, 0, 0, 0);

            }

            this.stickers = StickerBook.stickers;
            int size = this.stickers.size();

            viewHolder.likeButton.setOnClickListener(new callbacks.ItemClickListener(this, i, viewHolder, 0));
            // size, the current number of packs, is passed as the listener's position argument and
            // i as its index, so the pack choice uses the count at bind time.
            View.OnClickListener listener = new AddToWhatsAppClickListener2(this, size, viewHolder, i);
            viewHolder.addButton.setOnClickListener(listener);
        }
    }

    public final void loadPage(String id) {
        // Set before the request so PagingScrollListener sends no second request until
        // FeedRequestCallback resets it. The id must parse as a long, or parseLong throws.
        this.loading = true;
        Call call = RetrofitProvider.getRetrofit(this.activity)
                .create(PayBoardApi.class)
                .getUsersWhoLikedContent(this.page, Long.parseLong(id));
        call.enqueue(new FeedRequestCallback(this, 1));
    }

    public final int getItemCount() {
        return this.feedItems.size();
    }

    public LatestStickerAdapter(FragmentActivity activity, ArrayList items, UserRefreshListener listener) {
        this.activity = activity;
        this.feedItems = items;
        this.listener = listener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.latest_sticker_row, parent, false);
        return (RecyclerView.ViewHolder) (new LatestStickerViewHolder(view));
    }

    /**
     * Resolves a string resource through ResourceUtils against the activity.
     */
    public final String getString(int resId) {
        return ResourceUtils.getString(resId, this.activity);
    }
}
