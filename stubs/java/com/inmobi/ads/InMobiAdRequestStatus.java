// Stand-in for InMobi's com.inmobi.ads.InMobiAdRequestStatus (the InMobi ad SDK is not served):
// why a request gave no ad.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
