package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.LanguageStrings;
import com.elrevik.common.utils.CommonUtils;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of fetchAppStringResources (AppUtils.syncLanguageStrings): the server's texts for a
 * language are stored only when they are newer than the stored copy (storedAt) and their JSON
 * parses into a map; the listener hears onSuccess when new texts were stored, onFailure otherwise.
 */
public final class LanguageStringsCallback implements Callback<ResponseBody> {
    public final long storedAt;
    public final Context context;
    public final app.receiver.ResultCallback2 listener;

    public LanguageStringsCallback(long storedAt, Context context, app.receiver.ResultCallback2 listener) {
        this.storedAt = storedAt;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        boolean stored = false;
        if (response.body() != null) {
            try {
                LanguageStrings languageStrings = new Gson().fromJson(response.body().string(), LanguageStrings.class);
                if (languageStrings != null && languageStrings.lastUpdatedAt != null && storedAt < languageStrings.lastUpdatedAt) {
                    Map<String, String> appStrings = CommonUtils.Companion.jsonToMap(languageStrings.getAppLanguageJson());
                    if (appStrings != null) {
                        AppDB.getInstance(context.getApplicationContext()).languageStringsDao().insert(languageStrings);
                        stored = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            if (stored) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
