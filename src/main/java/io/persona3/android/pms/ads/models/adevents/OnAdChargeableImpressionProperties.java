/*
 * Immutable record of a chargeable-impression event plus the device it came from. It holds the
 * same values as OnAdChargeableImpressionParams, with a DeviceMetadata in place of requestId. All
 * fields are set once in the constructor and never change.
 */
package io.persona3.android.pms.ads.models.adevents;

import com.fasterxml.jackson.databind.node.b_2;

import io.persona3.android.pms.ads.models.DeviceMetadata;

public final class OnAdChargeableImpressionProperties {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    /**
     * Passed through without any check, so a null is stored as given.
     */
    private final DeviceMetadata deviceMetadata;
    private final String creativeId;
    private final float visiblePercentage;
    private final String triggeredAt;

    // Constructor primario con todos los campos
    public OnAdChargeableImpressionProperties(String placementId,
                                              String walletAddress,
                                              String userEmail,
                                              DeviceMetadata deviceMetadata,
                                              String creativeId,
                                              float visiblePercentage,
                                              String triggeredAt) {
        // Hands each of the three values to b_2.x next to its parameter name before any field is
        // assigned; walletAddress, userEmail and deviceMetadata are not passed.
        b_2.x(placementId, "placementId", creativeId, "creativeId", triggeredAt, "triggeredAt");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.deviceMetadata = deviceMetadata;
        this.creativeId = creativeId;
        this.visiblePercentage = visiblePercentage;
        this.triggeredAt = triggeredAt;
    }

}
