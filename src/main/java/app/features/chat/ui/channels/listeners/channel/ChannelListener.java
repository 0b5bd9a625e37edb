package app.features.chat.ui.channels.listeners.channel;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;

import org.jalnefen.inputmethod.payboard.channel.ChannelItemListener;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChannelGroupListFragment;

/**
 * A tapped channel of a category's list. Its screen, channel.NewChannelActivity ("CHANNEL_OBJ"),
 * is not built yet (README), so the tap is only tracked, as in ChannelClickListener.
 */
public class ChannelListener implements ChannelItemListener {
    private final ChannelGroupListFragment fragment;

    public ChannelListener(ChannelGroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickItem(ChannelData data) {
        org.jalnefen.inputmethod.indic.PayBoardIndicApplication.trackEvent("channel_open_by_category_list");
    }
}
