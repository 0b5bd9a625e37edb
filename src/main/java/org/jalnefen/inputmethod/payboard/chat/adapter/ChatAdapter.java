package org.jalnefen.inputmethod.payboard.chat.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.velvovex.entity.ChatMessage;
import com.velvovex.entity.ConnectionData;

import java.util.List;

/**
 * The messages of CommonChatActivity's one-to-one XMPP chat: the connection's messages on the
 * left, the user's own (sent to the connection) on the right, each with its time.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageHolder> {
    private final Context context;
    private final List<ChatMessage> messages;
    private final ConnectionData connectionData;

    public ChatAdapter(Context context, List<ChatMessage> messages, ConnectionData connectionData) {
        this.context = context;
        this.messages = messages;
        this.connectionData = connectionData;
    }

    static final class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout container;
        final TextView message;
        final TextView time;

        MessageHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView;
            message = itemView.findViewById(R.id.tv_message);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_common_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        ChatMessage chatMessage = messages.get(position);
        boolean mine = connectionData.getXmppUserId() != null && connectionData.getXmppUserId().equals(chatMessage.getToId());
        holder.container.setGravity(mine ? Gravity.END : Gravity.START);
        holder.message.setBackgroundResource(mine ? R.color.chat_bubble_mine : R.color.chat_bubble_other);
        holder.message.setText(chatMessage.getMessage());
        holder.time.setText(DateFormat.format("hh:mm a", chatMessage.getTimeInMillis()));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
