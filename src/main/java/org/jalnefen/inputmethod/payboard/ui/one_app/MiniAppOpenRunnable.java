/*
 * When run, wraps the stored mini-app id, name, url and data with the fragment in an
 * OpenMiniAppAction. It then passes that action to c_2.s, together with the fragment's activity
 * and the key guest_login_js_miniapp_open.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import org.jalnefen.inputmethod.payboard.utils.merged.c_2;

public final class MiniAppOpenRunnable implements Runnable {

    public final long miniAppId;

    public final String miniAppName;

    public final String miniAppUrl;

    public final String miniAppData;

    public final OneAppWebViewFragment
        fragment;

    public MiniAppOpenRunnable(OneAppWebViewFragment fragment, long miniAppId, String miniAppName, String miniAppUrl, String miniAppData) {
        this.fragment = fragment;
        this.miniAppId = miniAppId;
        this.miniAppName = miniAppName;
        this.miniAppUrl = miniAppUrl;
        this.miniAppData = miniAppData;
    }

    @Override
    public void run() {
        long id = this.miniAppId;
        String name = this.miniAppName;
        String url = this.miniAppUrl;
        String data = this.miniAppData;
        // No activity check is made here, unlike the other runnables in this package, so a null
        // activity is passed on as it is.
        OneAppWebViewFragment fragment = this.fragment;
        OpenMiniAppAction openMiniAppAction = new OpenMiniAppAction(fragment, id, name, url, data);
        c_2.s(fragment.getActivity(), "guest_login_js_miniapp_open", openMiniAppAction);
    }
}
