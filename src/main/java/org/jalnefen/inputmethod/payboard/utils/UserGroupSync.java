/*
 * Handles the response to a request for the user's groups. It parses the raw body with Gson and
 * mirrors the CHAT groups into the local chat-group table. Groups are inserted when new and have
 * their basic info updated when already stored. Stored groups missing from the response are
 * deleted. The callback gets onSuccess only after this sync. Every other outcome ends in
 * onFailure, with a 400 error body first passed to the shared error handler.
 */
package org.jalnefen.inputmethod.payboard.utils;


import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.GroupType;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.chat.model.UserGroupListResponse;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatActionCallback;

import app.receiver.ResultCallback2;

public final class UserGroupSync implements retrofit2.Callback {

    public final ResultCallback2 callback;

    public UserGroupSync(ChatActionCallback chatActionCallback) {
        this.callback = chatActionCallback;
    }

    @Override
    public final void onFailure(retrofit2.Call apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.callback.onFailure();
    }

    @Override
    public final void onResponse(retrofit2.Call apiCall, retrofit2.Response response) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // A null body is reported to the caller as a failure.
        Object responseBody = response.body();
        if (responseBody != null) {
            try {
                ArrayList<Long> arrayList = new ArrayList<>();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Intrinsics.checkNotNull(responseBody);
                // The raw OkHttp body is read as a string. It can be read only once.
                UserGroupListResponse body = gson.fromJson(((okhttp3.ResponseBody) responseBody).string(), UserGroupListResponse.class);
                // This checks the status field inside the JSON, not the HTTP code.
                if (body.getHttpStatus() == 200) {
                    // Only CHAT groups are synced. A null list skips the loop, but the delete
                    // below still runs with an empty id list.
                    List<UserGroupData> list = body.getData().getGroupList().get(GroupType.CHAT);
                    if (list != null) {
                        for (UserGroupData group : list) {
                            arrayList.add(group.getId());

                            // Existing groups get only their image URL, subject and description
                            // updated.
                            if (AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().getGroupByXmppId(group.getId()) == null) {
                                AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().insertAllChatGroup(group);
                            } else {
                                AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateBasicInfo(group.getId(), group.getImageUrl(), group.getSubject(), group.getDescription());
                            }
                        }
                    }
                    // This runs after the loop, so that every id from this response is collected
                    // before the stored groups not among them are deleted.
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().deleteGroupByIdsNotIn(arrayList);
                    this.callback.onSuccess();
                } else if (response.errorBody() != null && response.code() == 400) {
                    AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), response);
                    this.callback.onFailure();
                } else {
                    this.callback.onFailure();
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.callback.onFailure();
            }
        } else {
            if (response.errorBody() != null && response.code() == 400) {
                AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), response);
            }
            this.callback.onFailure();
        }
    }


}
