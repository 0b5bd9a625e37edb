/*
 * Saves an edited group subject or description typed into an edit dialog. On click it trims the
 * text, and if anything remains it copies the group's id, subject, description and image URL from
 * the owning ChatGroupDetailsDialog into an update request. It then overwrites only the edited
 * field, logs an analytics event and hands the request to the owner's updateGroup. The dialog is
 * dismissed whether or not an update was sent.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.elrevik.common.models.chat.model.GroupActionType;
import com.elrevik.common.models.chat.model.UserGroupUpdateRequestDTO;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class GroupEditSaveListener implements View.OnClickListener {
    public final EditText editText;
    public final ChatGroupDetailsDialog owner;
    public final boolean isSubject;
    public final Dialog dialog;

    /**
     * isSubject picks both the field written and the message type sent: true for the subject,
     * false for the description.
     */
    public GroupEditSaveListener(EditText editText, ChatGroupDetailsDialog owner, boolean isSubject, Dialog dialog) {
        this.editText = editText;
        this.owner = owner;
        this.isSubject = isSubject;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = ChatGroupDetailsDialog.NO_FLAGS;
        EditText editText = this.editText;
        // These checks throw if any captured value is null, before the text is read.
        Intrinsics.checkNotNullParameter(editText, "$editText");
        ChatGroupDetailsDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "editText.text");
        // Whitespace-only input, such as three spaces, trims to length 0, so nothing is sent and
        // the dialog just closes.
        boolean hasText = StringsKt.trim((CharSequence) text).length() > 0;
        if (hasText) {
            // Starting from the current values makes the request carry the group as it is, except
            // for the one field replaced below.
            UserGroupUpdateRequestDTO requestDTO = new UserGroupUpdateRequestDTO();
            requestDTO.setId(owner.groupData.getId());
            requestDTO.setSubject(owner.groupData.getSubject());
            requestDTO.setDescription(owner.groupData.getDescription());
            requestDTO.setImageUrl(owner.groupData.getImageUrl());

            boolean isSubject = this.isSubject;
            if (isSubject) {
                requestDTO.setSubject(StringsKt.trim((CharSequence) editText.getText().toString()).toString());
            } else {
                requestDTO.setDescription(StringsKt.trim((CharSequence) editText.getText().toString()).toString());
            }


            if (isSubject) {
                PayBoardIndicApplication.logFirebaseEvent("Group_chat_close_details_edit_subject");
                owner.updateGroup(requestDTO, GroupActionType.GROUP_EDIT_SUBJECT.getMessageType());
            } else {
                PayBoardIndicApplication.logFirebaseEvent("Group_chat_close_details_edit_description");
                owner.updateGroup(requestDTO, GroupActionType.GROUP_EDIT_DESCRIPTION.getMessageType());
            }
        }
        dialog.dismiss();
    }
}
