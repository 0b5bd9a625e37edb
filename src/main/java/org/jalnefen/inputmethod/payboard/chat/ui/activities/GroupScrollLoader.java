/*
 * Fetches the next page of group comments as the user scrolls the comment list down. When the
 * trigger is met, it sets isLoading and builds a FetchGroupCommentRequestDTO from groupDetail's id
 * and the current pageIndex. It then enqueues the request with a GroupDetailCallback in mode 2,
 * which takes the comment-page branch. That callback clears isLoading and either advances
 * pageIndex or clears hasMoreComments.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.FetchGroupCommentRequestDTO;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class GroupScrollLoader extends RecyclerView.OnScrollListener
{
    public final GroupDetailActivity activity;

    public GroupScrollLoader(GroupDetailActivity groupdetailactivity)
    {
        activity = groupdetailactivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        super.onScrolled(recyclerview, i, j);
        GroupDetailActivity groupdetailactivity;
        // load the next page once the list is scrolled near its end
        if (j > 0 && activity.hasMoreComments && !activity.isLoading && activity.layoutManager.findLastVisibleItemPosition() >= activity.comments.size() - 3)
        {
            // The trigger needs all of these: dy above zero, more comments expected, no request in
            // flight, and the last visible position within three of the end. With 20 comments,
            // positions 17 to 19 trigger. Without network only the dialog appears and isLoading
            // stays false, so a later scroll tries again.
            if (AppUtils.isNetworkAvailable(activity))
            {
                groupdetailactivity = activity;
                // Set before enqueueing, so further scroll events do not send duplicate requests
                // for the same page.
                groupdetailactivity.isLoading = true;
                FetchGroupCommentRequestDTO dto = new FetchGroupCommentRequestDTO();
                // groupDetail must already have been set by the group details response, because
                // its id is read here.
                dto.setGroupId(activity.groupDetail.getId());
                dto.setPageIndex(activity.pageIndex);
                RetrofitProvider.getClient(PayBoardIndicApplication.getInstance()).create(PayBoardApi.class).fetchGroupComment(dto).enqueue(new GroupDetailCallback(activity, 2));
                return;
            } else
            {
                DialogUtils.getInstance().getClass();
                DialogUtils.showNoInternetDialog(activity);
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i)
    {
        super.onScrollStateChanged(recyclerview, i);
    }
}
