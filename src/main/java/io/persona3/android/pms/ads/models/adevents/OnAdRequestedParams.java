/*
 * Immutable value holder for an ad request event. It has no creative or error fields, only the
 * placement, the optional user identifiers and the request id, each returned by a getter.
 * OnAdRequestedProperties holds the same data with a DeviceMetadata in place of requestId.
 */
package io.persona3.android.pms.ads.models.adevents;

import kotlin.jvm.internal.Intrinsics;
public final class OnAdRequestedParams {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final String requestId;

    // Constructor primario
    public OnAdRequestedParams(String placementId, String walletAddress, String userEmail, String requestId) {
        // Throws an exception naming the argument if placementId or requestId is null;
        // walletAddress and userEmail may be null.
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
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

    public String getRequestId() {
        return requestId;
    }

}
