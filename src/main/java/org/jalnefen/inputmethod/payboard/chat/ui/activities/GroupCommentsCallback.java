/*
 * Handles a response carrying one group comment. The comment is parsed and appended to the
 * activity's comments list, shown through the shared CommentAdapter, and the list is then scrolled
 * to its end by ScrollToBottomTask. isLoading is cleared on both success and failure.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import com.elrevik.common.models.chat.model.GroupCommentsDTO;

import java.io.IOException;
import java.util.ArrayList;

import chat.ui.adapters.CommentAdapter;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupCommentsCallback implements Callback {
    public GroupCommentsCallback(GroupDetailActivity gda) {
        this.activity = gda;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        this.activity.isLoading = false;
        AppUtils.showSomethingWentWrong(this.activity);
    }

    @Override
    public void onResponse(Call call, Response response) {

        // Cleared first, whatever the status, so a later load is not blocked by this request.
        this.activity.isLoading = false;
        if (response != null && response.body() != null) {
            int statusCode = response.raw().code();
            Object body = response.body();
            switch (statusCode) {

                // Only status 200 is handled; any other status that still has a body is ignored
                // without a message.
                case 200:
                    ArrayList<GroupCommentsDTO> list = activity.comments;
                    try {

                        // drop the placeholder entry that has no user
                        if (list.get(0).getUser().getHashId() == null)
                            list.remove(0);

                        // string() reads and consumes the body. A read or parse error ends in the
                        // catch blocks, which leaves the list unchanged apart from a placeholder
                        // that was already removed.
                        GroupCommentsDTO newComment = new com.google.gson.Gson()
                                .fromJson(((ResponseBody) body).string(), GroupCommentsDTO.class);
                        list.add(newComment);
                        // adapter refresh
                        if (activity.commentAdapter != null) {
                            activity.commentAdapter.notifyDataSetChanged();
                        } else {
                            // The adapter is created around the same list object, so later
                            // additions only need notifyDataSetChanged rather than a new adapter.
                            activity.commentAdapter = new CommentAdapter(activity, list);
                            activity.recycler_viewChat.setAdapter(activity.commentAdapter);

                        }
                        // scroll to end
                        activity.handler.postDelayed(new ScrollToBottomTask(this), 300L);
                        break;

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        } else if (response.errorBody() != null) {
            // Reached only when there is no body; the error body is passed on to
            // handleErrorResponse.
            AppUtils.handleErrorResponse(this.activity, response);
        }
    }

    public final GroupDetailActivity activity;
}
