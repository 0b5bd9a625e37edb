/*
 * Receives the result of preparing a share image: on success it hides the share view and shares
 * the image with the mini app's message, and on failure it only hides the view.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.UriCallback;

public final class ShareResultHandler implements UriCallback {

    public final View shareView;
    public final MiniAppModel miniApp;
    public final Context context;

    public ShareResultHandler(Context context, View shareView, MiniAppModel miniApp) {
        this.shareView = shareView;
        this.context= context;
        this.miniApp = miniApp;
    }

    @Override
    public final void onUriReady(Uri bitMapURi) {
        shareView.setVisibility(View.GONE);
        // The share message holds HTML; fromHtml followed by toString strips the markup so plain
        // text is shared.
        String msg = Html.fromHtml(miniApp.getShareMessage()).toString();
        AppActionUtils.shareContent(context, bitMapURi, msg, null, false, null, null, null);
    }

    @Override
    public final void onFailure() {
        shareView.setVisibility(View.GONE);
    }
}
