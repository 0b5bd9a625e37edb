/*
 * Holds the views of one sticker-detail grid cell, looked up once by id so StickerDetailAdapter
 * can bind them without searching again.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class StickerViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout frame;


    /**
     * Remove button, shown only for slots that hold a sticker.
     */
    public final ImageView cancelButton;

    /**
     * Shows the add-more image for empty slots.
     */
    public final ImageView placeholderImage;
    public final TextView positionText;
    public final ImageView stickerImage;

    /**
     * Each lookup is cast to a fixed widget type, so the layout's views must match those types.
     */
    public StickerViewHolder2(View itemView) {
        super(itemView);
        this.stickerImage = (ImageView) itemView.findViewById(R.id.img_sticker);
        this.placeholderImage = (ImageView) itemView.findViewById(R.id.img_sticker_placeholder);
        this.positionText = (TextView) itemView.findViewById(R.id.sticker_pos);
        this.frame = (RelativeLayout) itemView.findViewById(R.id.sticker_frame);
        this.cancelButton = (ImageView) itemView.findViewById(R.id.iv_cancel);
    }
}
