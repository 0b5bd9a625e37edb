package com.elrevik.common.models.chat.model;

/**
 * The kinds of chat messages.
 */
public enum ChatMessageType {
    TEXT,
    TEXT_COMMON,
    MEDIA,
    MEDIA_IMAGE,
    MEDIA_VIDEO,
    MEDIA_UPLOADING,
    PAYMENT,
    PAYMENT_REQUEST,
    MINI_APP_OPEN,
    GAME_REQUEST,
    GAME_JOIN,
    GAME_CANCEL,
    GENERIC_CARD,
    GLANCE_PRODUCTS,
    LMALL_PRODUCTS,
    CHANNEL_SHOPPING,
    SHOPPING_BANNER,
    SHOPPING_ORDER,
    SHOPPING_ORDER_MALL_DOST,
    SHOPPING_COMPLETE,
    CONFIRM_ORDER,
    CONFIRM_AGENT_ORDER,
    COD_ORDER_COMPLETE,
    GROUP_JOIN,
    GROUP_LEAVE,
    GROUP_REMOVE,
    GROUP_BLOCKED,
    GROUP_EDIT_PROFILE;

    /**
     * The type as written into chat messages and notifications: the constant's name.
     */
    public String getMessageType() {
        return name();
    }
}
