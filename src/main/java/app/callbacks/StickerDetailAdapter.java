/*
 * Grid adapter for a sticker pack's detail screen with a fixed 30 slots. Positions backed by the
 * sticker list show that sticker's tray icon and a remove button, and the rest show an add
 * placeholder. Every slot gets a one-based position label and a frame click listener tied to its
 * position. The SearchRequest passed in is used by StickerRemoveListener's remove flow.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;

import app.background.StringResolver;

import java.util.List;

public final class StickerDetailAdapter extends RecyclerView.Adapter {
    public final ImageSourcePicker callback;
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * The slot count ignores the list size: a list of 12 gives 12 filled and 18 empty slots, and
     * entries past index 29 are never bound.
     */
    public final int maxStickers = 30;
    public final SearchRequest stickerManager;
    public final List stickers;

    public StickerDetailAdapter(Context context, List list, ImageSourcePicker imageSourcePicker, SearchRequest searchRequest) {
        this.inflater = LayoutInflater.from(context);
        this.stickers = list;
        this.context = context;
        this.callback = imageSourcePicker;
        this.stickerManager = searchRequest;
    }

    public final int getItemCount() {
        return this.maxStickers;
    }

    public final void onBindViewHolder(
            RecyclerView.ViewHolder vh,
            int pos) {
        StickerViewHolder2 holder = (StickerViewHolder2) vh;
        if (this.stickers.size() == 0) {
            holder.positionText.setText(String.valueOf(pos + 1));
            holder.cancelButton.setVisibility(View.GONE);
        }


        // Positions below the list size are filled, and the cancel button gets a listener built
        // with this adapter and the sticker.
        if (this.stickers.size() > pos) {
            StickerPackData sticker = (StickerPackData) this.stickers.get(pos);
            holder.positionText.setText(String.valueOf(pos + 1));
            holder.cancelButton.setVisibility(View.VISIBLE);
            Glide.with(this.context).load("").into(holder.placeholderImage);
            Glide.with(this.context).load(sticker.trayIcon).into(holder.stickerImage);
            holder.cancelButton.setOnClickListener(new com.google.android.material.snackbar.a_2(3, this, sticker));
        } else {
            holder.positionText.setText(String.valueOf(pos + 1));
            holder.cancelButton.setVisibility(View.GONE);
            Glide.with(this.context).load("").into(holder.stickerImage);
            // Empty slots load the add-more placeholder with disk and memory caching turned off.
            Glide.with(this.context).load("").apply(new RequestOptions().placeholder(R.drawable.ic_add_more).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(holder.placeholderImage);
        }
        holder.frame.setOnClickListener(new androidx.navigation.c_2(this, pos, 1));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new StickerViewHolder2(this.inflater.inflate(R.layout.single_row_sticker_detail, parent, false));
    }

    /**
     * Second constructor, for the my-stickers screen; the fragment is stored as the callback, so
     * it must be an ImageSourcePicker.
     */
    public StickerDetailAdapter(FragmentActivity fragmentActivity, List stickers2, MyStickersFragment myStickersFragment, SearchRequest resp) {
        this.inflater = LayoutInflater.from(fragmentActivity);
        this.stickers = stickers2;
        this.context = fragmentActivity;
        this.callback = myStickersFragment;
        this.stickerManager = resp;
    }

    /**
     * Used by StickerRemoveListener to resolve alert texts through StringResolver with this
     * adapter's context.
     */
    public final String resolveString(int id) {
        return StringResolver.resolve(id, this.context) ;
    }
}
