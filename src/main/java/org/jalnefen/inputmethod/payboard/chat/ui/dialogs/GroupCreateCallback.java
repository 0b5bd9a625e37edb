/*
 * Receives Retrofit results for GroupChatInviteDialog, with the handling chosen by the mode given
 * at construction. Mode 0 handles a group-creation response. It hides the progress container,
 * parses the body with Gson into a UserGroupResponse, and on a payload status of 200 may share an
 * invite, then opens the new group chat, dismisses the dialog and finishes its activity. Any other
 * mode reads the body as plain text, strips every double quote and hands the result to
 * submitGroup. On a network failure, a missing body or an exception it calls submitGroup(null)
 * instead.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.chat.model.UserGroupResponse;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MixedVariantBinding;
import app.ui.binding.ProgressBarBinding;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupCreateCallback implements Callback<ResponseBody> {
    /**
     * 0 selects group-creation handling; every other value selects the plain-text path that feeds
     * submitGroup.
     */
    public final int mode;
    public final GroupChatInviteDialog owner;

    public GroupCreateCallback(GroupChatInviteDialog groupChatInviteDialog, int i) {
        this.mode = i;
        this.owner = groupChatInviteDialog;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        int i = this.mode;
        GroupChatInviteDialog this$0 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A failed creation call only hides the progress container. No message is shown
                // and the dialog stays open. A never-set binding throws
                // UninitializedPropertyAccessException.
                MixedVariantBinding mixedVariantBinding = this$0.binding;
                if (mixedVariantBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) ((ProgressBarBinding) mixedVariantBinding.holderView).container).setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                int i2 = GroupChatInviteDialog.DEFAULT_VALUE;
                // In the other mode a failure still reaches submitGroup, passing null, so the
                // dialog's flow continues without a value.
                this$0.submitGroup(null);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int i = this.mode;
        GroupChatInviteDialog this$0 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                MixedVariantBinding mixedVariantBinding = this$0.binding;
                if (mixedVariantBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) ((ProgressBarBinding) mixedVariantBinding.holderView).container).setVisibility(View.GONE);
                ResponseBody errorBody = response.errorBody();
                Object obj = response.body();
                // Retrofit leaves body() null for responses that are not successful. The error is
                // then reported through AppUtils only when an error body exists; otherwise the
                // response is dropped without any message.
                if (obj == null) {
                    if (errorBody != null) {
                        AppUtils.handleErrorResponse(this$0.getActivity(), response);
                    }
                    return;
                }
                try {
                    // string() reads and closes the body, so it can be consumed only once. An
                    // IOException there is swallowed by the empty catch below, leaving the dialog
                    // open with the spinner already hidden.
                    UserGroupResponse userGroupResponse = new Gson().fromJson(((ResponseBody) obj).string(), UserGroupResponse.class);
                    // The status tested is the httpStatus field inside the JSON payload, compared
                    // as a long with 200, not the HTTP status line.
                    if (userGroupResponse.getHttpStatus() == 200L) {
                        PayBoardIndicApplication.logFirebaseEvent("Group_chat_create_sucess");
                        // An invite is shared only when the dialog's getShowInvite() is true. It
                        // uses the new group's id as a string, with Boolean.FALSE as the second
                        // argument.
                        if (this$0.getShowInvite()) {
                            FragmentActivity activity = this$0.getActivity();
                            AppUtils.shareGroupInvite(String.valueOf(userGroupResponse.getData().getId()), Boolean.FALSE, activity);
                        }
                        UserGroupData data = userGroupResponse.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "responseModel.data");
                        // The steps run in order: open the chat, then dismiss the dialog, then
                        // finish the hosting activity. finish() is skipped when the dialog no
                        // longer has an activity.
                        GroupChatInviteDialog.openGroupChat(this$0, data);
                        this$0.dismiss();
                        Activity activity = this$0.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        return;
                    }
                    if (errorBody != null && response.raw().code() == 400) {
                        AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), response);
                    }
                } catch (IOException unused) {
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Object body = response.body();
                if (body == null) {
                    int i2 = GroupChatInviteDialog.DEFAULT_VALUE;
                    this$0.submitGroup(null);
                    return;
                }
                try {
                    // string() consumes and closes the body here too, so the text is read exactly
                    // once.
                    String s = ((ResponseBody) body).string();
                    this$0.getClass();
                    if (s != null) {
                        // Every double quote is removed, not just the outer pair. For example, a
                        // body of "42" (with quotes) reaches submitGroup as 42, and a"b becomes
                        // ab. The false argument keeps the match case-sensitive.
                        this$0.submitGroup(StringsKt.replace(s, "\"", "", false));
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    int i3 = GroupChatInviteDialog.DEFAULT_VALUE;
                    this$0.submitGroup(null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    int i4 = GroupChatInviteDialog.DEFAULT_VALUE;
                    this$0.submitGroup(null);
                    return;
                }
        }
    }
}
