/*
 * Holds a grid cell view and its img_sticker ImageView, which StickerPackAdapter fills with an
 * image and makes clickable.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView stickerImage;

    public StickerViewHolder(View itemView) {
        super(itemView);
        this.stickerImage = itemView.findViewById(R.id.img_sticker);
    }
}
