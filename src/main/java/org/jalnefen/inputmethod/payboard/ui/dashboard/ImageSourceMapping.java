/*
 * Holds a table mapping each AppConstants.IMAGE_FROM constant's ordinal to a switch case number:
 * CAMERA to 1, GALLERY to 2, and any other constant to 0.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.utils.AppConstants;

public abstract class ImageSourceMapping {
    // Ordinal lookup table used when switching over image sources.
    public static final int[] $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM;

    static {
        int[] mapping = new int[AppConstants.IMAGE_FROM.values().length];
        // A NoSuchFieldError for a missing constant is swallowed so that class initialisation
        // still succeeds; that slot stays 0.
        try {
            mapping[AppConstants.IMAGE_FROM.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppConstants.IMAGE_FROM.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM = mapping;
    }
}
