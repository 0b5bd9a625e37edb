/*
 * Dashboard action that, when a context is present, logs the event key and launches the activity
 * by name with the stored params and mini app. Both branches pass miniApp or null unchanged, so
 * they behave the same; a null context skips the log and the launch.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.elrevik.common.models.MiniAppModel;

import java.util.Map;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;

public final class MiniAppOpenCallback implements ActionListener {

    public final Context context;
    public final String key;
    public final MiniAppModel miniApp;
    public final String name;
    public final Map params;
    public MiniAppOpenCallback(Context mContext, String mKey, MiniAppModel mMiniApp, String mName, Map mParams) {
        context = mContext;
        key = mKey;
        miniApp = mMiniApp;
        name = mName;
        params = mParams;
    }

    @Override
    public void perform() {
        if (context != null) {
            PayBoardIndicApplication.logEventIfNotEmpty(key);
            if (miniApp != null) {
                AppActionUtils.launchActivityByName(context, name, params, miniApp);
            }
            else {
                AppActionUtils.launchActivityByName(context, name, params, null);
            }
        }
    }
}
