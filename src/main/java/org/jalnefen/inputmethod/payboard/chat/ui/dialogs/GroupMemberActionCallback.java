/*
 * Receives the server's answer to a member action started from ChatGroupDetailsDialog and applies
 * it to one member row. callType picks the action: 0 blocks the member, 1 makes them admin, 2
 * removes them, and any other value unblocks them. Each branch reads the body as a BaseModel and
 * acts only when its status field is 200. It then updates the member, refreshes the row at
 * position in the owner's member adapter and, for blocking and removal, tells the owner's
 * memberAction. Error bodies go to AppUtils.handleErrorResponse, and failed calls are ignored.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;


import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elrevik.common.models.BaseModel;
import com.elrevik.common.models.chat.model.ChatGroupMembers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupMemberActionCallback implements Callback {
    public final int callType;
    public final ChatGroupDetailsDialog owner;
    public final ChatGroupMembers member;
    /**
     * Adapter index of the member's row, used for the notify calls and the memberAction callbacks,
     * so it must match the row the member occupies.
     */
    public final int position;

    public GroupMemberActionCallback(ChatGroupDetailsDialog owner, ChatGroupMembers member, int position, int type) {
        this.callType = type;
        this.owner = owner;
        this.member = member;
        this.position = position;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {

        // Every call type only checks its arguments, so a network failure changes nothing and
        // shows nothing.
        int i = this.callType;
        switch (i) {
            case 3:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {

        int i = this.callType;
        ChatGroupDetailsDialog owner = this.owner;
        ChatGroupMembers member = this.member;
        int position = this.position;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                // Retrofit fills body() for a successful status and errorBody() otherwise, so
                // exactly one of these two is normally present.
                ResponseBody errorBody_2 = apiResponse.errorBody();
                Object responseBody2 = apiResponse.body();
                if (responseBody2 != null) {
                    try {
                        // Bad JSON throws JsonParseException and is printed. A failed body read
                        // throws IOException, which is dropped without output.
                        BaseModel baseModel_2 = new Gson().fromJson(((ResponseBody) responseBody2).string(), BaseModel.class);
                        // The status field inside the JSON decides, so an HTTP 200 reply whose
                        // payload says 403 takes no block action.
                        if (baseModel_2.getHttpStatus() == 200) {
                            if (baseModel_2.getMessage() != null) {
                                // The toast uses the application context, so it can be shown
                                // without relying on the dialog's own context.
                                Toast.makeText(PayBoardIndicApplication.getInstance(), baseModel_2.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // The flag is set before the callback and the row refresh so both see
                            // the member as blocked.
                            member.setBlocked(Boolean.TRUE);
                            MemberListAdapter.GroupMemberAction memberAction = owner.memberAction;
                            // Unlike removal, blocking requires a memberAction: a null one throws
                            // here after the flag has already been set.
                            Intrinsics.checkNotNull(memberAction);
                            memberAction.onMemberBlocked(member, position);
                            owner.getMemberAdapter().notifyItemChanged(position);
                        } else if (errorBody_2 != null) {
                            int code = apiResponse.code();
                            if (code == 400) {
                                // Only code 400 is passed on in this inner branch.
                                AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), apiResponse);
                            }
                        }
                    } catch (IOException unused) {
                    } catch (JsonParseException e_0) {
                        e_0.printStackTrace();
                    } catch (IllegalStateException e_1) {
                        e_1.printStackTrace();
                    }
                }
                else if (errorBody_2 != null) {
                    // With no body but an error body, any status code goes to handleErrorResponse,
                    // here with the dialog's own context.
                    AppUtils.handleErrorResponse(owner.getContext(), apiResponse);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                ResponseBody errorBody_3 = apiResponse.errorBody();
                Object responseBody_3 = apiResponse.body();
                if (responseBody_3 != null) {
                    try {
                        BaseModel baseModel_3 = new Gson().fromJson(((ResponseBody) responseBody_3).string(), BaseModel.class);
                        if (baseModel_3.getHttpStatus() == 200) {
                            if (baseModel_3.getMessage() != null) {
                                Toast.makeText(PayBoardIndicApplication.getInstance(), baseModel_3.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Admin promotion only changes the member and redraws its row;
                            // memberAction is not told.
                            member.setAdmin(true);
                            owner.getMemberAdapter().notifyItemChanged(position);
                        } else if (errorBody_3 != null) {
                            int code_3 = apiResponse.code();
                            if (code_3 == 400) {
                                AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), apiResponse);
                            }
                        }
                    } catch (IOException unused) {
                    } catch (JsonParseException e_2) {
                        e_2.printStackTrace();
                    } catch (IllegalStateException e_3) {
                        e_3.printStackTrace();
                    }
                }
                else if (errorBody_3 != null) {
                    AppUtils.handleErrorResponse(owner.getContext(), apiResponse);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                ResponseBody errorBody = apiResponse.errorBody();
                Object responseBody = apiResponse.body();
                if (responseBody != null) {
                    try {
                        BaseModel baseModel = new Gson().fromJson(((ResponseBody) responseBody).string(), BaseModel.class);
                        if (baseModel.getHttpStatus() == 200) {
                            // The member leaves groupData's list before notifyItemRemoved, since
                            // RecyclerView expects the data to change before it is notified;
                            // remove finds the member by equals.
                            owner.groupData.getGroupMembers().remove(member);
                            owner.getMemberAdapter().notifyItemRemoved(position);
                            MemberListAdapter.GroupMemberAction memberAction_2 = owner.memberAction;
                            // memberAction is optional here, so removal completes without one.
                            if (memberAction_2 != null) {
                                memberAction_2.onMemberRemoved(member, position);
                            }
                        } else if (errorBody != null) {
                            int code_2 = apiResponse.code();
                            if (code_2 == 400) {
                                AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), apiResponse);
                            }
                        }
                    } catch (IOException unused) {
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e_4) {
                        e_4.printStackTrace();
                    }
                }
                else if (errorBody != null) {
                    AppUtils.handleErrorResponse(owner.getContext(), apiResponse);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                ResponseBody errorBody_4 = apiResponse.errorBody();
                Object responseBody_4 = apiResponse.body();
                if (responseBody_4 != null) {
                    try {
                        BaseModel baseModel_4 = new Gson().fromJson(((ResponseBody) responseBody_4).string(), BaseModel.class);
                        if (baseModel_4.getHttpStatus() == 200) {
                            if (baseModel_4.getMessage() != null) {
                                Toast.makeText(PayBoardIndicApplication.getInstance(), baseModel_4.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Unblocking mirrors case 0 with Boolean.FALSE, but does not call
                            // memberAction and needs none.
                            member.setBlocked(Boolean.FALSE);
                            owner.getMemberAdapter().notifyItemChanged(position);
                        } else if (errorBody_4 != null) {
                            int code_4 = apiResponse.code();
                            if (code_4 == 400) {
                                AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), apiResponse);
                            }
                        }
                    } catch (IOException unused) {
                    } catch (JsonParseException e_5) {
                        e_5.printStackTrace();
                    } catch (IllegalStateException e_6) {
                        e_6.printStackTrace();
                    }
                }
                else if (errorBody_4 != null) {
                    AppUtils.handleErrorResponse(owner.getContext(), apiResponse);
                }
                break;
        }
    }
}
