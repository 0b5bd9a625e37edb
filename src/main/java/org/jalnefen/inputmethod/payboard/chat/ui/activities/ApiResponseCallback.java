/*
 * Handles Retrofit replies and dialog status events for several screens; kind and the interface
 * method being called together decide what the target is. As a StatusListener, kind 0 passes a
 * post id and a chosen reason to AppUtils.reportAbuse, and other kinds send a community join
 * request. As a Retrofit callback, kind 0 loads a page of community feeds, 1 loads community
 * details, 2 handles the join result, and other kinds load a page of group connections. The join
 * flow chains two instances: the kind 1 dialog callback enqueues a kind 2 callback for the
 * request. Replies are applied by writing straight into public fields and views of the target.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.money91.R;
import com.elrevik.common.models.CommunityJoinLeaveRequest;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.models.chat.model.Community;
import com.elrevik.common.models.chat.model.CommunityType;
import com.elrevik.common.models.chat.model.GroupSocialInfoResponseDTO;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;
import resources.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.CommunityTabFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared callback; {@code kind} selects which screen's request or dialog action is handled.
 */
public final class ApiResponseCallback implements Callback, StatusListener {

    /**
     * The same kind means different targets in the two roles. Kind 0 is a
     * ConfirmMenuItemClickListener in onActive but a FeedsInFriendsFragment in the Retrofit
     * methods. Kind 1 is an ActionClickListener in onActive but the fragment in onResponse.
     */
    public final int kind;
    public final Object target;

    /** The target under the name the report result reads it by (ReportResultCallback: owner.listener). */
    public final Object listener;

