package org.jalnefen.inputmethod.payboard.listeners;

/** A request's outcome with a typed result (a channel's subscribe or unsubscribe). */
public interface ApiCallResponseListenerGeneric<T> {
    void onResult(T result);

    void onError();
}
