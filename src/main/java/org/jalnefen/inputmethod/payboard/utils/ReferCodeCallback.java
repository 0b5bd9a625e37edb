package org.jalnefen.inputmethod.payboard.utils;

/**
 * Told when the lookup of a shared link's referral code is over.
 */
public interface ReferCodeCallback {
    void onComplete();
}
