package com.elrevik.common.models.videodetail;

/**
 * Distinguishes message items from custom items in a chat list.
 */
public enum ChatListViewType {
    MESSAGE,
    CUSTOM;
}
