/*
 * Gson turns the raw body into a UserGroupListResponse. Only the CHAT list of its group map is
 * used: each group is inserted when its id is not found locally, and otherwise has its image,
 * subject and description updated. Rows whose ids were not in the response are then deleted. The
 * two constructors each set exactly one target fragment, which decides what gets refreshed.
 * Network failures, non-200 statuses and exceptions leave both the database and the UI untouched,
 * apart from the 400 error handling.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.GroupType;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.chat.model.UserGroupListResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Syncs the server's chat group list into the local database, then refreshes the screen that asked:
 * the chat list (ChatListFragment.refreshList) or the pay tab's group cards (PayFragment.refreshPayGroups).
 */
public final class GroupListCallback implements Callback<ResponseBody> {
    /**
     * Set only by the first constructor; when non-null, it takes priority over payFragment.
     */
    public final ChatListFragment fragment;
    /**
     * Set only by the second constructor.
     */
    public final PayFragment payFragment;

    @Override
    public final void onFailure(Call<ResponseBody> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
    }

    public GroupListCallback(ChatListFragment chatListFragment) {
        this.fragment = chatListFragment;
        this.payFragment = null;
    }

    public GroupListCallback(PayFragment payFragment) {
        this.fragment = null;
        this.payFragment = payFragment;
    }

    @Override
    public final void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        UserGroupListResponse user;
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        ChatListFragment chatListFragment = this.fragment;
        // Retrofit returns a null body for non-2xx responses, so those end here without any
        // handling.
        Object body = apiResponse.body();
        if (body != null) {
            try {
                // Gathers the ids of every CHAT group in this response; the prune step keeps only
                // these.
                List<Long> graph = new ArrayList();
                Intrinsics.checkNotNull(body);
                // `string()` consumes the body stream, so the body can be read only once.
                user = new Gson().fromJson(((ResponseBody) body).string(), UserGroupListResponse.class);
                if (user.getHttpStatus() == 200) {
                    // A missing CHAT entry leaves `graph` empty, and that empty list is still
                    // passed to the prune step.
                    List<UserGroupData> chat = (List) user.getData().getGroupList().get(GroupType.CHAT);
                    if (chat != null) {
                        for (UserGroupData group : chat) {
                            graph.add(group.getId());
                            // Upsert by id: existing rows get only the four basic fields
                            // rewritten, so other locally stored columns are kept.
                            if (AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().getGroupByXmppId(group.getId()) == null) {
                                AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().insertAllChatGroup(group);
                            } else {
                                AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateBasicInfo(group.getId(), group.getImageUrl(), group.getSubject(), group.getDescription());
                            }
                        }
                    }
                    // Drop local groups that the server no longer lists
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().deleteGroupByIdsNotIn(graph);
                    // The pay fragment is refreshed only while it still has an activity, which
                    // avoids updating a detached fragment.
                    if (chatListFragment != null) {
                        chatListFragment.refreshList();
                    } else if (payFragment != null && payFragment.getActivity() != null) {
                        PayFragment.refreshPayGroups(payFragment);
                    }
                } else if (apiResponse.errorBody() != null && apiResponse.raw().code() == 400) {
                    AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), apiResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
