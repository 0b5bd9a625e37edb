package org.jalnefen.inputmethod.payboard.firebasechat;

import app.receiver.ResultCallback2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of a chat request that carries no data back (kind 0: an order's state change): a
 * successful reply is onSuccess, any other reply or a failed call onFailure.
 */
public final class ChatPresenter implements Callback {
    public final ResultCallback2 callback;
    public final int kind;

    public ChatPresenter(ResultCallback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (callback == null) {
            return;
        }
        if (response != null && response.isSuccessful()) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
