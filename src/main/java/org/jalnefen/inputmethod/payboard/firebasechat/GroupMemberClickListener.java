/*
 * Dispatches the footer buttons of a group member list to the adapter's GroupMemberAction. Mode 0
 * asks to exit the group and mode 1 to delete it. Any other mode opens a SelectContactGroupDialog
 * built from the current members' hash ids and the adapter's groupId, then hands it the same
 * action.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elrevik.common.models.chat.model.ChatGroupMembers;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactGroupDialog;

import java.util.ArrayList;
import java.util.List;

public final class GroupMemberClickListener implements View.OnClickListener {
    public final int mode;
    public final MemberListAdapter fragment;

    public GroupMemberClickListener(MemberListAdapter memberListAdapter, int mode) {
        this.mode = mode;
        this.fragment = memberListAdapter;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MemberListAdapter memberListAdapter = this.fragment;
        switch (mode) {
            case 0:
                MemberListAdapter.GroupMemberAction action = memberListAdapter.action;
                // With no action registered on the adapter, exit and delete taps do nothing.
                if (action == null) {
                    return;
                }
                action.onExitGroup();
                return;
            case 1:
                MemberListAdapter.GroupMemberAction action2 = memberListAdapter.action;
                if (action2 == null) {
                    return;
                }
                action2.onDeleteGroup();
                return;
            default:
                // Collects every member's hash id in list order; an empty member list gives an
                // empty list, and duplicates are kept.
                ArrayList arrayList = new ArrayList();
                List<ChatGroupMembers> list = memberListAdapter.items;
                for (ChatGroupMembers chatGroupMembers : list) {
                    arrayList.add(chatGroupMembers.getHashId());
                }
                int noSelection = SelectContactGroupDialog.NO_SELECTION;
                SelectContactGroupDialog dialog = org.jalnefen.inputmethod.payboard.utils.merged.c_2.p(arrayList,
                        12, memberListAdapter.groupId);
                // Precondition: the adapter's context is an AppCompatActivity, because the cast is
                // needed to reach its support FragmentManager.
                dialog.show(((AppCompatActivity) memberListAdapter.getContext()).getSupportFragmentManager(), "select contact");
                MemberListAdapter.GroupMemberAction action3 = memberListAdapter.action;
                if (action3 == null) {
                    return;
                }
                // The dialog gets the adapter's action only when one exists; otherwise it is shown
                // without one.
                dialog.memberAction = action3;
                return;
        }
    }
}
