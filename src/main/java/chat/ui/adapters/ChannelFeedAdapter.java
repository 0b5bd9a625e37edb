/*
 * Feeds a RecyclerView with channel feed rows. Each position's ChannelFeedModel fills a
 * ChannelFeedViewHolder with an image, a title and a description. Its read-more text gets a
 * ChatItemClickListener of type 0, which shows a toast through this adapter's context.
 */
package chat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ChannelFeedModel;

import app.background.StringResolver;

public final class ChannelFeedAdapter extends RecyclerView.Adapter
{
    /**
     * Raw list whose elements are cast to ChannelFeedModel on bind; the adapter stores the
     * caller's list reference rather than a copy.
     */
    public final ArrayList items;
   public final Context context;

   public ChannelFeedAdapter(final Context _context, final ArrayList _items)
    {
        items = _items;
        context = _context;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ChannelFeedViewHolder channelFeedViewHolder = (ChannelFeedViewHolder)holder;
        final ChannelFeedModel item = (ChannelFeedModel) items.get(position);
        // A null entry skips binding, so a recycled holder keeps whatever the previous row put in
        // it.
        if (item != null) {
            StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(item.feedImageUrl)).into(channelFeedViewHolder.feedImage);
            channelFeedViewHolder.titleText.setText(item.feedTitle);
            channelFeedViewHolder.descriptionText.setText(item.feedDetail);
            // The listener captures the position at bind time, and type 0 makes it cast this
            // adapter back to ChannelFeedAdapter to reach the context.
            final ChatItemClickListener clickListener = new ChatItemClickListener(this, position,0);
            channelFeedViewHolder.readMoreText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_channel_feed, parent, false);
        return new ChannelFeedViewHolder(view);
    }
}
