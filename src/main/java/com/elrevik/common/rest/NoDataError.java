/*
 * An ApiError subclass whose only constructor always passes 3 and null to ApiError.
 */
package com.elrevik.common.rest;

public final class NoDataError extends ApiError {

    public NoDataError() {
        super(3, null);
    }
}
