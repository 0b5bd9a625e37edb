/*
 * Single-method callback signalling that some piece of work has finished.
 */
package org.jalnefen.inputmethod.payboard.utils;

public interface OnDoneListener {
    public void onDone();
}
