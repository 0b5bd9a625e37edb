/*
 * Binds a list of FeedLiteModel feed items to grid cells, loading each item's media URL into the
 * cell image with Glide and giving the image a click listener. AddStickerCallback and
 * AddToWhatsAppClickListener read activity and itemClickListener from it and use
 * getLocalizedString for their dialog text. AddStickerCallback reaches the fragment through
 * itemClickListener.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.google.android.material.snackbar.a_2;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import resources.ResourceUtils;

import java.util.ArrayList;

public final class StickerPackAdapter extends RecyclerView.Adapter {
    public final ArrayList feedItems;
    public final FeedRefreshListener itemClickListener;
    public final FragmentActivity activity;

    public StickerPackAdapter(FragmentActivity activity, ArrayList feedItems, FeedRefreshListener itemListener) {
        this.activity = activity;
        this.feedItems = feedItems;
        this.itemClickListener = itemListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        ArrayList items = this.feedItems;
        // When feedItems is null nothing is bound; an item without a media URL gets no Glide load
        // but still gets the click listener.
        if (items != null) {
            if (((FeedLiteModel) items.get(position)).getMediaUrl() != null) {
                Glide.with((Context) this.activity).load(((FeedLiteModel) items.get(position)).getMediaUrl()).into(viewHolder.stickerImage);
            }

            viewHolder.stickerImage.setOnClickListener(new a_2(1, this, viewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater vi = LayoutInflater.from(this.activity);
        View vi_view = vi.inflate(R.layout.all_sticker_row, parent, false);
        return new StickerViewHolder(vi_view);
    }

    @Override
    public final int getItemCount() {
        int size = this.feedItems.size();
        return size;
    }

    public final String getLocalizedString(int resId) {
        return ResourceUtils.getString(resId, this.activity);
    }
}
