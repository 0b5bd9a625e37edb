/*
 * Single-method listener that hands a received UserGroupData to its implementer.
 */
package app.receiver;

import com.elrevik.common.models.chat.model.UserGroupData;

public interface UserGroupDataListener {
    void onUserGroupReceived(final UserGroupData data);
}
