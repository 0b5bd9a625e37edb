/*
 * Handles a tap on one option of the image-source bottom sheet. Type 0 asks the edit-profile
 * fragment to request camera image permissions, and any other type asks for gallery permissions.
 * In both cases the sheet is dismissed after the request starts, so it does not stay on screen
 * during the permission flow.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrevik.common.utils.AppConstants;

public final class ImageSourceClickListener implements View.OnClickListener {
    public final int sourceType;
    public final EditProfileFragment fragment;
    public final BottomSheetDialog dialog;

    public ImageSourceClickListener(EditProfileFragment editProfileFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.sourceType = i;
        this.fragment = editProfileFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.sourceType;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        EditProfileFragment editProfileFragment = this.fragment;
        switch (i) {
            case 0:
                EditProfileFragment.requestImagePermissions(editProfileFragment, AppConstants.IMAGE_FROM.CAMERA);
                bottomSheetDialog.dismiss();
                return;
            default:
                EditProfileFragment.requestImagePermissions(editProfileFragment, AppConstants.IMAGE_FROM.GALLERY);
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
