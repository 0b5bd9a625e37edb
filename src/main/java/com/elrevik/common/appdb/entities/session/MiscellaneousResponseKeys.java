package com.elrevik.common.appdb.entities.session;

/**
 * Keys for cached responses; MiscResponseKeysConverter stores them as text.
 */
public enum MiscellaneousResponseKeys {

    SUPPORTED_AD_NETWORK
}
