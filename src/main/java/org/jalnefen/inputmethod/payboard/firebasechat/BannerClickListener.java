/*
 * Handles taps on chat banners for a ChatAdapter: onUrlClick ignores a null URL, otherwise logs
 * the "Shopapp_helper_click_banner" event and opens the URL through the adapter's openMiniApp,
 * while position taps do nothing.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.BaseMarker;

import listeners.PositionListener;

public final class BannerClickListener implements PositionListener, BaseMarker {

    public final ChatAdapter fragment;
    public final int mode;

    public BannerClickListener(ChatAdapter chatMessageAdapter, int mode) {
        this.mode = mode;
        this.fragment = chatMessageAdapter;
    }

    @Override
    public void onPositionClick(int position) {

    }

    @Override
    public void onUrlClick(String url) {
        // Mode 0 appends a fixed tag, so a URL u is opened as u + "?source=SHOPAPP_HELPER"; every
        // other mode opens u unchanged.
        switch (mode) {
            default:
                if (url != null) {
                    PayBoardIndicApplication.logFirebaseEvent("Shopapp_helper_click_banner");
                    fragment.openMiniApp(url);
                }
                break;
            case 0:
                if (url != null) {
                    PayBoardIndicApplication.logFirebaseEvent("Shopapp_helper_click_banner");
                    fragment.openMiniApp(url + "?source=SHOPAPP_HELPER");
                }
                break;
        }

    }
}
