/*
 * Looks up the lnrClick container and the smallImageView image once per row view so binding can
 * reuse them; the casts require those ids to be a RelativeLayout and an ImageView.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout clickContainer;
    public final ImageView smallImage;

    public ImageViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.lnrClick);
        this.clickContainer = (RelativeLayout) findViewById;

        View view = itemView.findViewById(R.id.smallImageView);
        this.smallImage = (ImageView) view;
    }
}
