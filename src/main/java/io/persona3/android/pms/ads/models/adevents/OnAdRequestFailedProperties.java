/*
 * Immutable record of a failed ad request plus device metadata, holding the
 * OnAdRequestFailedParams fields except requestId; values never change after construction.
 */
package io.persona3.android.pms.ads.models.adevents;

import kotlin.jvm.internal.Intrinsics;
import io.persona3.android.pms.ads.models.DeviceMetadata;

public final class OnAdRequestFailedProperties {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final DeviceMetadata deviceMetadata;
    /**
     * No check covers this field, so it may be null.
     */
    private final Integer errorStatus;
    private final String errorMessage;

    // Constructor primary
    public OnAdRequestFailedProperties(String placementId,
                                       String walletAddress,
                                       String userEmail,
                                       DeviceMetadata deviceMetadata,
                                       Integer errorStatus,
                                       String errorMessage) {
        // Both checks throw an exception naming the argument on null, so placementId and
        // errorMessage are required, while errorStatus, deviceMetadata and the two user
        // identifiers may be null.
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.deviceMetadata = deviceMetadata;
        this.errorStatus = errorStatus;
        this.errorMessage = errorMessage;
    }

}
