/*
 * Immutable value holder for a failed ad request; unlike OnAdLoadFailedParams it has no creativeId
 * field. The constructor passes placementId, errorMessage and requestId to b_2.x, stores all six
 * values, and each getter returns its value unchanged. OnAdRequestFailedProperties carries the
 * same data with a DeviceMetadata instead of requestId.
 */
package io.persona3.android.pms.ads.models.adevents;

import com.fasterxml.jackson.databind.node.b_2;

public final class OnAdRequestFailedParams {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    /**
     * A boxed Integer that is not passed to b_2.x, so nothing in this constructor rejects a null
     * for it.
     */
    private final Integer errorStatus;
    private final String errorMessage;
    private final String requestId;

    // Constructor primary
    public OnAdRequestFailedParams(String placementId,
                                   String walletAddress,
                                   String userEmail,
                                   Integer errorStatus,
                                   String errorMessage,
                                   String requestId) {
        b_2.x(placementId, "placementId", errorMessage, "errorMessage", requestId, "requestId");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.errorStatus = errorStatus;
        this.errorMessage = errorMessage;
        this.requestId = requestId;
    }

    // Getters
    public String getPlacementId() {
        return placementId;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public Integer getErrorStatus() {
        return errorStatus;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRequestId() {
        return requestId;
    }

}
