/*
 * Error result whose caller data is always kept and whose message must be non-null, checked only
 * after the super call.
 */
package com.elrevik.common.rest;


import kotlin.jvm.internal.Intrinsics;
/**
 * A generic error carrying a message
 *
 * @param message  error message
 */
public final class MessageError extends ApiError {

    public MessageError(String message, Object callerData) {
        super(callerData, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