    /**
     * Each branch casts target without checking, so pairing a kind with the wrong target type
     * throws ClassCastException when that branch runs.
     */
    public ApiResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = target;
    }

    @Override
    public void onActive() {
        switch (kind) {
            case 0 -> {
                ConfirmMenuItemClickListener listener = (ConfirmMenuItemClickListener) target;
                // The menu listener's target is a ClickActionListener. Its owner is the
                // ChatPresenter, and its extra is the post being reported.
                ChatPresenter chatPresenter = (ChatPresenter) ((ClickActionListener) listener.target).owner;
                chatPresenter.showProgress(true);
                // The reason is looked up by the menu listener's index in the presenter's
                // pendingItems, so that list must still hold the offered reasons. The result goes
                // to a ReportResultCallback wrapping this instance.
                AppUtils.reportAbuse(((FeedLiteModel) ((ClickActionListener) listener.target).extra).getPostId(), ((ReportAbuseReasonsDTO) ((ChatPresenter) ((ClickActionListener) listener.target).owner).pendingItems.get(listener.index)).getEnumName(), AppConstants.ActivitySource.CHANNEL_CONTENT, new ReportResultCallback(this));
            }

            default -> {
                // Here target is the ActionClickListener that opened the join dialog, and the
                // fragment is that listener's own target.
                FeedsInFriendsFragment fragment = (FeedsInFriendsFragment) ((ActionClickListener) target).target;
                int stateFlags = FeedsInFriendsFragment.STATE_FLAGS;
                Call<ResponseBody> joinCall = RetrofitProvider.getClient(fragment.getActivity().getApplicationContext()).create(PayBoardApi.class).joinCommunityGroup(new CommunityJoinLeaveRequest(fragment.communityId));
                fragment.joinBtnProgressBar.setVisibility(View.VISIBLE);
                // The reply goes to a new kind 2 instance aimed at the fragment, which hides the
                // join progress bar again on success, error or failure.
                joinCall.enqueue(new ApiResponseCallback(fragment, 2));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {

        switch (kind) {
            case 0 -> {

                FeedsInFriendsFragment fragment = (FeedsInFriendsFragment) target;
                if (fragment.getActivity() != null) {
                    // Clearing isRequesting lets FeedScrollListener ask for the next page again
                    // after a network failure.
                    fragment.isRequesting = false;
                    fragment.rlProgressBar.setVisibility(View.GONE);
                    fragment.showError(fragment.getString(R.string.something_went_wrong), true);
                }
            }


            case 1 -> {

            }
            // Only the progress bar is hidden, and the join button is left as it was.
            case 2 -> {
                ((FeedsInFriendsFragment) target).joinBtnProgressBar.setVisibility(View.GONE);
            }
            default -> {
                GroupConnectionListActivity activity = (GroupConnectionListActivity) target;

                activity.isLoading = false;
                activity.rlProgressBar.setVisibility(View.GONE);
                activity.showError(ResourceUtils.getString(R.string.oops_something_went_wrong, activity), true);
            }
        }
    }

    @Override
    public void onInactive() {

    }

    @Override
    public void onResponse(Call call, Response response) {

        switch (kind) {
            case 0 -> {

                FeedsInFriendsFragment fragment = (FeedsInFriendsFragment) target;
                if (fragment.getActivity() != null) {

                    // Progress and isRequesting are reset before parsing, so a body that fails to
                    // parse still unblocks later page requests.
                    fragment.rlProgressBar.setVisibility(View.GONE);
                    fragment.isRequesting = false;

                    if (response.body() != null) {

                        try {
                            // The body is a bare JSON array of FeedLiteModel. string() reads the
                            // whole body and consumes it, so it can be read only once.
                            ArrayList<FeedLiteModel> feeds = new ArrayList<>(Arrays.asList(new GsonBuilder().create().fromJson(((ResponseBody) response.body()).string(), FeedLiteModel[].class)));
                            ArrayList<FeedLiteModel> feedItems = ((FeedsInFriendsFragment) target).feedItems;
                            ((FeedsInFriendsFragment) target).feedType = ((FeedsInFriendsFragment) target).feedType + 1;
                            // Drop the loading footer added while the page was requested
                            if (feedItems != null && feedItems.size() > 0 && feedItems.get(feedItems.size() - 1) == null) {
                                // Example: with ten posts and a footer at index 10, size 11 drops
                                // to 10, and notifyItemRemoved(10) reports the footer's old
                                // position.
                                feedItems.remove(feedItems.size() - 1);
                                ((FeedsInFriendsFragment) target).feedAdapter.notifyItemRemoved(feedItems.size());
                            }
                            // An empty page sets hasMore to true, which stops FeedScrollListener,
                            // since it asks for a page only while hasMore is false. updateFeedList
                            // runs in both cases.
                            if (feeds.size() != 0 && feedItems != null)
                                feedItems.addAll(feeds);
                            else ((FeedsInFriendsFragment) target).hasMore = true;
                            ((FeedsInFriendsFragment) target).updateFeedList();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A null body, as for a non-2xx reply, shows the generic error.
                        fragment.showError(fragment.getString(R.string.something_went_wrong), true);
                    }
                }
            }

            case 1 -> {
                // Only a 200 reply with a body is parsed. The community is read from the "data"
                // object and stored on the fragment before the views are updated from it.
                if (response.body() != null && response.code() == 200) {
                    try {

                        JSONObject jsonObject = new JSONObject(((ResponseBody) response.body()).string());
                        if (jsonObject.has("data")) {
                            ((FeedsInFriendsFragment) target).community = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), Community.class);
                            // The join button is only ever shown here, for a non-global community
                            // the user has not joined; this branch never hides it.
                            if (!((FeedsInFriendsFragment) target).community.isGlobal() && !((FeedsInFriendsFragment) target).community.isGroupMember())
                                ((FeedsInFriendsFragment) target).joinCommunityButton.setVisibility(View.VISIBLE);

                            // The create-post button is shown only to members of a PUBLIC group
                            // and is hidden otherwise.
                            if (((FeedsInFriendsFragment) target).community.isGroupMember() && ((FeedsInFriendsFragment) target).community.getGroupType() == CommunityType.PUBLIC)
                                ((FeedsInFriendsFragment) target).createPostFab.setVisibility(View.VISIBLE);
                            else ((FeedsInFriendsFragment) target).createPostFab.setVisibility(View.GONE);

                            if (((FeedsInFriendsFragment) target).getActivity() != null) {
                                // The cast requires the fragment's activity to be a
                                // GenericActivityForFragment. Sharing is turned off when the
                                // community has no deep link.
                                if (((FeedsInFriendsFragment) target).community.getDeepLink() != null)
                                    ((GenericActivityForFragment) ((FeedsInFriendsFragment) target).getActivity()).setupShareButton(((FeedsInFriendsFragment) target).community.getDeepLink(), true);
                                else
                                    ((GenericActivityForFragment) ((FeedsInFriendsFragment) target).getActivity()).setupShareButton(null, false);
                            }
                        }

                    } catch (Exception ignored) {
                    }
                } else if (response.errorBody() != null) {
                    AppUtils.handleErrorResponse(((FeedsInFriendsFragment) target).getActivity(), response);
                }
            }

            case 2 -> {
                FeedsInFriendsFragment fragment = (FeedsInFriendsFragment) target;

                // The progress bar is hidden before the outcome is checked, so it clears on
                // success and error alike.
                fragment.joinBtnProgressBar.setVisibility(View.GONE);
                if (response.body() != null && response.code() == 200) {
                    // On success two static flags of CommunityTabFragment are set, and the join
                    // button gives way to the create-post button.
                    CommunityTabFragment.tabsPrepared = true;
                    CommunityTabFragment.labelsLoaded = true;
                    fragment.joinCommunityButton.setVisibility(View.GONE);
                    fragment.createPostFab.setVisibility(View.VISIBLE);

                } else if (response.errorBody() != null)
                    AppUtils.handleErrorResponse(fragment.getActivity(), response);

            }

            default -> {
                GroupConnectionListActivity activity = (GroupConnectionListActivity) target;
                if (activity != null) {

                    activity.rlProgressBar.setVisibility(View.GONE);
                    // isLoading is cleared for every reply, so later loads are not blocked.
                    activity.isLoading = false;
                    if (response != null && response.body() != null) {
                        if (response.code() == 200) {
                            try {
                                GroupSocialInfoResponseDTO socialInfoResponse = new Gson().fromJson(((ResponseBody) response.body()).string(), GroupSocialInfoResponseDTO.class);
                                if (socialInfoResponse.getGroupSocialInfoDTO() != null) {
                                    // Only a non-empty page is appended and advances pageIndex, so
                                    // pageIndex counts the pages that held connections. An empty
                                    // page ends paging through hasMoreData.
                                    if (socialInfoResponse.getGroupSocialInfoDTO().size() > 0) {
                                        ((GroupConnectionListActivity) target).connections.addAll(socialInfoResponse.getGroupSocialInfoDTO());
                                        ((GroupConnectionListActivity) target).adapter.notifyDataSetChanged();
                                        ((GroupConnectionListActivity) target).pageIndex = ((GroupConnectionListActivity) target).pageIndex + 1;
                                    }
                                    if (socialInfoResponse.getGroupSocialInfoDTO().size() == 0) {
                                        ((GroupConnectionListActivity) target).hasMoreData = false;
                                    }

                                    // Example: if the very first request returns an empty list,
                                    // pageIndex is still 0 and the no-group message is shown. An
                                    // empty later page only stops paging.
                                    if (socialInfoResponse.getGroupSocialInfoDTO().size() == 0 && ((GroupConnectionListActivity) target).pageIndex == 0)
                                        ((GroupConnectionListActivity) target).showError(ResourceUtils.getString(R.string.no_group, ((GroupConnectionListActivity) target)), false);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // An error reply goes to the shared handler and then shows the generic
                        // error. A reply with neither body nor error body shows the same error.
                        AppUtils.handleErrorResponse(activity, response);
                        activity.showError(ResourceUtils.getString(R.string.oops_something_went_wrong, activity), true);
                    } else {
                        activity.showError(ResourceUtils.getString(R.string.oops_something_went_wrong, activity), true);
                    }
                }
            }
        }
    }
}
