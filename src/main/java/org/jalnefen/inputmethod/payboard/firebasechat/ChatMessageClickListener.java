/*
 * Routes a tap on a chat message to one of three ChatAdapter actions, chosen by the integer mode
 * fixed at construction: scrolling the list to the message's key, unlocking a gift, or opening a
 * user profile. The listener holds only the message, the adapter and the mode, so every click on
 * it repeats the same action for that pair. The adapter does the work, while this class only picks
 * the action and checks for null values first.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import com.elrevik.common.models.chat.model.FBChatMessage;

public final class ChatMessageClickListener implements View.OnClickListener {
    public final FBChatMessage chatMessage;
    public final ChatAdapter adapter;
    /**
     * Modes 1, 7, 10 and 13 unlock a gift. Modes 2, 4, 8, 11, 14, 16 and 17 open a profile. Modes
     * 0, 3, 5, 6, 9, 12, 15 and 18, and any other value, scroll to the message.
     */
    public final int mode;


    public ChatMessageClickListener(FBChatMessage chatMessage, ChatAdapter adapter, int mode) {
        this.mode = mode;
        this.chatMessage = chatMessage;
        this.adapter = adapter;
    }

    /**
     * Sets the same three fields as the other constructor but takes the first two arguments in
     * swapped order, so callers may pass either order and get the same behaviour.
     */
    public ChatMessageClickListener(ChatAdapter adapter, FBChatMessage chatMessage, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        FBChatMessage chatMessage = this.chatMessage;
        ChatAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                {
                    // A message without a key is skipped, because scrollToMessage would have
                    // nothing to look up, and the tap then does nothing.
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
            case 1:
                // The whole message is handed to the adapter, which decides how the gift is
                // unlocked.
                adapter.unlockGift(chatMessage);
                return;
            case 2:
                // The profile opened belongs to getUserId, but only when getOppunentId is
                // non-null; with a null opponent id the tap is ignored.
                if (chatMessage.getOppunentId() != null) {
                    adapter.openUserProfile(chatMessage.getUserId());
                }
                return;
            case 3:
                {
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
            case 4:
                if (chatMessage.getOppunentId() != null) {
                    adapter.openUserProfile(chatMessage.getUserId());
                }
                return;
            case 5:
                {
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
            case 6:
                {
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
            case 7:
                adapter.unlockGift(chatMessage);
                return;
            case 8:
                if (chatMessage.getOppunentId() != null) {
                    adapter.openUserProfile(chatMessage.getUserId());
                }
                return;
            case 9:
                {
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
            case 10:
                adapter.unlockGift(chatMessage);
                return;
            case 11:
                if (chatMessage.getOppunentId() != null) {
                    adapter.openUserProfile(chatMessage.getUserId());
                }
                return;
            case 12:
                {
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
            case 13:
                adapter.unlockGift(chatMessage);
                return;
            case 14:
                if (chatMessage.getOppunentId() != null) {
                    adapter.openUserProfile(chatMessage.getUserId());
                }
                return;
            case 15:
                {
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
            case 16:
                if (chatMessage.getOppunentId() != null) {
                    adapter.openUserProfile(chatMessage.getUserId());
                }
                return;
            case 17:
                if (chatMessage.getOppunentId() != null) {
                    adapter.openUserProfile(chatMessage.getUserId());
                }
                return;
            case 18:
                {
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
            // Any mode outside 0 to 18 falls back to scrolling, so mode 42, for example, behaves
            // like mode 0.
            default:
                {
                    String messageKey = chatMessage.getMessageKey();
                    if (messageKey != null) {
                        adapter.scrollToMessage(messageKey);
                    }
                    return;
                }
        }

    }
}
