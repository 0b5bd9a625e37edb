/*
 * Single-method listener that hands a received ConnectionData to its implementer.
 */
package app.receiver;

import com.elrevik.common.models.chat.model.ConnectionData;

public interface ConnectionDataCallback {
    void onConnectionReceived(final ConnectionData data);
}
