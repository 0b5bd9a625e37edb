package org.jalnefen.inputmethod.payboard.channel;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;

/** Told which channel row of a ChannelsAdapter was tapped. */
public interface ChannelItemListener {
    void onClickItem(ChannelData data);
}
