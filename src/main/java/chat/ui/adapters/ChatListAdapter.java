package chat.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import callbacks.ItemClickListener;

/**
 * The chat list: connections, groups and phone contacts (ChatMarker items) in one list, searchable
 * through getFilter (ChatListFilter kind 0 over data into chatFilterItems).
 *
 * A row tap goes to clickListner through ItemClickListener (group kind 1, contact kind 2,
 * connection kind 3); a long press goes to its onItemLongClick. In multi-select mode the rows of
 * the selected markers show a check, and selectionMode (forward screen) and hasSelection (member
 * picker) tell the observers whether anything is selected.
 */
public final class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /** True while at least one row is selected through toggleSelection. */
    public static final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(false);
    /** True while at least one connection is selected through selectConnection. */
    public static final MutableLiveData<Boolean> hasSelection = new MutableLiveData<>(false);

    public final Context context;
    /** All markers, shared with the screen that owns the list. */
    public final List<ChatMarker> data;
    /** The markers shown: data itself, or the result of the last search. */
    public List<ChatMarker> chatFilterItems;
    public final ChatEventListener clickListner;
    public final boolean multiSelect;
    /** On the pay search screen a row shows the contact number instead of the last message. */
    public final boolean paySearch;
    public final ArrayList<ChatMarker> selectedItems = new ArrayList<>();

    public ChatListAdapter(Context context, List<ChatMarker> data, ChatEventListener clickListner, boolean multiSelect) {
        this(context, data, clickListner, multiSelect, false);
    }

    public ChatListAdapter(Context context, List<ChatMarker> data, ChatEventListener clickListner, boolean multiSelect, boolean paySearch) {
        this.context = context;
        this.data = data;
        this.chatFilterItems = data;
        this.clickListner = clickListner;
        this.multiSelect = multiSelect;
        this.paySearch = paySearch;
    }

    /** The selected markers, in selection order. */
    public final ArrayList<ChatMarker> getMarkers() {
        return selectedItems;
    }

    /** Adds the marker to the selection, or removes it when it is already selected. */
    public final void toggleSelection(ChatMarker marker) {
        if (!selectedItems.remove(marker)) {
            selectedItems.add(marker);
        }
        selectionMode.setValue(!selectedItems.isEmpty());
        notifyDataSetChanged();
    }

    /** The member picker's toggle: same as toggleSelection, reported through hasSelection. */
    public final void selectConnection(ConnectionData connection) {
        if (!selectedItems.remove(connection)) {
            selectedItems.add(connection);
        }
        connection.setSelected(selectedItems.contains(connection));
        hasSelection.setValue(!selectedItems.isEmpty());
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new ChatListFilter(0, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatRowViewHolder(LayoutInflater.from(context).inflate(R.layout.single_row_chat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatRowViewHolder holder = (ChatRowViewHolder) viewHolder;
        ChatMarker marker = chatFilterItems.get(position);
        String name = "";
        String image = null;
        String subtitle = null;
        long time = 0L;
        if (marker instanceof ConnectionData) {
            ConnectionData connection = (ConnectionData) marker;
            name = connection.getName();
            image = connection.getImage();
            subtitle = paySearch ? connection.getContactNo() : connection.getLastMessage();
            time = connection.getLastmessageTime();
            showUnread(holder, connection.getMessageCount());
            holder.parentLayout.setOnClickListener(new ItemClickListener(connection, position, this, 3));
        } else if (marker instanceof UserGroupData) {
            UserGroupData group = (UserGroupData) marker;
            name = group.getSubject();
            image = group.getImageUrl();
            subtitle = group.getLastMessage();
            time = group.getLastmessageTime();
            showUnread(holder, group.getMessageCount());
            holder.parentLayout.setOnClickListener(new ItemClickListener(this, position, group, 1));
        } else if (marker instanceof PhoneContact) {
            PhoneContact contact = (PhoneContact) marker;
            name = !TextUtils.isEmpty(contact.getName()) ? contact.getName() : contact.getContactNo();
            image = contact.getProfile_image();
            subtitle = contact.getContactNo();
            time = contact.getLastmessageTime();
            showUnread(holder, 0);
            holder.parentLayout.setOnClickListener(new ItemClickListener(this, position, contact, 2));
        }
        holder.userName.setText(name != null ? name : "");
        holder.lastMessage.setText(subtitle != null ? subtitle : "");
        holder.messageTime.setText(time > 0 ? AppUtils.formatChatTime(time) : "");
        Glide.with(context).load(image)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_img).circleCrop())
                .into(holder.userAvatar);
        holder.checkIcon.setVisibility(multiSelect && selectedItems.contains(marker) ? View.VISIBLE : View.GONE);
        holder.parentLayout.setOnLongClickListener(new GroupLongClickListener(this, marker, position, 0));
    }

    private static void showUnread(ChatRowViewHolder holder, int count) {
        if (count > 0) {
            holder.unreadMessageLayout.setVisibility(View.VISIBLE);
            holder.unreadCount.setText(String.valueOf(count));
        } else {
            holder.unreadMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return chatFilterItems.size();
    }
}
