/*
 * Receives whether a fetched payment request is still pending.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

public interface PendingStatusCallback {
    void setPending(boolean pending);
}
