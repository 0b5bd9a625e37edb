/*
 * Handles the results of group chat service calls for a ChatFragment, reading the Retrofit body as
 * JSON text and choosing the handling by kind. Kind 0 parses a UserGroupResponse. On status 200
 * with data, it stores the group type, sets auto-scroll and the loading state by group type, binds
 * the header, and loads the members into the mention lists and a global phone-to-name map. It then
 * refreshes both adapters and passes the latest message to notifyMessage. Any other kind parses a
 * BaseModel and, on status 200, shows its message and leaves the group. A status 400 with an error
 * body goes to the shared error handler, and failed calls are ignored.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.elrevik.common.models.BaseModel;
import com.elrevik.common.models.chat.model.ChatGroupMembers;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.chat.model.UserGroupResponse;
import com.elrevik.common.utils.UserPrefs;

import session.AppSession;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.AnalyticsEvents;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.MentionPatterns;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Callback to handle group chat service responses.
 */
public final class ChatGroupCallback implements Callback {
    /**
     * 0 selects group-detail handling; any other value selects handling of the leave-group
     * response.
     */
    public final int kind;
    public final ChatFragment chatFragment;

    public ChatGroupCallback(ChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Failures are ignored.
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {

        switch (kind) {
            case 0:

            // Kind 0 acts only on a non-null body; Retrofit gives a null body for unsuccessful
            // responses, so those end here without any effect.
            Object responseBody = apiResponse.body();

            if (responseBody != null) {

                try {
                    Gson gson = new Gson();
                    Class cls = UserGroupResponse.class;
                    // ResponseBody.string() reads the whole stream and closes it, so the body can
                    // be read only once.
                    Object response = gson.fromJson(
                            ((ResponseBody) responseBody).string(),
                            cls
                    );

                    UserGroupResponse groupResponse = (UserGroupResponse) response;

                    // The status checked is the one inside the parsed JSON, not the HTTP code of
                    // the response.
                    if (groupResponse.getHttpStatus() == 200L) {
                        UserGroupData data = groupResponse.getData();
                        if (data != null) {
                            int groupDetailRequestCode = ChatFragment.INITIAL_STATE;
                            chatFragment.getViewModel().groupType = data.getGroupType();

                            // For a public group the member list is replaced by an empty list, so
                            // the mention lists and the name map below receive no members.
                            // setLoadingState follows whether the user is a member.
                            if ("PUBLIC_GROUP".equals(data.getGroupType())) {
                                data.setGroupMembers(new ArrayList<>());
                                if (chatFragment.messageAdapter != null) {
                                    chatFragment.messageAdapter.autoScroll = true;
                                    chatFragment.messageAdapter.notifyDataSetChanged();
                                }

                                chatFragment.setLoadingState(data.isGroupMember());

                                Context context = chatFragment.getContext();
                                DatabaseReference childListener = chatFragment.getViewModel().childListener;
                                if (context != null) {
                                    UserPrefs.getInstance();
                                    // Message retention days are read from the shared preference
                                    // file, defaulting to 7 when the key is unset.
                                    AppSession.daysMessageKeep = context
                                            .getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                                            .getInt("DAYS_MESSAGE_KEEP", 7);
                                    // The listener held in AppSession is detached from the
                                    // previously stored reference before both are replaced, so the
                                    // old reference stops notifying it once the new pair is
                                    // registered.
                                    if (AppSession.channelType != null && AppSession.analyticsEvents != null) {
                                        AppSession.channelType.removeEventListener((ChildEventListener) AppSession.analyticsEvents);
                                    }
                                    AppSession.channelType = childListener;
                                    AppSession.analyticsEvents = new AnalyticsEvents(1);
                                    childListener.addChildEventListener(AppSession.analyticsEvents);
                                }

                            } else {
                                // Non-public groups call setLoadingState with true whatever the
                                // membership, and turn auto-scroll off.
                                chatFragment.setLoadingState(true);
                                if (chatFragment.messageAdapter != null) {
                                    chatFragment.messageAdapter.autoScroll = false;
                                    chatFragment.messageAdapter.notifyDataSetChanged();
                                }
                            }
                            ChatFragment.bindGroupHeader(chatFragment, data);

                            chatFragment.mentionUsers.addAll(data.getGroupMembers());

                            MentionPatterns.pendingItems.addAll(data.getGroupMembers());

                            List finalChatGroupMembers = data.getGroupMembers();


                            ListIterator iterator1 = finalChatGroupMembers.listIterator();

                            while (iterator1.hasNext()) {
                                ChatGroupMembers chatGroupMembers = (ChatGroupMembers) iterator1.next();

                                // A member without a name is labeled by phone number, both in the
                                // shared member objects and in the map.
                                if (chatGroupMembers.getName() == null) {
                                    chatGroupMembers.setName(chatGroupMembers.getPhoneNumber());
                                }

                                HashMap item = PayBoardIndicApplication.userGroupMembers;

                                // The map is keyed by phone number, so a repeated number keeps the
                                // name from its last occurrence; entries put there earlier are not
                                // removed.
                                item.put(chatGroupMembers.getPhoneNumber(),
                                        chatGroupMembers.getName());
                            }

                            if (chatFragment.mentionListAdapter != null) {
                                chatFragment.mentionListAdapter.updateContactNames(chatFragment.getViewModel().extras);
                            }

                            if (chatFragment.mentionListAdapter != null) {
                                chatFragment.mentionListAdapter.notifyDataSetChanged();
                            }

                            if (chatFragment.messageAdapter != null) {
                                chatFragment.messageAdapter.notifyDataSetChanged();
                            }

                            // Only the last message in the view model's list is passed to
                            // notifyMessage, and only when the list is non-empty and the fragment
                            // is attached to an activity.
                            if (chatFragment.getViewModel().messages.size() > 0) {

                                FragmentActivity activity = chatFragment.getActivity();
                                if (activity != null) {
                                    chatFragment.getViewModel().notifyMessage(
                                            activity,
                                            chatFragment.getViewModel().messages.get(
                                                    chatFragment.getViewModel().messages.size() - 1
                                            )
                                    );
                                }
                            }
                        }

                    } else if (apiResponse.errorBody() != null && apiResponse.raw().code() == 400) {

                        AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), apiResponse);

                    }

                } catch (Exception exception1) {

                    exception1.printStackTrace();

                }
            }
            return;

            default:

                BaseModel baseModel;

                okhttp3.Response rawResponse = apiResponse.raw();

                ResponseBody errorBody = apiResponse.errorBody();

                Object body = apiResponse.body();

                if (body != null) {

                    try {

                        Gson gson = new Gson();

                        Class cls1 = BaseModel.class;

                        Object response = gson.fromJson(

                            ((ResponseBody) body).string(),

                            cls1
                        );


                        baseModel = (BaseModel) response;

                        // leaveGroup runs for a 200 status with or without a message, but when a
                        // message exists and the fragment has no activity, the early return skips
                        // leaveGroup as well.
                        if (baseModel.getHttpStatus() == 200L) {
                            if (baseModel.getMessage() != null) {

                                FragmentActivity activity = chatFragment.getActivity();
                                if (activity == null) {
                                    return;
                                }

                                String msg = baseModel.getMessage();

                                Toast.makeText(

                                    chatFragment.getActivity(),

                                    msg,

                                    Toast.LENGTH_SHORT
                                ).show();

                            }

                            ChatFragment.leaveGroup(chatFragment);


                        } else if (errorBody != null) {

                            if (rawResponse.code() == 400)
                                AppUtils.handleErrorResponse(

                                    PayBoardIndicApplication.getInstance(),

                                    apiResponse

                                );

                        }

                    } catch (IOException ioexception) {

                    }

                } else if (errorBody != null) {

                    // With no body, a 400 response with an error body is passed to the shared
                    // handler; other codes are ignored.
                    if (rawResponse.code() == 400)
                        AppUtils.handleErrorResponse(

                            PayBoardIndicApplication.getInstance(),

                            apiResponse

                        );

                }

                break;

        }

    }
}
