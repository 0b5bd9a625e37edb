package com.elrevik.common.rest;

/**
 * A generic error carrying a message
 *
 * @param message  error message
 */
public final class MessageError extends ApiError {

    public MessageError(String message, Object callerData) {
        super(callerData, message);
        b6.b_2.m(message, "message");
    }
}
