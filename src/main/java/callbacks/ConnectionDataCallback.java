package callbacks;

import com.elrevik.common.models.chat.model.ConnectionData;

/**
 * Told the connection (chat partner) data a request brought, or null when none came: the chat
 * notification shows it (showChatNotification); the status callback hands it on as onDataReceived.
 */
public interface ConnectionDataCallback {
    void showChatNotification(ConnectionData data);

    default void onDataReceived(ConnectionData data) {
        showChatNotification(data);
    }
}
