/*
 * Callbacks through which the chat list reports taps and long presses on groups, connections and
 * phone contacts. GroupLongClickListener calls onItemLongClick on the instance stored in
 * ChatListAdapter.clickListner.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

public interface ChatEventListener {

    void onItemLongClick(View itemView, ChatMarker marker, int position);

    void onGroupClick(UserGroupData group, int position);

    void onGroupImageClick(ImageView image, UserGroupData group);

    void onConnectionClick(ConnectionData connectionData, int pos);

    void onConnectionImageClick(ImageView image, ConnectionData connectionData);

    void onContactClick(PhoneContact contact);

}
