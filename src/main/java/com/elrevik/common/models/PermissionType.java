/*
 * Enumerates three permission kinds: location, contact and overlay.
 */
package com.elrevik.common.models;

public enum PermissionType {
    LOCATION, CONTACT, OVERLAY
}
