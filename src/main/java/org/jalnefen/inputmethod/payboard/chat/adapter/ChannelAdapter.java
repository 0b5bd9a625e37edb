package org.jalnefen.inputmethod.payboard.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;
import com.elrevik.common.models.chat.model.channel_model.WrapperCategoryList;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.listners.OnChannelListClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel categories of ChannelListFragment, one row each: the category's name and the names of
 * its channels; a tap hands the row's position to the listener.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.CategoryHolder> {
    private final Context context;
    private final List<WrapperCategoryList> items;
    private final OnChannelListClickListener listener;

    public ChannelAdapter(Context context, List<WrapperCategoryList> items, OnChannelListClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        WrapperCategoryList category = items.get(position);
        holder.name.setText(category.getCategoryName());
        List<String> names = new ArrayList<>();
        for (ChannelData channel : category.getChannelData()) {
            names.add(channel.getName());
        }
        holder.channels.setText(String.join(", ", names));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView channels;

        CategoryHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.channelName);
            channels = itemView.findViewById(R.id.channelDescription);
        }
    }
}
