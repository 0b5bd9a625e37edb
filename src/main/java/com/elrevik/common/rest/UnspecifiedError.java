/*
 * Holds neither data nor message; ApiError.isInProgress is true only for this type.
 */
package com.elrevik.common.rest;

/**
 * A generic unspecified error
 */
public final class UnspecifiedError extends ApiError {

    public UnspecifiedError() {
        super(3, null);
    }
}
