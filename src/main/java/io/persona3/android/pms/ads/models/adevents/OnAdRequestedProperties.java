/*
 * Record of an ad request plus device metadata, with the fields of OnAdRequestedParams except
 * requestId. Unlike the other event models this class is not final, so it can be subclassed,
 * though its own fields are still final.
 */
package io.persona3.android.pms.ads.models.adevents;

import kotlin.jvm.internal.Intrinsics;
import io.persona3.android.pms.ads.models.DeviceMetadata;

public class OnAdRequestedProperties {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final DeviceMetadata deviceMetadata;

    // Constructor primario
    public OnAdRequestedProperties(String placementId,
                                   String walletAddress,
                                   String userEmail,
                                   DeviceMetadata deviceMetadata) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        // Among the Properties classes, only this one rejects a null deviceMetadata, throwing an
        // exception that names the parameter; the others store it unchecked.
        Intrinsics.checkNotNullParameter(deviceMetadata, "deviceMetadata");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.deviceMetadata = deviceMetadata;
    }

}
