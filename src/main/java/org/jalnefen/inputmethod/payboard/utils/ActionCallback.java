/*
 * Callback contract for a UI element being shown, dismissed or cancelled.
 */
package org.jalnefen.inputmethod.payboard.utils;

public interface ActionCallback {
    void onCancelled();

    void onDismissed();

    void onShown();
}
