package app.payboard.core.features.chat.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.ConnectionWrapperModel;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.firebasechat.ChatActivity;

import java.util.List;

/**
 * The rows of NewChatActivity: row 0 may be the header of the stored connections (a strip, one
 * item_chat_connection each), then one connection a row; a null row is the load-more footer. A
 * tapped connection is kept in the database and its chat (ChatActivity, chatPairData) opens.
 */
public class NewChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the screen showing the list is told: a chat is being opened. */
    public interface AdapterListener {
        void showProgressBar(boolean isShow);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONNECTION = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final List<ConnectionWrapperModel> items;
    private final AdapterListener listener;

    public NewChatAdapter(Context context, List<ConnectionWrapperModel> items, AdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        ConnectionWrapperModel item = items.get(position);
        if (item == null) {
            return TYPE_FOOTER;
        }
        return item.getConnectionDataList() != null ? TYPE_HEADER : TYPE_CONNECTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_CONNECTION) {
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_connection, parent, false);
        } else if (viewType == TYPE_HEADER) {
            HorizontalScrollView strip = new HorizontalScrollView(context);
            strip.addView(new LinearLayout(context));
            view = strip;
        } else {
            view = new ProgressBar(context);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConnectionWrapperModel item = items.get(position);
        if (item == null) {
            return;
        }
        if (item.getConnectionDataList() != null) {
            LinearLayout strip = (LinearLayout) ((HorizontalScrollView) holder.itemView).getChildAt(0);
            strip.removeAllViews();
            for (ConnectionData connection : item.getConnectionDataList()) {
                View cell = LayoutInflater.from(context).inflate(R.layout.item_chat_connection, strip, false);
                bind(cell, connection);
                strip.addView(cell);
            }
        } else {
            bind(holder.itemView, item.getConnectionData());
        }
    }

    private void bind(View view, ConnectionData connection) {
        TextView name = view.findViewById(R.id.user_name);
        TextView number = view.findViewById(R.id.tvLocation);
        ImageView pic = view.findViewById(R.id.iv_profile_pic);
        if (name != null) {
            name.setText(connection.getName() == null ? "" : connection.getName());
        }
        if (number != null) {
            number.setText(connection.getContactNo() == null ? "" : connection.getContactNo());
        }
        if (pic != null) {
            Glide.with(context).load(connection.getImage()).placeholder(R.drawable.placeholder_img).circleCrop().into(pic);
        }
        // A placeholder (no XMPP id yet) opens nothing.
        view.setOnClickListener(connection.getXmppUserId() == null ? null : v -> openChat(connection));
    }

    private void openChat(ConnectionData connection) {
        listener.showProgressBar(true);
        ConnectionData stored = AppDB.getInstance(context).connectionsDataDao().getUsersByXmppId(connection.getXmppUserId());
        if (stored == null) {
            AppDB.getInstance(context).connectionsDataDao().insertAllConnection(connection);
            stored = connection;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatPairData", stored);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        listener.showProgressBar(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
