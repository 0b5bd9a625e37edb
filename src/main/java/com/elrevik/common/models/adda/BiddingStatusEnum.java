/*
 * Three bidding states whose ordinals follow declaration order, from INACTIVE through CLOSED.
 */
package com.elrevik.common.models.adda;

public enum BiddingStatusEnum {
    INACTIVE,
    STARTED,
    CLOSED

}
