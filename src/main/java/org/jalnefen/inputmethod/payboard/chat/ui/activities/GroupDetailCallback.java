/*
 * Receives the three kinds of network result for the group detail screen and writes them into
 * shared fields of GroupDetailActivity. The group details response fills groupDetail, which
 * GroupScrollLoader and ProductPriceBinder later read. The pre-order response opens a web page for
 * the new pre-order id. The comment-page response appends to comments and advances pageIndex. The
 * detail and comment paths clear isLoading on both failure and response, so the scroll loader can
 * send its next request.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;
import com.elrevik.common.models.chat.model.GroupCommentsResponseDTO;
import com.elrevik.common.models.chat.model.GroupDetailDTO;
import com.elrevik.common.models.chat.model.PreOrderResponseDTO;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// mode 0: group details, mode 1: pre-order, any other mode: next page of comments
public final class GroupDetailCallback implements Callback
{
    /**
     * mode is fixed for the life of the instance. GroupScrollLoader passes 2, which falls into the
     * default comment-page branch.
     */
    public GroupDetailCallback(GroupDetailActivity groupdetailactivity, int i)
    {
        mode = i;
        activity = groupdetailactivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable)
    {
        switch (mode)
        {
        // A failed detail load shows only the error layout; the parent content and the progress
        // bar are hidden.
        case 0:
            activity.isLoading = false;
            activity.rlProgressBar.setVisibility(View.GONE);
            activity.rlError.setVisibility(View.VISIBLE);
            activity.rlParent.setVisibility(View.GONE);
            return;
        // A failed pre-order reports through showSomethingWentWrong and hides the progress bar;
        // isLoading is left as it is.
        case 1:
            AppUtils.showSomethingWentWrong(activity);
            activity.rlProgressBar.setVisibility(View.GONE);
            return;
        // A failed page fetch clears isLoading without changing pageIndex, so the next qualifying
        // scroll requests the same page again.
        default:
            activity.isLoading = false;
            AppUtils.showSomethingWentWrong(activity);
            return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        switch (mode)
        {
        case 0:
            activity.rlProgressBar.setVisibility(View.GONE);
            activity.isLoading = false;
            if (response != null)
            {
                Object body = response.body();
                if (body != null)
                {
                    // Only status 200 is parsed; any other code with a body falls through to the
                    // error layout below.
                    if (response.raw().code() == 200)
                    {
                        try
                        {
                            // The layouts are switched before parsing. If reading or parsing the
                            // body throws, the parent stays visible and groupDetail keeps its
                            // previous value.
                            activity.rlError.setVisibility(View.GONE);
                            activity.rlParent.setVisibility(View.VISIBLE);
                            GroupDetailDTO dto = new com.google.gson.Gson().fromJson(((ResponseBody) body).string(), GroupDetailDTO.class);
                            GroupDetailActivity.bindGroupDetail(activity, dto);
                            // Assigned after binding; from here on, scroll paging reads the group
                            // id from it and price binding reads the product data from it.
                            activity.groupDetail = dto;
                            return;
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            return;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            return;
                        }
                    }
                    activity.rlProgressBar.setVisibility(View.GONE);
                    activity.rlError.setVisibility(View.VISIBLE);
                    activity.rlParent.setVisibility(View.GONE);
                    return;
                }
            }
            // Reached when there is no body. The error layout replaces the content in both
            // branches; an error body is also passed to handleErrorResponse.
            if (response.errorBody() != null)
            {
                AppUtils.handleErrorResponse(activity, response);
                activity.rlError.setVisibility(View.VISIBLE);
                activity.rlParent.setVisibility(View.GONE);
            } else
            {
                activity.rlError.setVisibility(View.VISIBLE);
                activity.rlParent.setVisibility(View.GONE);
            }
            return;
        case 1:
            if (response != null)
            {
                Object body = response.body();
                if (body != null)
                {
                    // On 200 with a non-null dto, getPreOrderId is put into the %s of the URL and
                    // the page is opened. A null dto or any other code does nothing further.
                    if (response.raw().code() == 200)
                    {
                        try
                        {
                            PreOrderResponseDTO dto = new com.google.gson.Gson().fromJson(((ResponseBody) body).string(), PreOrderResponseDTO.class);
                            if (dto != null)
                            {
                                GroupDetailActivity.openWebPage(activity, String.format("https://www.shop.example/#/preOrderDetails/%s", dto.getPreOrderId()));
                            }
                            return;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
            }
            // In this mode the progress bar is hidden here only when an error body came back.
            if (response.errorBody() != null)
            {
                AppUtils.handleErrorResponse(activity, response);
                activity.rlProgressBar.setVisibility(View.GONE);
            }
            return;
        default:
            activity.isLoading = false;
            if (response != null)
            {
                Object body = response.body();
                if (body != null)
                {
                    // A non-empty page is appended, the adapter is refreshed and pageIndex
                    // advances. An empty page sets hasMoreComments to false, which stops
                    // GroupScrollLoader from asking for more. Example: pageIndex 2 with 10
                    // comments returned grows comments by 10 and makes pageIndex 3.
                    if (response.raw().code() == 200)
                    {
                        try
                        {
                            GroupCommentsResponseDTO dto = new com.google.gson.Gson().fromJson(((ResponseBody) body).string(), GroupCommentsResponseDTO.class);
                            if (dto.getGroupSocialInfoDTO().size() > 0)
                            {
                                activity.comments.addAll(dto.getGroupSocialInfoDTO());
                                // commentAdapter must already exist here; unlike
                                // GroupCommentsCallback, this path does not create it.
                                activity.commentAdapter.notifyDataSetChanged();
                                activity.pageIndex++;
                            }
                            if (dto.getGroupSocialInfoDTO().size() == 0)
                            {
                                activity.hasMoreComments = false;
                            }
                            return;
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            return;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
            }
            if (response.errorBody() != null)
            {
                AppUtils.handleErrorResponse(activity, response);
            }
            return;
        }
    }

    public final int mode;
    public final GroupDetailActivity activity;
}
