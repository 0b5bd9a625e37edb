/*
 * One callback object that a fragment hands to several utilities, with kind choosing how a
 * completion is reported. onComplete sends a consent-denied event to the page, execute reloads the
 * page URL, and onLocationReceived passes a fresh location on to the page's callback.
 * onMenuItemClick turns the current mini app into a home screen shortcut.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.location.Location;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.PopupMenu;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.utils.ActionCallback2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocationReceiver;
import org.jalnefen.inputmethod.payboard.utils.SimpleCallback;

public final class WebViewCallbacks implements SimpleCallback, ActionCallback2, PopupMenu.OnMenuItemClickListener, LocationReceiver {
    public final int kind;
    public final OneAppWebViewFragment fragment;

    public WebViewCallbacks(OneAppWebViewFragment oneAppWebViewFragment, int i) {
        this.kind = i;
        this.fragment = oneAppWebViewFragment;
    }

    @Override
    public final void onComplete() {
        OneAppWebViewFragment fragment = this.fragment;
        // Kinds 1, 4 and 6 report LOCATION_ON_CONSENT_DENIED, and kind 1 does so without the
        // activity check. Kind 5 and every other kind report LOCATION_PERMISSION_CONSENT_DENIED.
        switch (this.kind) {
            case 1:
                fragment.sendEventToWebView("LOCATION_ON_CONSENT_DENIED");
                return;
            case 4:
            case 6:
                if (fragment.getActivity() != null) {
                    fragment.sendEventToWebView("LOCATION_ON_CONSENT_DENIED");
                }
                return;
            case 5:
            default:
                if (fragment.getActivity() != null) {
                    fragment.sendEventToWebView("LOCATION_PERMISSION_CONSENT_DENIED");
                }
                return;
        }
    }

    @Override
    public final void execute() {
        this.fragment.webview.loadUrl(this.fragment.pageUrl);
    }

    @Override
    public final void onLocationReceived(Location location) {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            WebView webview = fragment.webview;
            if (webview != null) {
                // The current URL is recorded first. The location is resolved only when the page
                // has registered a callback name; otherwise it is dropped.
                fragment.updateCurrentUrl(webview.getUrl());
                if (!TextUtils.isEmpty(fragment.locationCallbackName)) {
                    AppUtils.resolveLocation(location, new LocationUpdateCallback(fragment, 0));
                }
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        OneAppWebViewFragment fragment = this.fragment;
        if (menuItem.getItemId() == R.id.addToShortCut && fragment.getActivity() != null && fragment.miniAppModel != null) {
            // The model is serialized with Gson and passed to createHomeShortcut together with the
            // model itself.
            String json = new Gson().toJson(fragment.miniAppModel, MiniAppModel.class);
            AppUtils.createHomeShortcut(fragment.getActivity(), null, fragment.miniAppModel, json);
        }
        // Returns true for every item, so the click is always treated as handled.
        return true;
    }
}
