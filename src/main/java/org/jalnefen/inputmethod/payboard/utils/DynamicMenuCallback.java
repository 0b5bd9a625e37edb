/*
 * Retrofit callback whose behaviour is chosen by an integer mode. In mode 0, a reply body is
 * parsed as a map; when the map has entries, its raw JSON text is cached in the local key-value
 * table with a timestamp, and failures are ignored. Any other mode validates its arguments. When
 * the reply has no body but has an error body, that mode passes it to the shared error handler.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.utils.UserPrefs;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DynamicMenuCallback implements Callback {
    public final Context context;
    public final int mode;

    /**
     * The mode is fixed at construction and read on every callback. Context is used by the
     * database write in mode 0 and by the error handler in other modes.
     */
    public DynamicMenuCallback(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Mode 0 drops network failures without any reaction. Other modes only throw if call or t
        // is null.
        int i = this.mode;
        if (i != 0) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 0:
                if (response != null) {
                    Object body = response.body();
                    if (body != null) {
                        try {
                            Type type = LocalDB.getAppMenuListType();
                            // An OkHttp body can be read only once, so the same string is both
                            // parsed and stored.
                            String json = ((ResponseBody) body).string();
                            Map map = null;
                            Map parsed = (Map) new Gson().fromJson(json, type);
                            if (parsed != null) {
                                map = parsed;
                            }
                            // cache the menu only when it has entries
                            if (map != null && map.size() > 0) {
                                UserPrefs.getInstance().getClass();
                                KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
                                keyValueLocalStorage.setKeyName("DYNAMIC_MENU_LIST_V1");
                                keyValueLocalStorage.setStringValue(json);
                                keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
                                AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (context != null && ((ResponseBody) response.body()) == null && response.errorBody() != null) {
                    AppUtils.handleErrorResponse(context, response);
                    return;
                }
                return;
        }
    }
}
