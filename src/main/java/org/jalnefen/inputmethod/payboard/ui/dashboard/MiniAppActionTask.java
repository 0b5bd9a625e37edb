/*
 * Runs one deferred action for a mini app, chosen by mode: 0 shares the mini app with a friend, 1
 * adds a home-screen shortcut, and any other value shares plain text. The constructor stores an
 * untyped target and a Serializable payload whose real types depend on the mode, and perform casts
 * them back. Every branch does nothing when the context is null.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import callbacks.ActionCallback;

import com.google.gson.Gson;
import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;
import java.util.ArrayList;

import app.media2.MediaDownloadTask;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class MiniAppActionTask implements ActionListener {
    /**
     * Decides how perform reads target and payload; the three-argument constructor always sets 1.
     */
    public final int mode;
    public final Context context;
    /**
     * A MiniAppModel in modes 0 and 1, and the share text String otherwise; a payload of the wrong
     * type fails with ClassCastException in perform, before any context check.
     */
    public final Serializable payload;
    /**
     * A View in mode 0, a Dialog in mode 1, and the app name String in every other mode.
     */
    public final Object target;

    public MiniAppActionTask(Context context, Object obj, Serializable serializable, int mode) {
        this.mode = mode;
        this.context = context;
        this.target = obj;
        this.payload = serializable;
    }

    @Override
    public final void perform() {
        int mode = this.mode;
        Context context = this.context;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
            	View view = (View) target;
                MiniAppModel data = (MiniAppModel) payload;
                if (context != null) {
                    PayBoardIndicApplication.logEvent("mini_app_share_frnd");
                    // The view is made visible before the download starts; ShareResultHandler gets
                    // the context, view and model and is the listener of the MediaDownloadTask
                    // that fetches the icon URL.
                    view.setVisibility(View.VISIBLE);
                    String appIcon = data.getIconImageURL();
                    ShareResultHandler listener = new ShareResultHandler(context, view, data);
                    ArrayList arrayList = AppUtils.contactList;
                    new MediaDownloadTask(context, appIcon, listener).execute(new Void[0]);
                    return;
                }
                break;
            case 1:
                MiniAppModel data2 = (MiniAppModel) payload;
                Dialog dashBoardDialog = (Dialog) target;
                if (context != null) {
                    PayBoardIndicApplication.logEvent("miniapp_info_dialog_add_to_home");
                    if (data2 != null) {
                        // The model is serialized with Gson, and the JSON goes with the model to
                        // createHomeShortcut, along with ActionCallback(dialog, 18); a null model
                        // or null JSON skips the shortcut.
                        String jsonString = new Gson().toJson(data2, MiniAppModel.class);
                        if (jsonString == null) {
                        	break;
                        }
                        AppUtils.createHomeShortcut(context, new ActionCallback(dashBoardDialog, 18), data2, jsonString);
                    }
                    break;
                }
                break;
            default:
                String appName = (String) target;
                String shareText = (String) payload;
                ArrayList contacts = AppUtils.contactList;
                if (context != null) {
                    PayBoardIndicApplication.trackEvent(appName);
                    // A null text shares the app itself, a non-empty text goes to shareToWhatsApp,
                    // and an empty string does nothing beyond tracking the app name.
                    if (shareText == null) {
                        AppUtils.shareApp(PayBoardIndicApplication.getInstance());
                    } else if (!TextUtils.isEmpty(shareText)) {
                        AppUtils.shareToWhatsApp(PayBoardIndicApplication.getInstance(), shareText);
                    }
                }
                break;
        }
    }

    /**
     * Shortcut-only form: fixes mode 1, with the model as payload and the dialog as target.
     */
    public MiniAppActionTask(Context context, MiniAppModel model, Dialog dashBoardDialog) {
        this.mode = 1;
        this.context = context;
        this.payload = model;
        this.target = dashBoardDialog;
    }
}
