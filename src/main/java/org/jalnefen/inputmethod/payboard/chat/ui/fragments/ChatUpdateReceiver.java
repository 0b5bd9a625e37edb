/*
 * Listens for chat broadcasts on behalf of a ChatFragment, with the int type choosing the
 * reaction. Every type refreshes the message adapter. Type 1 also leaves the chat screen when the
 * intent's hashId equals the user's xmpp id. Types other than 0 and 1 leave when the intent's
 * groupId equals the chat id held in the view model.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.utils.UserPrefs;

public final class ChatUpdateReceiver extends BroadcastReceiver {
    public final ChatFragment chatFragment;
    public final int type;

    public ChatUpdateReceiver(ChatFragment chatFragment, int i) {
        this.type = i;
        this.chatFragment = chatFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int type = this.type;
        ChatFragment chatFragment = this.chatFragment;
        switch (type) {
            case 0:
                if (chatFragment.messageAdapter != null) {
                    chatFragment.messageAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1: {
                RecyclerView.Adapter adapter = chatFragment.messageAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (intent != null) {
                    // A missing hashId reads as 0L. Long.equals is true only for a Long of the
                    // same value, so whether this matches depends on the type getXmppId returns.
                    Long hashId = intent.getLongExtra("hashId", 0L);
                    // Calling getClass here throws NullPointerException if UserPrefs has no
                    // instance yet.
                    UserPrefs.getInstance().getClass();
                    if (hashId.equals(UserPrefs.getXmppId(context))) {
                        chatFragment.leaveChatScreen(false);
                        return;
                    }
                }
                return;
            }
            default:
                if (chatFragment.messageAdapter != null) {
                    chatFragment.messageAdapter.notifyDataSetChanged();
                }
                // A null intent only refreshes the list. A missing groupId reads as 0L before the
                // comparison.
                if (intent != null && intent.getLongExtra("groupId", 0L) == chatFragment.getViewModel().chatId) {
                    chatFragment.leaveChatScreen(false);
                    return;
                }
                return;
        }
    }
}
