package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

import chat.ui.adapters.ChatEventListener;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

/**
 * Taps on the pay search results: the picked person, group or phone contact opens in its chat,
 * where the pay button sends the payment (the same screens the chat list opens). Long presses and
 * image taps do nothing on this list.
 */
public final class PaySearchItemListener implements ChatEventListener {
    public final FragmentActivity activity;
    public final PaySearchFragment fragment;

    public PaySearchItemListener(FragmentActivity activity, PaySearchFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(View itemView, ChatMarker marker, int position) {
    }

    @Override
    public void onGroupClick(UserGroupData group, int position) {
        if (group == null || group.getId() == null) {
            return;
        }
        Intent intent = new Intent(activity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat");
        intent.putExtra("groupId", group.getId().longValue());
        activity.startActivity(intent);
    }

    @Override
    public void onGroupImageClick(ImageView image, UserGroupData group) {
    }

    @Override
    public void onConnectionClick(ConnectionData connectionData, int pos) {
        Intent intent = new Intent(activity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
        intent.putExtra("chatPairData", connectionData);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onConnectionImageClick(ImageView image, ConnectionData connectionData) {
    }

    @Override
    public void onContactClick(PhoneContact contact) {
        Intent intent = new Intent(activity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "phoneContact");
        intent.putExtra("phoneContact", contact);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
