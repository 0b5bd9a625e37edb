package org.jalnefen.inputmethod.payboard.utils;

/**
 * Callback that receives one string result.
 */
public interface StringResultCallback {
    /**
     * Delivers a string result.
     *
     * @param resopnse string response
     */
    void onResult(String resopnse);
}
