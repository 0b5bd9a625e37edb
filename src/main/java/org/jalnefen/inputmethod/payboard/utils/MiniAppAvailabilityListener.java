package org.jalnefen.inputmethod.payboard.utils;

/**
 * Answer of the mini-app availability check (ApiCallbackRouter kind 0): onAvailable when the app
 * may be opened (also when the check itself could not be made, so a network error does not block
 * the user), onUnavailable with the message to show when it is switched off or coming soon.
 */
public interface MiniAppAvailabilityListener {
    void onUnavailable(String message);

    void onAvailable(String message);
}
