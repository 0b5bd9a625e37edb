/*
 * Base of a small result hierarchy: subclasses fix what each result holds, and the two checks
 * below tell the kinds apart only by runtime type. Caller data is final once built, while the
 * message field stays writable.
 */
package com.elrevik.common.rest;

/**
 * A generic api error handler class.
 *
 *
 */
public abstract class ApiError {

    /**
     * An optional object to be use by callers, if any
     */
    public final Object data;

    /**
     * Optional error message
     */
    public String message;

    // Bit 0 of the mask leaves the caller data unset
    public ApiError(int defaultsMask, Object callerData) {
        // Example: mask 3 has bit 0 set, so the data is dropped; mask 2 leaves it clear, so the
        // data is kept.
        this((defaultsMask & 1) != 0 ? null : callerData, null);
    }

    public ApiError(Object callerData, String message) {
        this.data = callerData;
        this.message = message;
    }

    /** A state that waits for its answer: the reset value set before a request. */
    public boolean isInProgress() {
        return this instanceof UnspecifiedError;
    }

    /** An answer that carries the request's data. */
    public boolean isSuccessful() {
        return this instanceof DataError;
    }

    public String getErrorMessage() {
        return message;
    }
}
