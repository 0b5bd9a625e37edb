/*
 * Maps each AppConstants.IMAGE_FROM ordinal to a case number for switch statements: CAMERA gives
 * 1, GALLERY gives 2, and any other constant stays 0.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import com.elrevik.common.utils.AppConstants;

public abstract class ImageSourceSwitchMap {
    public static final int[] $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM;

    static {
        int[] iArr = new int[AppConstants.IMAGE_FROM.values().length];
        // A NoSuchFieldError, raised if the enum lacks that constant at run time, is ignored and
        // leaves that slot at 0.
        try {
            iArr[AppConstants.IMAGE_FROM.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AppConstants.IMAGE_FROM.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM = iArr;
    }
}
