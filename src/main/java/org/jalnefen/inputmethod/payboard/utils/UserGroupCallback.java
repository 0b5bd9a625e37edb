/*
 * Retrofit callback that reads a user-group reply by hand. It takes the raw OkHttp ResponseBody,
 * decodes it with Gson into a UserGroupResponse, and passes the data to the listener only when the
 * decoded httpStatus is 200. Mode 0 reports network, read, parse and status failures to the
 * listener as null, but a null response or body produces no call. Any other mode reports only
 * successes. On success it also inserts the group into the local AppDB chat-group table when no
 * group with that id is stored yet.
 */
package org.jalnefen.inputmethod.payboard.utils;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.UserGroupResponse;

import java.io.IOException;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class UserGroupCallback implements retrofit2.Callback {
    /**
     * The value 0 selects the null-reporting behaviour; every other value takes the default
     * branches.
     */
    public final int mode;
    public final app.receiver.UserGroupDataListener listener;

    public UserGroupCallback(app.receiver.UserGroupDataListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable t) {
        // Only mode 0 tells the listener about a failed call; other modes ignore the failure.
        switch (mode) {
            case 0:
                listener.onUserGroupReceived(null);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (mode) {
            case 0:
                if (response != null) {
                    // Retrofit leaves body() null for a reply outside 2xx, and then no listener
                    // call is made in either mode.
                    Object body = response.body();
                    if (body != null) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // OkHttp's string() reads the whole body in one go, can be consumed
                            // only once and may throw IOException.
                            String string = ((okhttp3.ResponseBody) body).string();
                            String json = string;
                            // Gson returns null for an empty body, which the status check treats
                            // as a failure.
                            UserGroupResponse userGroupResponse = new com.google.gson.Gson().fromJson(json, UserGroupResponse.class);
                            // A missing reply or a status other than 200 is reported as null.
                            if (userGroupResponse != null && userGroupResponse.getHttpStatus() == 200) {
                                listener.onUserGroupReceived(userGroupResponse.getData());
                            } else {
                                listener.onUserGroupReceived(null);
                            }
                        } catch (IOException | com.google.gson.JsonParseException exception) {
                            // In mode 0 a read or parse failure is reported as null.
                            exception.printStackTrace();
                            listener.onUserGroupReceived(null);
                        }
                    }
                }
                break;
            default:
                if (response != null) {
                    Object body = response.body();
                    if (body != null) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            String string = ((okhttp3.ResponseBody) body).string();
                            String json = string;
                            UserGroupResponse userGroupResponse = new com.google.gson.Gson().fromJson(json, UserGroupResponse.class);
                            // A non-200 status in this mode produces no listener call and no
                            // database write.
                            if (userGroupResponse != null && userGroupResponse.getHttpStatus() == 200) {
                                // The listener is called before the database step, so it runs even
                                // if the lookup or insert below then throws.
                                listener.onUserGroupReceived(userGroupResponse.getData());
                                // The lookup uses getData().getId(), and the insert happens only
                                // when that lookup is null, so a repeated reply for the same group
                                // adds no second row.
                                if (AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().getGroupByXmppId(userGroupResponse.getData().getId()) == null) {
                                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().insertAllChatGroup(userGroupResponse.getData());
                                }
                            }
                        } catch (IOException | com.google.gson.JsonParseException exception) {
                            // In other modes a read or parse failure is only logged.
                            exception.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
