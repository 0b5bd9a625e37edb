package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.ConnectBattleResponse;
import com.elrevik.common.models.tournaments.BattleData;
import com.google.gson.Gson;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The server's answer to joining a game: the game goes to the chat as a GAME_JOIN message and the request stops waiting. */
public final class JoinGameCallback implements Callback<ConnectBattleResponse> {
    public final ChatActivity activity;
    public final String messageKey;
    public final BattleData battleData;

    public JoinGameCallback(ChatActivity activity, String messageKey, BattleData battleData) {
        this.activity = activity;
        this.messageKey = messageKey;
        this.battleData = battleData;
    }

    @Override
    public void onResponse(Call<ConnectBattleResponse> call, Response<ConnectBattleResponse> response) {
        activity.findViewById(R.id.rl_progress_bar).setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            activity.sendMessage(new Gson().toJson(response.body()), ChatMessageType.GAME_JOIN.getMessageType());
            activity.removeGameRequest(messageKey, battleData);
        } else {
            AppUtils.showErrorResponse(activity, response);
        }
    }

    @Override
    public void onFailure(Call<ConnectBattleResponse> call, Throwable t) {
        activity.findViewById(R.id.rl_progress_bar).setVisibility(View.GONE);
    }
}
