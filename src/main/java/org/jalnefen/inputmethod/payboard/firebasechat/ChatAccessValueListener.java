package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

/**
 * Whether the user may write in a dost chat, kept in the chat's node as "isMessageAccessAllowed":
 * each change is applied to ChatActivity's input bar.
 */
public final class ChatAccessValueListener implements ValueEventListener {
    public final ChatActivity activity;

    public ChatAccessValueListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Object value = snapshot.getValue();
        if (value instanceof Map) {
            Object allowed = ((Map<?, ?>) value).get("isMessageAccessAllowed");
            if (allowed instanceof Boolean) {
                activity.isMessageAccessAllowed = (Boolean) allowed;
                activity.refreshMessageAccess();
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
