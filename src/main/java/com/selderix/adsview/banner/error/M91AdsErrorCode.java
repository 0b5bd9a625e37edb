package com.selderix.adsview.banner.error;

/**
 * Why an ad request of the ads SDK failed.
 */
public enum M91AdsErrorCode {
    /** The server had no campaign for the ad unit. */
    NO_FILL,
    /** The request could not be made or its answer could not be read. */
    INTERNAL_ERROR
}
