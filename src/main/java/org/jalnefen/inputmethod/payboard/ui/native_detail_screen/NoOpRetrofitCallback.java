/*
 * Retrofit callback that discards both the response and any failure, for requests whose outcome
 * the caller does not need.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NoOpRetrofitCallback implements Callback {

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
    }
}
