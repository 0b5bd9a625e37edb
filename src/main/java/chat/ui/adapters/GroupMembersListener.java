package chat.ui.adapters;

import com.elrevik.common.models.chat.model.ChatGroupMembers;

/**
 * Receives loading-state changes and the group member a user picked.
 */
public interface GroupMembersListener {
    void onLoadingChanged(boolean value);

    void onMemberSelected(ChatGroupMembers groupMember);
}
