/*
 * Names the three permission kinds the app tells apart: location, contacts and overlay.
 */
package com.garrolix.base.models;

public enum PermissionType {

    LOCATION,CONTACT,OVERLAY;
}
