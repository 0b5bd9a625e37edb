/*
 * Four bidding-request outcomes; ordinal() follows declaration order, with SUCCESS at 0.
 */
package com.elrevik.common.models.adda;

public enum BiddingRequestStatus {
    SUCCESS,
    FAIL,
    ERROR,
    RETRY
}
