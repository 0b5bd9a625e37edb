package org.jalnefen.inputmethod.payboard.firebasechat;

import android.os.Bundle;
import android.view.View;

import com.elrevik.common.models.chat.model.ConnectionData;

import app.profile.UserProfileDialogFragment;

/** A tap on the other user's picture in ChatActivity's header opens their profile. */
public final class OpponentPicClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public OpponentPicClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Object pair = activity.getIntent().getSerializableExtra("chatPairData");
        if (!(pair instanceof ConnectionData)) {
            return;
        }
        UserProfileDialogFragment dialog = new UserProfileDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("XMPP_ID", ((ConnectionData) pair).getXmppUserId());
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "openProfileDialog");
    }
}
