/*
 * Handles taps for SelectContactGroupDialog, with the action chosen by the mode passed at
 * construction. Mode 0 closes the selection screen. When the dialog is hosted as a fragment it
 * goes back through the activity; otherwise it dismisses itself. Any other mode acts on the
 * dialog's selectedMembers according to its selectionType. Type 11 opens a GroupChatInviteDialog
 * for a chat group, type 12 posts the members to the server for the dialog's groupId, and any
 * other type does nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.elrevik.common.models.chat.model.AddUserGroupMemeberRequestDTO;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.GroupType;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import network.RetrofitProvider;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import retrofit2.Call;

import app.callbacks.CallbackDispatcher;

public final class ActionClickListener implements View.OnClickListener {
    public final SelectContactGroupDialog dialog;
    /**
     * Only 0 is handled specially, so every other value takes the default branch, not just 1.
     */
    public final int mode;

    public ActionClickListener(SelectContactGroupDialog groupDialog, int i) {
        this.mode = i;
        this.dialog = groupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SelectContactGroupDialog this$0 = this.dialog;
        switch (i) {
            case 0:
                int i2 = SelectContactGroupDialog.NO_SELECTION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // As a fragment the dialog is left through onBackPressed rather than dismiss().
                // When the fragment is no longer attached to an activity, nothing happens.
                if (this$0.isFragment) {
                    ComponentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                }
                this$0.dismiss();
                return;
            default:
                int i3 = SelectContactGroupDialog.NO_SELECTION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int selectionType = this$0.selectionType;
                ArrayList arrayList = this$0.selectedMembers;
                // Each type path reads selectedMembers at tap time, so the members used are the
                // ones selected at the moment of the tap.
                if (selectionType == 11) {
                    PayBoardIndicApplication.logFirebaseEvent("Group_chat_close_select_members");
                    // The invite dialog goes on the parent fragment manager, and this dialog is
                    // dismissed right after. Without a manager the invite step is skipped, but the
                    // dismiss still runs while an activity is attached.
                    FragmentManager parentFragmentManager = this$0.getParentFragmentManager();
                    if (parentFragmentManager != null) {
                        new GroupChatInviteDialog();
                        GroupChatInviteDialog.newInstance(arrayList, GroupType.CHAT).show(parentFragmentManager, "create new group");
                    }
                    if (this$0.getActivity() != null) {
                        this$0.dismiss();
                        return;
                    }
                    return;
                } else if (selectionType == 12) {
                    PayBoardIndicApplication.logFirebaseEvent("Group_chat_close_select_move_members");
                    // Members are turned into their XMPP user ids in selection order. An empty
                    // selection sends an empty id list.
                    ArrayList memberIds = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        memberIds.add(((ConnectionData) it.next()).getXmppUserId());
                    }
                    AddUserGroupMemeberRequestDTO addUserGroupMemeberRequestDTO = new AddUserGroupMemeberRequestDTO();
                    addUserGroupMemeberRequestDTO.setId(this$0.groupId);
                    addUserGroupMemeberRequestDTO.setGroupMembersXAuthIds(memberIds);
                    // The API is created from a Retrofit instance built with the dialog's activity
                    // as its context.
                    Call<ResponseBody> addGroupMembers = RetrofitProvider.getRetrofit(this$0.getActivity()).create(PayBoardApi.class).addGroupMembers(addUserGroupMemeberRequestDTO);
                    // rootLayout is shown before the call is queued, so it is visible while the
                    // request is in flight. CallbackDispatcher in mode 7 receives the result
                    // together with the dialog.
                    SelectContactGroupBinding audioRecordingBinding = this$0.binding;
                    if (audioRecordingBinding != null) {
                        audioRecordingBinding.rootLayout.setVisibility(View.VISIBLE);
                        addGroupMembers.enqueue(new CallbackDispatcher(this$0, 7));
                        return;
                    } else {
                        // With no binding, the call object has already been built but is never
                        // enqueued. The tap then fails with UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
