/*
 * Handles the Retrofit response for one mini app and keeps the local mini-app table in step with
 * it. A 200 response with a coming-soon app deletes the local row and reports a null result.
 * Otherwise the model is optionally added, then saved or deleted depending on whether the user
 * removed it, and passed to onResult. Any other status or a network failure reports onFailure and
 * shows an error: a toast for a bad status, an alert dialog for a failed call.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;

import java.util.Objects;

import callbacks.ResultCallback3;
import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MiniAppFetchCallback implements Callback {
    public final Context context;
    public final ResultCallback3 callback;
    /**
     * When true, a live app is also added through MiniAppUtils.addMiniApp, and onAdded fires
     * before onResult.
     */
    public final boolean addOnSuccess;

    public MiniAppFetchCallback(Context context, ResultCallback3 callback, boolean addOnSuccess){
        this.context = context;
        this.callback = callback;
        this.addOnSuccess = addOnSuccess;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only status 200 counts as success; other 2xx codes take the failure branch. A 200
        // response must carry a body.
        if (response.raw().code() == 200) {
            MiniAppModel miniAppModel = (MiniAppModel) response.body();
            Objects.toString(miniAppModel);
            // An empty display name falls back to the name, so the stored and returned model shows
            // the name.
            if (TextUtils.isEmpty(miniAppModel.getDisplayName())) {
                miniAppModel.setDisplayName(miniAppModel.getName());
            }
            if (miniAppModel.isComingSoon()) {
                // Deleting the row keeps a coming-soon app out of the local table. The callback
                // gets null in place of a model.
                AppDB.getInstance(context).miniAppModelDao().deleteMiniAppData(miniAppModel.getId());
                if (callback != null) {
                    callback.onResult(null);
                }
            } else {
                if (addOnSuccess) {
                    MiniAppUtils.addMiniApp(context, miniAppModel);
                    if (callback != null) {
                        callback.onAdded();
                    }
                }
                // An app the user removed is deleted rather than re-inserted, even though the
                // server still returns it. onResult receives the model either way.
                if (!MiniAppUtils.isMiniAppRemoved(miniAppModel.getId())) {
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().insertData(miniAppModel);
                } else
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().deleteMiniAppData(miniAppModel.getId());
                if (callback != null) {
                    callback.onResult(miniAppModel);
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
            Toast.makeText(context, StringResolver.getString(R.string.something_went_wrong, context), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // A network failure notifies the callback before the alert dialog is built.
        if (callback != null) {
            callback.onFailure();
        }
        DialogUtils.showAlert(context, StringResolver.getString(R.string.alert_message, context),
                StringResolver.getString(R.string.something_went_wrong, context), null);
    }
}
