package org.jalnefen.inputmethod.payboard.generic.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The chat invite list's requests (InviteFriendConnectionList), a page at a time. */
public interface ApiInterface {

    /** The user's chat connections. */
    @GET("PayBoard/rest/user/chat/connections")
    Call<ResponseBody> getContactList(@Query("page") int page);

    /** The app's users the user may invite to chat. */
    @GET("PayBoard/rest/user/chat/whomToInvite")
    Call<ResponseBody> getWhomToInviteList(@Query("page") int page);
}
