/*
 * Acts on a KYC status string for a ChatFragment. handleKycStatus hides the header and sends an
 * incomplete, null or unrecognised status to the KYC dialog. For a completed status it either
 * checks a one-to-one contact's stored KYC record before the coin dialog, or opens the member
 * picker for a non-public group. selectionEnabled is passed through unchanged to each of these
 * steps.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KYCUsersEntity;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.KYCStatus;
import com.elrevik.common.models.chat.model.UserGroupData;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatSelectMemberDialog;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
public final class KycStatusHandler {
    public final ChatFragment fragment;
    public final boolean selectionEnabled;

    public KycStatusHandler(ChatFragment chatFragment, boolean z) {
        this.fragment = chatFragment;
        this.selectionEnabled = z;
    }

    /**
     * Example: with status COMPLETED, chatId 0 and a connection whose stored KYC record is true,
     * the coin dialog opens at once. With no record, or a false one, AppUtils.submitKyc is called
     * with a KycCheckCallback holding the same one-item list. A completed status with chatId 0 and
     * no connection, or in a PUBLIC_GROUP chat, does nothing beyond hiding the header.
     */
    public final void handleKycStatus(String str) {
        ChatFragment chatFragment = this.fragment;
        ChatFragmentBinding chatListViews = chatFragment.binding;
        if (chatListViews != null) {
            View relativeLayout = chatListViews.relativeHeader;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
        }
        // Null and INCOMPLETE both lead to the KYC dialog, and so does any status that matches
        // neither constant.
        if (str != null && Intrinsics.areEqual(str, KYCStatus.INCOMPLETE.getStatus())) {
            ChatFragment.showKycDialog(chatFragment);
        } else if (str != null && Intrinsics.areEqual(str, KYCStatus.COMPLETED.getStatus())) {
            long groupId = chatFragment.getViewModel().chatId;
            boolean selectionEnabled = this.selectionEnabled;
            if (groupId == 0L && chatFragment.getViewModel().connectionData != null) {
                ArrayList arrayList = new ArrayList<>();
                ConnectionData connectionData = chatFragment.getViewModel().connectionData;
                if (connectionData != null) {
                    arrayList.add(connectionData);
                    ArrayList<String> userIds = new ArrayList<>();
                    String xmppUserId = ((ConnectionData) arrayList.get(0)).getXmppUserId();
                    userIds.add(xmppUserId);
                    FragmentActivity activity = chatFragment.getActivity();
                    // Without an activity there is no context for the database, so nothing further
                    // happens.
                    if (activity != null) {
                        List<KYCUsersEntity> allKYCUsers = AppDB.getInstance(activity).kycUserDao().getAllKYCUsers(userIds);
                        // Only the first returned record is checked; the query is made with a
                        // one-id list.
                        if (allKYCUsers != null && allKYCUsers.size() != 0) {
                            if (allKYCUsers.get(0).isKYCStatus()) {
                                chatFragment.showCoinDialog(arrayList, selectionEnabled);
                            } else {
                                AppUtils.submitKyc(userIds, new KycCheckCallback(arrayList, chatFragment, selectionEnabled));
                            }
                        } else {
                            AppUtils.submitKyc(userIds, new KycCheckCallback(arrayList, chatFragment, selectionEnabled));
                        }
                    }
                }
            } else if (chatFragment.getViewModel().chatId != 0L && !Intrinsics.areEqual(chatFragment.getViewModel().groupType, "PUBLIC_GROUP")) {
                UserGroupData userGroupData = chatFragment.getViewModel().userGroupData;
                ChatSelectMemberDialog chatSelectMemberDialog;
                // When userGroupData is null, no dialog is built and nothing is shown.
                if (userGroupData != null) {
                    new ChatSelectMemberDialog();
                    chatSelectMemberDialog = new ChatSelectMemberDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("groupData", userGroupData);
                    chatSelectMemberDialog.setArguments(bundle);
                } else {
                    chatSelectMemberDialog = null;
                }
                if (chatSelectMemberDialog != null) {
                    // ChatFragmentPayClicked2 carries the fragment and selectionEnabled into the
                    // dialog as its groupMemberListener, and it is set before show.
                    chatSelectMemberDialog.groupMemberListener = new ChatFragmentPayClicked2(chatFragment, selectionEnabled);
                }
                if (chatSelectMemberDialog != null) {
                    chatSelectMemberDialog.show(chatFragment.getChildFragmentManager(), "show group members");
                }
            }
        } else {
            ChatFragment.showKycDialog(chatFragment);
        }
    }
}
