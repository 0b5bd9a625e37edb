/*
 * Lookup table that turns an IMAGE_FROM value's ordinal into a case number: CAMERA maps to 1,
 * GALLERY to 2, and any other constant stays 0.
 */
package org.jalnefen.inputmethod.payboard.ui;

import com.elrevik.common.utils.AppConstants;

public abstract class ImageSourceSwitchMap {
    // Maps each IMAGE_FROM constant to its switch case index
    public static final int[] $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM = new int[AppConstants.IMAGE_FROM.values().length];

    static {
        // Each slot is filled under its own guard, so a missing constant leaves only its slot at
        // 0.
        try {
            $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM[AppConstants.IMAGE_FROM.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM[AppConstants.IMAGE_FROM.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
