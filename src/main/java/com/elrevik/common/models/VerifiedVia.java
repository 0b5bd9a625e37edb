/*
 * Enumerates the three verification routes a user record can carry.
 */
package com.elrevik.common.models;

public enum VerifiedVia {
    PHONE,
    TRUE_CALLER,
    WHATS_APP
}
