/*
 * Serves ChatGroupDetailsDialog in two roles, with the branch chosen by the type passed in: 0, or
 * any other value. As a StatusListener it forwards a confirmation to the owner's memberAction;
 * other types also check the network and close the dialog. As a Retrofit callback, type 0 parses a
 * refreshed group and redraws the dialog. Other types take an uploaded image URL from the body,
 * send a profile image update through updateGroup and then hide the caption view.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elrevik.common.models.chat.model.GroupActionType;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.chat.model.UserGroupResponse;
import com.elrevik.common.models.chat.model.UserGroupUpdateRequestDTO;

import java.io.IOException;

import okhttp3.ResponseBody;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupInfoCallback implements StatusListener, Callback {
    /**
     * 0 selects the first behaviour in each method; any other value, not only 1, selects the
     * second.
     */
    public final int type;
    public final ChatGroupDetailsDialog owner;

    public GroupInfoCallback(ChatGroupDetailsDialog owner, int i) {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public void onActive() {

        // Type 0 only passes the confirmation on. Other types do nothing without a network,
        // leaving the dialog open; with one, they report exit confirmation if a memberAction is
        // set and then dismiss.
        int i = this.type;
        ChatGroupDetailsDialog owner = this.owner;
        switch (i) {
            default:
                if (AppUtils.isNetworkAvailable(owner.getActivity())) {
                    MemberListAdapter.GroupMemberAction memberAction = owner.memberAction;
                    if (memberAction != null) {
                        memberAction.onExitConfirmed();
                    }
                    owner.dismiss();
                }
                return;
            case 0:
                MemberListAdapter.GroupMemberAction memberAction_2 = owner.memberAction;
                if (memberAction_2 != null) {
                    memberAction_2.onActionConfirmed();
                }
                return;
        }

    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Type 0 ignores the failure; other types only hide the caption view, so a failed upload
        // leaves the group unchanged.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                try {
                    // An unset binding throws inside this try and is swallowed by the catch, so
                    // the view is left as it is.
                    ChatGroupDetailsBinding binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout = binding.captionView;
                    relativeLayout.setVisibility(View.GONE);
                } catch (Exception unused) {
                }
        }
    }

    @Override
    public void onInactive() {
    }

    @Override
    public void onResponse(Call call, Response apiResponse) {

        int i = this.type;
        ChatGroupDetailsDialog owner = this.owner;
        switch (i) {
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                // Retrofit gives a null body for an unsuccessful HTTP status, which skips the
                // update but still hides the caption view below.
                Object obj = apiResponse.body();
                if (obj != null) {
                    try {
                        // ResponseBody.string() consumes the stream, so the body is read once and
                        // kept in owner.tempText.
                        owner.tempText = ((ResponseBody) obj).string();
                        String str = owner.tempText;
                        if (str != null) {
                            // Every double quote is removed, so a body of "img.png" with quotes
                            // becomes img.png, which is then used as the image URL.
                            owner.tempText = StringsKt.replace(str, "\"", "", false);
                            UserGroupUpdateRequestDTO dto = new UserGroupUpdateRequestDTO();
                            dto.setId(owner.groupData.getId());
                            dto.setSubject(owner.groupData.getSubject());
                            dto.setDescription(owner.groupData.getDescription());
                            // Only the image URL comes from the response; subject and description
                            // are copied from the current group so they stay unchanged.
                            dto.setImageUrl(owner.tempText);
                            PayBoardIndicApplication.logFirebaseEvent("Group_chat_close_details_edit_image");
                            owner.updateGroup(dto, GroupActionType.GROUP_EDIT_PROFILE_IMAGE.getMessageType());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException jsonParseException) {
                        jsonParseException.printStackTrace();

                    } catch (IllegalStateException illegalStateException) {
                        illegalStateException.printStackTrace();

                    }
                }
                try {
                    ChatGroupDetailsBinding binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout = binding.captionView;
                    relativeLayout.setVisibility(View.GONE);
                } catch (Exception unused) {
                }
                return;
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                try {
                    Object responseBody2 = apiResponse.body();
                    if (responseBody2 != null) {
                        Gson gson = new Gson();
                        // Malformed JSON raises JsonParseException, which is caught below and
                        // leaves the dialog's data untouched.
                        UserGroupResponse userGroupResponse = gson.fromJson(((ResponseBody) responseBody2).string(), UserGroupResponse.class);
                        // The status field inside the payload decides, not the HTTP code; any
                        // value other than 200 keeps the old group data.
                        if (userGroupResponse.getHttpStatus() == 200) {
                            UserGroupData data = userGroupResponse.getData();
                            Intrinsics.checkNotNullExpressionValue(data, "userGroupResponse.data");
                            ChatGroupDetailsDialog group = owner;
                            // groupData is replaced before setValues so the dialog redraws from
                            // the fresh data.
                            group.groupData = data;
                            group.setValues();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();

                }
                return;
        }
    }
}
