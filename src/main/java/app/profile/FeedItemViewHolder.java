/*
 * Caches the five views of one feed grid cell, looked up by id once when the holder is created, so
 * binding a recycled cell needs no further findViewById calls.
 */
package app.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class FeedItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView postImage;
    public final RelativeLayout feedFrame;
    public final TextView countText;
    public final ImageView typeIcon;
    public final ImageView frameTypeIcon;

    /**
     * The item layout must contain every id used here, or findViewById leaves the matching field
     * null.
     */
    public FeedItemViewHolder(View view) {
        super(view);
        this.countText = (TextView) view.findViewById(R.id.tv_count);
        this.typeIcon = (ImageView) view.findViewById(R.id.iv_type);
        this.postImage = (ImageView) view.findViewById(R.id.img_post);
        this.feedFrame = (RelativeLayout) view.findViewById(R.id.feed_frame);
        this.frameTypeIcon = (ImageView) view.findViewById(R.id.img_frg_typ);
    }
}
