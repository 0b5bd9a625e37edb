/*
 * Single-method callback that delivers one true or false result.
 */
package org.jalnefen.inputmethod.payboard.ui;

public interface BooleanCallback {
    void onResult(boolean z);
}
