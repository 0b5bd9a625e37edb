package org.jalnefen.inputmethod.payboard.utils;

/**
 * Marker type with no members.
 */
public interface UploadMarkerInterface {
}
