/*
 * A Retrofit callback for one drawer row's community-channel request. A failed call or a null body
 * tells the adapter that loading failed at that position. A body is parsed with Gson into
 * TelegramChannelsWrapperParent and handed to a DrawerTelegramChannelsBinder on the main looper.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import com.google.gson.Gson;
import com.elrevik.common.models.app_home.TelegramChannelsWrapperParent;

import okhttp3.ResponseBody;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TelegramChannelsCallback implements Callback<ResponseBody> {
    public final DrawerAdapter adapter;
    public final int position;
    public final DrawerViewHolder holder;

    public TelegramChannelsCallback(DrawerAdapter drawerAdapter, int i, DrawerViewHolder drawerViewHolder) {
        this.adapter = drawerAdapter;
        this.position = i;
        this.holder = drawerViewHolder;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        adapter.onCommunityLoadFailed(position);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        DrawerAdapter adapter = this.adapter;
        // Once the adapter has no context the response is dropped entirely, without being reported
        // as a failure.
        if (adapter.context == null) {
            return;
        }
        Object body = response.body();
        if (body != null) {
            try {
                // ResponseBody.string() reads the whole body once. A read or parse error is
                // printed and, unlike a null body, is not passed to onCommunityLoadFailed.
                TelegramChannelsWrapperParent parent = new Gson()
                        .fromJson(((ResponseBody) body).string(), TelegramChannelsWrapperParent.class);
                // The binder updates views, so its execute step is posted to the main looper.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new DrawerTelegramChannelsBinder(parent, holder, adapter)::execute);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adapter.onCommunityLoadFailed(position);
        }
    }
}
