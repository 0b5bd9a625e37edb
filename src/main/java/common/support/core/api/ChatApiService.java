package common.support.core.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's chat connections, a page at a time (NewChatActivity); the body is a
 * ConnectionsResponse.
 */
public interface ChatApiService {

    @GET("PayBoard/rest/user/chat/connections")
    Call<ResponseBody> getConnections(@Query("page") int page);
}
