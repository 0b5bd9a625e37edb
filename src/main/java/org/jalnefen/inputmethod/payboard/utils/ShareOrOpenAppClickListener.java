/*
 * Click listener with two behaviours chosen by constructor argument order. One hands the label and
 * package to a MiniAppActionTask under a share click event. The other logs the label and opens the
 * named app, or opens its Play Store page when the app is not installed.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.chat.model.UpdateUserJourneyTaskRequest;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppActionTask;

public final class ShareOrOpenAppClickListener implements View.OnClickListener {
    /**
     * 0 selects the share path and any other value the open path; the two constructors set it only
     * to 0 or 1.
     */
    public final int action;
    public final Context context;
    public final String label;
    public final String packageName;

    public ShareOrOpenAppClickListener(String appLabel, String appPackage, Context context) {
        // Label-first argument order selects the open path.
        this.action = 1;
        this.label = appLabel;
        this.packageName = appPackage;
        this.context = context;
    }

    public ShareOrOpenAppClickListener(Context context, String appLabel, String appPackage) {
        // Context-first argument order selects the share path.
        this.action = 0;
        this.context = context;
        this.label = appLabel;
        this.packageName = appPackage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(this.context, "guest_apputil_share_click", new MiniAppActionTask(this.context, this.label, this.packageName, 2));
                return;
            default:
                PayBoardIndicApplication.logEventIfNotEmpty(this.label);
                String str = this.packageName;
                // An empty or null package name ends the click after logging, opening nothing.
                if (!TextUtils.isEmpty(str)) {
                    // For this package, matched ignoring case, a user journey task update is also
                    // posted when the network is up. The call is queued and does not hold back the
                    // launch below.
                    if (str.equalsIgnoreCase("com.kb91")) {
                        AppUtils2 appUtils2 = AppUtils3.sharedHelper;
                        Context context = this.context;
                        if (AppUtils.isNetworkAvailable(context)) {
                            int i = 1;
                            RetrofitProvider.getRetrofit(context).create(PayBoardApi.class).updateUserJourneyTask(new UpdateUserJourneyTaskRequest(AppHomeDataViewType.USER_JOURNEY_OPEN_DOWNLOAD_KEYBOARD.name())).enqueue(new DynamicMenuCallback(context, i));
                        }
                    }
                    if (AppUtils.isPackageInstalled(this.context, str)) {
                        AppUtils.launchPackage(this.context, str);
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Appends the package name to the store details URL as its id value and lets
                    // the system pick a handler for the VIEW intent.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(str)));
                    this.context.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
