/*
 * Immutable value holder for an ad-request-completed event, shaped like OnAdLoadCompletedParams.
 * It has five string fields, three of them passed to b_2.x on construction, and a getter for each.
 * OnAdRequestCompletedProperties mirrors it with a DeviceMetadata instead of requestId.
 */
package io.persona3.android.pms.ads.models.adevents;

import com.fasterxml.jackson.databind.node.b_2;

public final class OnAdRequestCompletedParams {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final String creativeId;
    private final String requestId;

    // Constructor primary
    public OnAdRequestCompletedParams(String placementId,
                                      String walletAddress,
                                      String userEmail,
                                      String creativeId,
                                      String requestId) {
        // Runs before the fields are assigned; walletAddress and userEmail bypass it, so nothing
        // here rejects a null for them.
        b_2.x(placementId, "placementId", creativeId, "creativeId", requestId, "requestId");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.creativeId = creativeId;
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

    public String getCreativeId() {
        return creativeId;
    }

    public String getRequestId() {
        return requestId;
    }

}
