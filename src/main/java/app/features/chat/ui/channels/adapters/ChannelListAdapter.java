package app.features.chat.ui.channels.adapters;

import android.content.Context;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;

import org.jalnefen.inputmethod.payboard.channel.ChannelItemListener;
import org.jalnefen.inputmethod.payboard.channel.ChannelsAdapter;

import java.util.List;

/** The channels of one category (ChannelGroupListFragment): the channel rows of ChannelsAdapter. */
public class ChannelListAdapter extends ChannelsAdapter {
    public ChannelListAdapter(Context context, List<ChannelData> items, ChannelItemListener listener) {
        super(context, items, listener);
    }
}
