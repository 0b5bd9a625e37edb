package com.elrevik.common.models.chat.model.channel_model;

/**
 * The kinds of messages written into a channel's content node (the JS bridge posts a finished
 * shopping to the user's pincode channel).
 */
public enum ChannelMessageType {
    SHOPPING_COMPLETE, TEXT, TEXT_MESSAGE, IMAGE, VIDEO;

    /** The type as written into the channel message: the constant's name. */
    public String getChannelType() {
        return name();
    }
}
