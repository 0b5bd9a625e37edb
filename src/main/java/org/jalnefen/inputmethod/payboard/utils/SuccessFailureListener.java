/*
 * Callback pair that reports the success or failure of an operation, without data.
 */
package org.jalnefen.inputmethod.payboard.utils;

public interface SuccessFailureListener {
    void onSuccess();

    void onFailure();
}
