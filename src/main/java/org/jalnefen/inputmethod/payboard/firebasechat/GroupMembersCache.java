package org.jalnefen.inputmethod.payboard.firebasechat;

import com.elrevik.common.models.chat.model.ChatGroupMembers;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of the open group chat, which ActionSpan2 searches by phone number when a mention
 * is tapped.
 */
public final class GroupMembersCache {
    public static final List<ChatGroupMembers> members = new ArrayList<>();
}
