/*
 * Handles a choice in the image source bottom sheet opened from the group details dialog. Source 0
 * asks the owner to request permissions for the camera, and any other value asks for the gallery.
 * In both cases the sheet is dismissed right after the request, so one tap both starts the request
 * and closes the sheet.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrevik.common.utils.AppConstants;

public final class ImageSourceSelectListener implements View.OnClickListener {
    public final int source;
    public final ChatGroupDetailsDialog owner;
    public final BottomSheetDialog bottomSheetDialog;

    public ImageSourceSelectListener(ChatGroupDetailsDialog owner, BottomSheetDialog bottomSheetDialog, int i) {
        this.source = i;
        this.owner = owner;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog bottomSheetDialog;
        int source = this.source;

        ChatGroupDetailsDialog owner = this.owner;
        switch (source) {
            case 0:
                int i = ChatGroupDetailsDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                bottomSheetDialog = this.bottomSheetDialog;
                // Throws if the sheet reference is null, before any permission request is made.
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                owner.requestImagePermissions(AppConstants.IMAGE_FROM.CAMERA);
                bottomSheetDialog.dismiss();
                return;
            // Any value other than 0, not only 1, picks the gallery.
            default:
                int i_2 = ChatGroupDetailsDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                owner.requestImagePermissions(AppConstants.IMAGE_FROM.GALLERY);
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
