/*
 * Immutable value holder for an ad load failure: the placement and creative involved, a numeric
 * status, a message and the request id. The constructor checks four inputs for null and stores all
 * seven, and the getters return them as stored. OnAdLoadFailedProperties holds the same data with
 * a DeviceMetadata in place of requestId.
 */
package io.persona3.android.pms.ads.models.adevents;

import kotlin.jvm.internal.Intrinsics;
public final class OnAdLoadFailedParams {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final String creativeId;
    /**
     * A boxed Integer, so it can hold null, and the constructor does not check it.
     */
    private final Integer errorStatus;
    private final String errorMessage;
    private final String requestId;

    // Constructor primario con todos los campos
    public OnAdLoadFailedParams(String placementId,
                                String walletAddress,
                                String userEmail,
                                String creativeId,
                                Integer errorStatus,
                                String errorMessage,
                                String requestId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        // errorMessage is checked while errorStatus is not, so an instance always has message text
        // but may have a null status.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.creativeId = creativeId;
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

    public String getCreativeId() {
        return creativeId;
    }

    public String getRequestId() {
        return requestId;
    }

}
