/*
 * Handles a tap on a slider page's button in two steps. First it runs the page's home action
 * through AppUtils.openHomeAction, using the DTO's mini app, type, URL, event name and data map.
 * Then it tells the server which slider type was acted on. The server update is sent only when the
 * network is available, and its response goes to a UserDataCallback that forwards to the listener
 * supplied by HomeSliderAdapter.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.view.View;

import app.receiver.ResultCallback2;

import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.chat.model.UpdateUserJourneyTaskRequest;
import com.elrevik.common.rest.PayBoardApi;

import kotlin.jvm.internal.Intrinsics;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.UserDataCallback;

public final class SliderButtonClickListener implements View.OnClickListener {
    public final HomeSliderAdapter adapter;
    public final ButtonLocalized button;
    public final ResultCallback2 listener;
    public final AppHomeDTO model;

    public SliderButtonClickListener(HomeSliderAdapter adapter, ButtonLocalized button, AppHomeDTO model, ResultCallback2 listener) {
        this.adapter = adapter;
        this.button = button;
        this.model = model;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AppUtils.openHomeAction(this.adapter.context, this.button, this.model.getMiniAppModel(), this.model.getType(), this.model.getClickUrl(), this.model.getEventName(), this.model.getDataMap(), true);
        // The reported name is the type's enum name, except for two types that are sent under
        // different names. A null type throws at name().
        String appHomeDataViewType = this.model.getType() == HomeDataActionType.JOIN_TELEGRAM ? "JOIN_TELEGRAM_CHANNEL" : this.model.getType() == HomeDataActionType.CREATE_ROVI_WALLET ? "CREATE_CRYPTO_WALLET" : this.model.getType().name();
        AppUtils2 appUtils2 = AppUtils3.sharedHelper;
        Context context = this.adapter.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appHomeDataViewType, "appHomeDataViewType");
        Intrinsics.checkNotNullParameter(this.listener, "responseListener");
        // Without network the update is simply not sent.
        if (AppUtils.isNetworkAvailable(context)) {
            // enqueue runs the request asynchronously; the outcome reaches the callback later, not
            // this method.
            RetrofitProvider.getRetrofit(context).create(PayBoardApi.class).updateNarrowSliderForHome(new UpdateUserJourneyTaskRequest(appHomeDataViewType)).enqueue(new UserDataCallback(2, context, this.listener));
        }
    }
}
