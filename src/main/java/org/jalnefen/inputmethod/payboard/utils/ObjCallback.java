package org.jalnefen.inputmethod.payboard.utils;

/**
 * Receives the object a request loaded, or the HTTP status (-1 without a response) when it failed.
 */
public interface ObjCallback<T> {
    void onReceive(T result);

    void onFailure(int errorCode);
}
