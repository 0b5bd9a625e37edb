/*
 * Immutable record of an ad load failure together with device metadata, holding the same data as
 * OnAdLoadFailedParams minus requestId. Fields are set only in the constructor.
 */
package io.persona3.android.pms.ads.models.adevents;

import com.fasterxml.jackson.databind.node.b_2;

import io.persona3.android.pms.ads.models.DeviceMetadata;

public final class OnAdLoadFailedProperties {

    private final String placementId;
    private final String walletAddress;
    private final String userEmail;
    private final DeviceMetadata deviceMetadata;
    private final String creativeId;
    /**
     * Boxed and unchecked, so a null is stored as given.
     */
    private final Integer errorStatus;
    private final String errorMessage;

    // Constructor primario con todos los campos
    public OnAdLoadFailedProperties(String placementId,
                                    String walletAddress,
                                    String userEmail,
                                    DeviceMetadata deviceMetadata,
                                    String creativeId,
                                    Integer errorStatus,
                                    String errorMessage) {
        // Gives placementId, creativeId and errorMessage, each with its name, to b_2.x before any
        // assignment; errorStatus, walletAddress, userEmail and deviceMetadata are not passed.
        b_2.x(placementId, "placementId", creativeId, "creativeId", errorMessage, "errorMessage");
        this.placementId = placementId;
        this.walletAddress = walletAddress;
        this.userEmail = userEmail;
        this.deviceMetadata = deviceMetadata;
        this.creativeId = creativeId;
        this.errorStatus = errorStatus;
        this.errorMessage = errorMessage;
    }

}
