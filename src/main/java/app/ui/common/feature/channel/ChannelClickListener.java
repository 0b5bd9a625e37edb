package app.ui.common.feature.channel;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;

import org.jalnefen.inputmethod.payboard.channel.ChannelItemListener;
import org.jalnefen.inputmethod.payboard.channel.NewChannelListFragment;

/**
 * A tapped channel of the channel list. Its screen, channel.NewChannelActivity ("CHANNEL_OBJ"),
 * is not built yet (README), so the tap is only tracked.
 */
public class ChannelClickListener implements ChannelItemListener {
    private final NewChannelListFragment fragment;

    public ChannelClickListener(NewChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickItem(ChannelData data) {
        org.jalnefen.inputmethod.indic.PayBoardIndicApplication.trackEvent("channel_open_by_channel_list");
    }
}
