/*
 * Three image quality levels, in the declared order LOW, REGULAR, HIGH.
 */
package org.jalnefen.inputmethod.payboard.ui.status_camera.utility;

public enum ImageQuality {
    LOW,
    REGULAR,
    HIGH;

}
