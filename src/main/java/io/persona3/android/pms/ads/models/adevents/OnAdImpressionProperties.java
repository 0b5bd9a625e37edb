/*
 * Immutable record of an ad impression with the device it was seen on. It carries everything in
 * OnAdImpressionParams except requestId and adds a DeviceMetadata. State is assigned once, in the
 * constructor.
 */
package io.persona3.android.pms.ads.models.adevents;

import com.fasterxml.jackson.databind.node.b_2;

import io.persona3.android.pms.ads.models.DeviceMetadata;

public final class OnAdImpressionProperties {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final DeviceMetadata deviceMetadata;
    private final String creativeId;
    /**
     * A primitive float, so it cannot be null; no range is enforced on it.
     */
    private final float visiblePercentage;
    private final String triggeredAt;

    // Constructor primario con todos los campos
    public OnAdImpressionProperties(String placementId,
                                    String walletAddress,
                                    String userEmail,
                                    DeviceMetadata deviceMetadata,
                                    String creativeId,
                                    float visiblePercentage,
                                    String triggeredAt) {
        // Passes placementId, creativeId and triggeredAt, each with its name, to b_2.x before
        // assignment; deviceMetadata, walletAddress and userEmail are not among them.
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
