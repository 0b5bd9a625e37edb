package org.jalnefen.inputmethod.payboard.firebasechat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.channel_model.ChannelContent;
import com.elrevik.common.models.chat.model.channel_model.ChannelContentWrapper;
import com.elrevik.common.models.chat.model.channel_model.ChannelData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.money91.R;

import java.util.List;

/**
 * The posts of a channel (channel.ChannelGroupFragment): each row shows its sender and its text;
 * an image or video post (its JSON in "obj") shows its caption. The list is the screen's own,
 * filled by its database listeners.
 */
public class FBNewChatAdapter extends RecyclerView.Adapter<FBNewChatAdapter.ContentHolder> {
    private final Activity activity;
    private final List<ChannelContentWrapper> items;
    private final FragmentManager fragmentManager;
    private final ChannelData channel;

    public FBNewChatAdapter(Activity activity, List<ChannelContentWrapper> items, FragmentManager fragmentManager, ChannelData channel) {
        this.activity = activity;
        this.items = items;
        this.fragmentManager = fragmentManager;
        this.channel = channel;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(activity).inflate(R.layout.item_channel_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {
        ChannelContentWrapper item = items.get(position);
        holder.sender.setText(item.getSender_name());
        ChannelContent msg = item.getMsg();
        String text = "";
        if (msg != null) {
            text = msg.getText();
            if (msg.getObj() != null) {
                try {
                    JsonObject media = JsonParser.parseString(msg.getObj()).getAsJsonObject();
                    text = media.has("caption") ? media.get("caption").getAsString() : "";
                } catch (RuntimeException e) {
                    text = "";
                }
            }
        }
        holder.text.setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        final TextView sender;
        final TextView text;

        ContentHolder(View itemView) {
            super(itemView);
            sender = itemView.findViewById(R.id.contentSender);
            text = itemView.findViewById(R.id.contentText);
        }
    }
}
