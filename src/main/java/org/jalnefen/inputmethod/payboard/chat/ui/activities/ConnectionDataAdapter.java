package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ConnectionSaveCallback;

import chat.ui.adapters.ChatListFilter;

import java.util.List;

/**
 * The user's chat connections on the "new chat" screen (ChatConnectionListFragment): picture,
 * name and number; tapping a row (or its picture) stores the connection and opens its chat
 * through {@link #saveCallback}. The search box filters by name or number.
 */
public final class ConnectionDataAdapter extends RecyclerView.Adapter<ConnectionDataAdapter.ConnectionHolder> implements Filterable {

    public final Context context;
    /** The fragment's list; it is refilled in place by the fragment. */
    public final List<ConnectionData> items;
    /** What the list shows: items, or the matches of the last search. */
    public List<ConnectionData> displayedItems;
    public final ConnectionSaveCallback saveCallback;

    public ConnectionDataAdapter(Context context, List<ConnectionData> items, ConnectionSaveCallback saveCallback) {
        this.context = context;
        this.items = items;
        this.displayedItems = items;
        this.saveCallback = saveCallback;
    }

    static final class ConnectionHolder extends RecyclerView.ViewHolder {
        final View parentLayout;
        final ImageView profilePic;
        final TextView name;
        final TextView number;

        ConnectionHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            profilePic = itemView.findViewById(R.id.iv_profile_pic);
            name = itemView.findViewById(R.id.user_name);
            number = itemView.findViewById(R.id.tvLocation);
        }
    }

    @NonNull
    @Override
    public ConnectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConnectionHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_connection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectionHolder holder, int position) {
        ConnectionData connection = displayedItems.get(position);
        if (holder.name != null) {
            holder.name.setText(connection.getName() == null ? "" : connection.getName());
        }
        if (holder.number != null) {
            holder.number.setText(connection.getContactNo() == null ? "" : connection.getContactNo());
        }
        if (holder.profilePic != null) {
            Glide.with(context).load(connection.getImage()).placeholder(R.drawable.placeholder_img)
                    .circleCrop().into(holder.profilePic);
            holder.profilePic.setOnClickListener(new ConnectionClickListener(this, connection, 1));
        }
        holder.itemView.setOnClickListener(new ConnectionClickListener(this, connection, 0));
    }

    @Override
    public int getItemCount() {
        return displayedItems == null ? 0 : displayedItems.size();
    }

    /** Searches the connections by name (ChatListFilter kind 5). */
    @Override
    public Filter getFilter() {
        return new ChatListFilter(5, this);
    }

    // The shown and the whole list under the names ChatListFilter gives them.
    public List<ConnectionData> getData() {
        return displayedItems;
    }

    public void setData(List<ConnectionData> data) {
        displayedItems = data;
    }

    public List<ConnectionData> getFix_data() {
        return items;
    }
}
