package org.jalnefen.inputmethod.payboard.utils;

import com.elrevik.common.models.KYCData;

import java.util.List;

/**
 * Receives the KYC state of the users asked about, or hears that it could not be loaded.
 */
public interface KycCallback {
    void onKycLoaded(List<KYCData> kycList);

    void onKycFailed();
}
