/*
 * Handles the two buttons of the image source bottom sheet: mode 0 asks the invite dialog for
 * camera permissions, any other mode asks for gallery permissions, and both then close the bottom
 * sheet.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrevik.common.utils.AppConstants;

import kotlin.jvm.internal.Intrinsics;
public final class ImageSourceClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final GroupChatInviteDialog dialog;
    public final int mode;

    public ImageSourceClickListener(GroupChatInviteDialog groupChatInviteDialog, BottomSheetDialog bottomSheetDialog, int mode) {
        this.mode = mode;
        this.dialog = groupChatInviteDialog;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AppCompatDialog appCompatDialog = this.bottomSheet;
        GroupChatInviteDialog groupChatInviteDialog = this.dialog;
        switch (mode) {
            case 0: {
                int defaultValue = GroupChatInviteDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(groupChatInviteDialog, "this$0");
                Intrinsics.checkNotNullParameter(appCompatDialog, "$bottomSheetDialog");
                groupChatInviteDialog.requestImagePermissions(AppConstants.IMAGE_FROM.CAMERA);
                // The sheet is dismissed after the request, so the request is made while the sheet
                // is still open.
                appCompatDialog.dismiss();
                return;
            }
            default: {
                int defaultValue = GroupChatInviteDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(groupChatInviteDialog, "this$0");
                Intrinsics.checkNotNullParameter(appCompatDialog, "$bottomSheetDialog");
                groupChatInviteDialog.requestImagePermissions(AppConstants.IMAGE_FROM.GALLERY);
                appCompatDialog.dismiss();
                return;
            }
        }
    }
}
