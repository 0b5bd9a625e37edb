/*
 * Handles taps on an image-source bottom sheet. Kind 0 picks from the camera and any other kind
 * from the gallery, both through OneAppWebViewFragment.pickImage. The sheet is dismissed
 * afterwards.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrevik.common.utils.AppConstants;

public final class ImageSourceClickListener implements View.OnClickListener {

    public final int kind;

    public final OneAppWebViewFragment
    fragment;

    public final BottomSheetDialog dialog;

    public ImageSourceClickListener(OneAppWebViewFragment fragment, BottomSheetDialog bottomSheetDialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = bottomSheetDialog;
    }

    /** The sheet of the page's custom image picker: the action names the fragment that picks. */
    public ImageSourceClickListener(ImagePickerAction pickerAction, BottomSheetDialog bottomSheetDialog, int kind) {
        // Unwraps the action to its fragment so both constructors end in the same state; the
        // action itself is not kept.
        this(pickerAction.fragment, bottomSheetDialog, kind);
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatDialog appCompatDialog = this.dialog;
        OneAppWebViewFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                OneAppWebViewFragment.pickImage(fragment, AppConstants.IMAGE_FROM.CAMERA);
                // The sheet is closed only after pickImage returns, for either kind.
                appCompatDialog.dismiss();
                return;
            default:
                OneAppWebViewFragment.pickImage(fragment, AppConstants.IMAGE_FROM.GALLERY);
                appCompatDialog.dismiss();
                return;
        }
    }
}
