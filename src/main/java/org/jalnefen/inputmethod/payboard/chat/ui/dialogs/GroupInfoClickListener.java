/*
 * Handles taps on the group details dialog according to a mode fixed at construction. Mode 0
 * closes the dialog, 1 and 2 open the edit dialog for the description or the subject, and any
 * other value opens a bottom sheet for picking a new group image from the camera or the gallery.
 * Every mode except 0 acts only when owner.isCurrentUserAdmin is true; for other users the tap
 * does nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.money91.R;

public final class GroupInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatGroupDetailsDialog owner;

    public GroupInfoClickListener(ChatGroupDetailsDialog owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int i = ChatGroupDetailsDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.dismiss();
                return;
            }
            case 1: {
                ChatGroupDetailsDialog owner = this.owner;
                int i_2 = ChatGroupDetailsDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isCurrentUserAdmin) {
                    // The current description is passed with false; the subject case passes the
                    // current subject with true.
                    owner.showEditDialog(owner.groupData.getDescription(), false);
                    return;
                }
                return;
            }
            case 2: {
                ChatGroupDetailsDialog owner = this.owner;
                int i_3 = ChatGroupDetailsDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isCurrentUserAdmin) {
                    owner.showEditDialog(owner.groupData.getSubject(), true);
                    return;
                }
                return;
            }
            default: {
                ChatGroupDetailsDialog owner = this.owner;
                int i_4 = ChatGroupDetailsDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isCurrentUserAdmin) {
                    Context context = owner.getContext();
                    // With no context there is nothing to inflate into, so the tap is ignored.
                    if (context != null) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                        // Inflated with a null parent because the view becomes the sheet's content
                        // below.
                        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_image_from, null);
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_camera);
                        LinearLayout linearLayout_2 = (LinearLayout) inflate.findViewById(R.id.ll_gallery);
                        // Both options share this bottomSheetDialog so the chosen option can close
                        // it; source 0 asks for the camera and 1 for the gallery.
                        linearLayout.setOnClickListener(new ImageSourceSelectListener(this.owner, bottomSheetDialog, 0));
                        linearLayout_2.setOnClickListener(new ImageSourceSelectListener(this.owner, bottomSheetDialog, 1));
                        bottomSheetDialog.setContentView(inflate);
                        bottomSheetDialog.show();
                    }
                }
            }
        }
    }
}
