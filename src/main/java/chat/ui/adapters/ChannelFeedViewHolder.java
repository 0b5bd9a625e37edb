/*
 * Looks up the feed row's image, title, description and read-more views once, when the holder is
 * created, so ChannelFeedAdapter can fill them on every bind without searching the layout again.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ChannelFeedViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView feedImage;
    public final TextView titleText, descriptionText, readMoreText;

    public ChannelFeedViewHolder(final View view)
    {
        super(view);
        feedImage = view.findViewById(R.id.feed_img);
        titleText = view.findViewById(R.id.feed_title);
        TextView timeText = view.findViewById(R.id.tv_time);
        descriptionText = view.findViewById(R.id.feed_desc);
        readMoreText = view.findViewById(R.id.tv_read_more);
    }
}
