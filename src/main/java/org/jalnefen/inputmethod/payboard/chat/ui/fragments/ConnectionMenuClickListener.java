/*
 * Handles clicks on two connection-menu entries of PaySearchFragment in one class, choosing the
 * behaviour by the id passed to the constructor. Id 0 logs connection_menu_new_group_clicked and
 * shows the result of c_2.p called with an empty list, 11 and 0L. Any other id logs
 * group_chat_invite_dialog and shows a GroupChatInviteDialog for an empty list and the CHAT group
 * type. Both dialogs are shown on the fragment's parent fragment manager.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elrevik.common.models.chat.model.GroupType;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.GroupChatInviteDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactGroupDialog;

public final class ConnectionMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes to the first dialog, and every other value goes to the
     * invite dialog.
     */
    public final int $r8$classId;
    public final PaySearchFragment fragment;

    public ConnectionMenuClickListener(PaySearchFragment fragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        FragmentManager parentFragmentManager;
        PaySearchFragment paySearchFragment = this.fragment;
        switch (this.$r8$classId) {
            case 0:
                int i = PaySearchFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(paySearchFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("connection_menu_new_group_clicked");
                parentFragmentManager = paySearchFragment.getParentFragmentManager();
                int dialogInit = SelectContactGroupDialog.$r8$clinit;
                // Shown with an empty tag, unlike the invite dialog, which uses create new group.
                org.jalnefen.inputmethod.payboard.utils.merged.c_2.p(new ArrayList<>(), 11, 0L)
                        .show(parentFragmentManager, "");
                return;
            default:
                int i2 = PaySearchFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(paySearchFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("group_chat_invite_dialog");
                parentFragmentManager = paySearchFragment.getParentFragmentManager();
                // This instance is discarded; the dialog that is shown comes from the static
                // newInstance call below.
                new GroupChatInviteDialog();
                GroupChatInviteDialog.newInstance(new ArrayList<>(), GroupType.CHAT).show(parentFragmentManager, "create new group");
                return;
        }
    }
}
