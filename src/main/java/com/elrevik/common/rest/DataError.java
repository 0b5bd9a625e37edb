/*
 * Success result that always keeps its caller data, since mask 2 leaves bit 0 clear.
 */
package com.elrevik.common.rest;

/**
 * A data error carrying optional caller data
 *
 *
 */
public final class DataError extends ApiError {

    public DataError(Object callerData) {
        super(2,callerData);
    }
}
