package org.jalnefen.inputmethod.payboard.utils;

/**
 * A mini app tile waiting for AppUtils.fetchMiniAppWithCallback: the app was opened
 * (hideLoading), is switched off (showDisableAlert), or could not be loaded (onFailure).
 */
public interface MiniAppStateCallback {
    void hideLoading();

    void showDisableAlert(Object miniApp);

    void onFailure();
}
