/*
 * Caches the views of one latest_sticker_row: the post image, the poster's name and picture, the
 * download count text, the like and add buttons, and a progress bar. They are looked up once so
 * LatestStickerAdapter can rebind without searching the layout.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class LatestStickerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView addButton;
    public final TextView likeButton;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final ImageView profileImage;
    public final TextView countText;

    public LatestStickerViewHolder(View itemView) {
        super(itemView);
        this.image = (ImageView)itemView.findViewById(R.id.img_sticker);
        this.addButton = (TextView)itemView.findViewById(R.id.tvAddtoWhatsapp);
        this.likeButton = (TextView)itemView.findViewById(R.id.tvLike);
        this.nameText = (TextView)itemView.findViewById(R.id.txtName);
        // Shown by AddToWhatsAppClickListener2 when a download starts and hidden by
        // StickerDownloadCallback on success or cancel.
        this.progressBar = (ProgressBar)itemView.findViewById(R.id.progress_bar);
        this.profileImage = (ImageView)itemView.findViewById(R.id.iv_user_pic);
        this.countText = (TextView)itemView.findViewById(R.id.txtWhatsAppCount);
    }
}
