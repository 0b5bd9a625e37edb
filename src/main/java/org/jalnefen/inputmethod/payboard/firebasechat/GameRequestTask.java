package org.jalnefen.inputmethod.payboard.firebasechat;

import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.tournaments.BattleData;

/**
 * A game request of the other user that is still waiting: the card to join or reject it is shown
 * for what is left of its 30 seconds (counted from when it was sent).
 */
public final class GameRequestTask implements Runnable {
    private static final int MAX_REQUEST_TIME = 30;

    public final ChatActivity activity;
    public final FBChatMessage message;
    public final BattleData battleData;
    public final String messageKey;

    public GameRequestTask(ChatActivity activity, FBChatMessage message, BattleData battleData, String messageKey) {
        this.activity = activity;
        this.message = message;
        this.battleData = battleData;
        this.messageKey = messageKey;
    }

    @Override
    public void run() {
        if (message.getUserId().equals(activity.currentUserId)) {
            return;
        }
        long elapsed = (System.currentTimeMillis() - message.getTimeInMillis()) / 1000;
        int timeLeft = (int) (MAX_REQUEST_TIME - Math.max(0, elapsed));
        if (timeLeft > 0) {
            activity.receivedGameRequestDialog(battleData, messageKey, timeLeft);
        }
    }
}
