package org.jalnefen.inputmethod.payboard.firebasechat;

import com.elrevik.common.models.chat.model.ConnectBattleResponse;

/** A game both users joined and not yet over: its progress shows as a notification (NotificationService). */
public final class GameJoinTask implements Runnable {
    public final ChatActivity activity;
    public final ConnectBattleResponse response;
    public final String messageKey;

    public GameJoinTask(ChatActivity activity, ConnectBattleResponse response, String messageKey) {
        this.activity = activity;
        this.response = response;
        this.messageKey = messageKey;
    }

    @Override
    public void run() {
        activity.showGameProgresNotification(response, System.currentTimeMillis());
    }
}
