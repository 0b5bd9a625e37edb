/*
 * Maps enum ordinals to case numbers for switches over AppConstants.IMAGE_FROM and
 * OneAppWebViewFragment.SITE_TYPE. CAMERA and HTTP map to 1, GALLERY and HTTPS map to 2, and every
 * other constant stays 0.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import com.elrevik.common.utils.AppConstants;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM = new int[AppConstants.IMAGE_FROM.values().length];
    public static final int[] $SwitchMap$org$smc$inputmethod$payboard$ui$one_app$OneAppWebViewFragment$SITE_TYPE;

    static {
        // Each entry is set in its own try block. A constant missing from the enum at run time
        // raises NoSuchFieldError, which leaves only that slot at 0 while the rest are still
        // filled.
        try {
            $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM[AppConstants.IMAGE_FROM.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$utils$AppConstants$IMAGE_FROM[AppConstants.IMAGE_FROM.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$smc$inputmethod$payboard$ui$one_app$OneAppWebViewFragment$SITE_TYPE = new int[OneAppWebViewFragment.SITE_TYPE.values().length];
        try {
            $SwitchMap$org$smc$inputmethod$payboard$ui$one_app$OneAppWebViewFragment$SITE_TYPE[OneAppWebViewFragment.SITE_TYPE.HTTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$smc$inputmethod$payboard$ui$one_app$OneAppWebViewFragment$SITE_TYPE[OneAppWebViewFragment.SITE_TYPE.HTTPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
