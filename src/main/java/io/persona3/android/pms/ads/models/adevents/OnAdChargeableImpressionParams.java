/*
 * Immutable value holder for a chargeable-impression ad event. The constructor checks four of its
 * seven inputs for null, then stores all seven, and the getters return the stored values
 * unchanged. Its fields match OnAdChargeableImpressionProperties, except that this class carries
 * requestId where that one carries a DeviceMetadata.
 */
package io.persona3.android.pms.ads.models.adevents;

import kotlin.jvm.internal.Intrinsics;
public final class OnAdChargeableImpressionParams {

    private final String placementId;
    /**
     * Not checked by the constructor, so this and userEmail may be null, and their getters then
     * return null.
     */
    private final String walletAddress;
    private final String userEmail;
    private final String creativeId;
    /**
     * A primitive float, so it always has a value; no range is enforced, so 150.0f or -1.0f is
     * stored exactly as given.
     */
    private final float visiblePercentage;
    private final String triggeredAt;
    private final String requestId;

    // Constructor primary con todos los campos
    public OnAdChargeableImpressionParams(String placementId,
                                          String walletAddress,
                                          String userEmail,
                                          String creativeId,
                                          float visiblePercentage,
                                          String triggeredAt,
                                          String requestId) {
        // Each check throws an exception naming the parameter when its argument is null. The
        // checks run before any field is assigned, so a null placementId, creativeId, triggeredAt
        // or requestId means no object is built.
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        Intrinsics.checkNotNullParameter(triggeredAt, "triggeredAt");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.creativeId = creativeId;
        this.visiblePercentage = visiblePercentage;
        this.triggeredAt = triggeredAt;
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

    public float getVisiblePercentage() {
        return visiblePercentage;
    }

    public String getTriggeredAt() {
        return triggeredAt;
    }

    public String getRequestId() {
        return requestId;
    }
}
