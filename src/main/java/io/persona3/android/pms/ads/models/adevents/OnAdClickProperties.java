/*
 * Immutable record of an ad click together with device metadata, holding the fields of
 * OnAdClickParams except requestId; values are fixed at construction.
 */
package io.persona3.android.pms.ads.models.adevents;

import kotlin.jvm.internal.Intrinsics;
import io.persona3.android.pms.ads.models.DeviceMetadata;

public final class OnAdClickProperties {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final DeviceMetadata deviceMetadata;
    private final String creativeId;

    // Constructor primario con todos los campos
    public OnAdClickProperties(String placementId,
                               String walletAddress,
                               String userEmail,
                               DeviceMetadata deviceMetadata,
                               String creativeId) {
        // Throws an exception naming the argument if placementId or creativeId is null; the other
        // three arguments, deviceMetadata included, are stored even when null.
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(creativeId, "creativeId");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.deviceMetadata = deviceMetadata;
        this.creativeId = creativeId;
    }

}
