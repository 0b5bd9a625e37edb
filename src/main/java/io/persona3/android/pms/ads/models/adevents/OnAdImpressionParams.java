/*
 * Immutable value holder for an ad impression event. Its fields and constructor checks are the
 * same as OnAdChargeableImpressionParams, and its counterpart OnAdImpressionProperties swaps
 * requestId for a DeviceMetadata. The getters return stored values without copying or converting
 * them.
 */
package io.persona3.android.pms.ads.models.adevents;

import kotlin.jvm.internal.Intrinsics;
public final class OnAdImpressionParams {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final String creativeId;
    /**
     * Stored as a raw float with no bounds check, so any value the caller passes, NaN included, is
     * kept as is.
     */
    private final float visiblePercentage;
    private final String triggeredAt;
    private final String requestId;

    // Constructor primary con todos los campos
    public OnAdImpressionParams(String placementId,
                                String walletAddress,
                                String userEmail,
                                String creativeId,
                                float visiblePercentage,
                                String triggeredAt,
                                String requestId) {
        // Fails fast, before any field is assigned, with an exception naming the argument when any
        // of these four is null; walletAddress and userEmail are accepted as null.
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
