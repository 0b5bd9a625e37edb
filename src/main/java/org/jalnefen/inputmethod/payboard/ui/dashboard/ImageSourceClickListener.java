/*
 * Handles the two choices of the bottom sheet used to pick a community image. The chosen source is
 * passed to the fragment's permission request, then the sheet is dismissed.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrevik.common.utils.AppConstants;

public final class ImageSourceClickListener implements View.OnClickListener {
    // 0 picks the camera, any other value the gallery
    public final int kind;

    public final CreateCommunityFragment fragment;
    /**
     * Dismissed after the request in both branches, so the sheet closes whatever the permission
     * outcome.
     */
    public final BottomSheetDialog dialog;

    public ImageSourceClickListener(CreateCommunityFragment createCommunityFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.fragment = createCommunityFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AppCompatDialog appCompatDialog = this.dialog;
        CreateCommunityFragment createCommunityFragment = this.fragment;
        // Both branches pass the source to the fragment instead of starting anything here, so the
        // permission check is kept in CreateCommunityFragment.
        switch (i) {
            case 0:
                int cameraRequestCode = CreateCommunityFragment.REQUEST_CAMERA;
                createCommunityFragment.requestImagePermissions(AppConstants.IMAGE_FROM.CAMERA);
                appCompatDialog.dismiss();
                return;
            default:
                int galleryRequestCode = CreateCommunityFragment.REQUEST_GALLERY;
                createCommunityFragment.requestImagePermissions(AppConstants.IMAGE_FROM.GALLERY);
                appCompatDialog.dismiss();
                return;
        }
    }
}
