package org.jalnefen.inputmethod.payboard.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;
import com.money91.R;

import java.util.List;

/**
 * Channel rows (name and description) of the channel and shop lists; a tap hands the channel to
 * the listener. The list is the caller's own, edited in place.
 */
public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ChannelHolder> {
    private final Context context;
    private final List<ChannelData> items;
    private final ChannelItemListener listener;

    public ChannelsAdapter(Context context, List<ChannelData> items, ChannelItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The shop list's view model tells when it has loaded its shops
        if (items instanceof org.jalnefen.inputmethod.payboard.chat.ui.view_models.ShopListViewModel.ChangingList) {
            ((org.jalnefen.inputmethod.payboard.chat.ui.view_models.ShopListViewModel.ChangingList<ChannelData>) items).setOnChange(this::notifyDataSetChanged);
        }
    }

    public void setItems(List<ChannelData> channels) {
        items.addAll(channels);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearList() {
        clearItems();
    }

    public void addToList(List<ChannelData> channels) {
        setItems(channels);
    }

    public void addToList(ChannelData channel) {
        items.add(channel);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        ChannelData channel = items.get(position);
        holder.name.setText(channel.getName());
        holder.description.setText(channel.getDescription());
        holder.itemView.setOnClickListener(v -> listener.onClickItem(channel));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;

        ChannelHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.channelName);
            description = itemView.findViewById(R.id.channelDescription);
        }
    }
}
