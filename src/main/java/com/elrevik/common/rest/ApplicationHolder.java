/*
 * Marker interface in this package; it declares no members.
 */
package com.elrevik.common.rest;

public interface ApplicationHolder {
}
