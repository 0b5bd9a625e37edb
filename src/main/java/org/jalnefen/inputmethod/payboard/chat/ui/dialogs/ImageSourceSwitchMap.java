/*
 * Builds, once, a table from IMAGE_FROM ordinals to fixed case numbers: 1 for CAMERA, 2 for
 * GALLERY and 0 for any other constant.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import com.elrevik.common.utils.AppConstants;

public abstract class ImageSourceSwitchMap {
    public static final int[] $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM;

    static {
        int[] mapping = new int[AppConstants.IMAGE_FROM.values().length];
        try {
            mapping[AppConstants.IMAGE_FROM.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[AppConstants.IMAGE_FROM.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM = mapping;
    }
}
