/*
 * Carries out a community action when a status callback fires, with kind choosing which fragment
 * and payload types are expected. For join and leave, onActive sends the request through a newly
 * created PayBoardApi and hands the outcome to a DashboardResultCallback of the same kind, while
 * onInactive only redraws the community list. For a created community, onActive closes the screen.
 * In that case onInactive first offers the new community's deep link for sharing when the server
 * response carries one, then closes the screen. Callers must pair kind with the matching fragment
 * and payload, since every branch casts without checking.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.models.CommunityJoinLeaveRequest;
import com.elrevik.common.models.chat.model.Community;
import com.elrevik.common.models.chat.model.CreateCommunityDTO;
import com.elrevik.common.models.chat.model.CreateCommunityResponseDTO;
import com.elrevik.common.rest.ApiError;
import com.elrevik.common.rest.PayBoardApi;
import network.RetrofitProvider;
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ResultCallback2;
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MessageListViewModel;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class CommunityActionHandler implements StatusListener {
    /**
     * A CommunitiesFragment for kinds 0 and 1, and a CreateCommunityFragment for any other kind.
     */
    public final Fragment fragment;
    /**
     * A Community for kinds 0 and 1; for other kinds it is read only in onInactive, where it must
     * be an ApiError whose data holds a CreateCommunityResponseDTO.
     */
    public final Object payload;
    // 0 = join community, 1 = leave community, 2 = community created
    public final int kind;

    public CommunityActionHandler(Fragment fragment, Object payload, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void onActive() {
        // Any kind other than 0 or 1 falls through to the created-community branch.
        switch (this.kind) {
            case 0: {
                CommunitiesFragment fragment = (CommunitiesFragment) this.fragment;
                Community community = (Community) this.payload;
                int DEFAULT_CATEGORY = CommunitiesFragment.DEFAULT_CATEGORY;
                FragmentActivity activity = fragment.getActivity();
                // Without an attached activity there is no context to build the client, so the
                // join is silently skipped.
                if (activity != null) {
                    MessageListViewModel viewModel = fragment.getViewModel();
                    Community mCommunity = community;
                    Number id = mCommunity.getId();
                    // Throws at once if the community has no id, before any request is built.
                    Intrinsics.checkNotNullExpressionValue(id, "community.id");
                    long longValue = id.longValue();
                    DashboardResultCallback cb = new DashboardResultCallback(fragment, community, 0);
                    viewModel.getClass();
                    // A new Retrofit-backed API instance is created for each call rather than
                    // reused.
                    PayBoardApi api = RetrofitProvider.getRetrofit(activity).create(PayBoardApi.class);
                    CommunityJoinLeaveRequest request = new CommunityJoinLeaveRequest(longValue);
                    // The same kind number goes to both the ResultCallback2 and the
                    // DashboardResultCallback, so both handle the reply as a join.
                    api.joinCommunityGroup(request).enqueue(new ResultCallback2(0, activity, cb));
                }
                return;
            }
            case 1: {
                CommunitiesFragment fragment = (CommunitiesFragment) this.fragment;
                Community community = (Community) this.payload;
                int DEFAULT_CATEGORY = CommunitiesFragment.DEFAULT_CATEGORY;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MessageListViewModel viewModel = fragment.getViewModel();
                    Community mCommunity = community;
                    Number id = mCommunity.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "community.id");
                    long longValue = id.longValue();
                    DashboardResultCallback cb = new DashboardResultCallback(fragment, community, 1);
                    viewModel.getClass();
                    PayBoardApi api = RetrofitProvider.getRetrofit(activity).create(PayBoardApi.class);
                    CommunityJoinLeaveRequest request = new CommunityJoinLeaveRequest(longValue);
                    // Mirrors the join branch but calls the leave endpoint; the kind 1 result
                    // callback later marks the membership as false.
                    api.leaveCommunityGroup(request).enqueue(new ResultCallback2(1, activity, cb));
                }
                return;
            }
            case 2:
            default: {
                CreateCommunityFragment fragment = (CreateCommunityFragment) this.fragment;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // No request is sent for this kind; the community already exists, so the
                    // screen is simply closed.
                    activity.finish();
                }
                return;
            }
        }
    }

    @Override
    public void onInactive() {
        switch (this.kind) {
            case 0: {
                CommunitiesFragment fragment = (CommunitiesFragment) this.fragment;
                // The adapter may not exist yet, so the refresh is skipped when it is null.
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                CommunitiesFragment fragment = (CommunitiesFragment) this.fragment;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 2:
            default: {
                CreateCommunityFragment fragment = (CreateCommunityFragment) this.fragment;
                ApiError response = (ApiError) this.payload;
                // A null data field skips the share step, but the activity below is still
                // finished.
                CreateCommunityResponseDTO data = (CreateCommunityResponseDTO) response.data;
                String shareUrl = null;
                if (data != null && data.getData() != null) {
                    String deepLink;
                    CreateCommunityResponseDTO responseData = (CreateCommunityResponseDTO) response.data;

                    if (responseData != null) {
                        CreateCommunityDTO community = responseData.getData();
                        if (community != null) {
                            deepLink = community.getDeepLink();
                        } else {
                            deepLink = null;
                        }
                    } else {
                        deepLink = null;
                    }
                    // Sharing happens only when the response includes a non-null deep link; a
                    // response with data but no link just closes the screen.
                    if (deepLink != null) {
                        Context requireActivity = fragment.requireContext();
                        CreateCommunityResponseDTO shareResponseData = (CreateCommunityResponseDTO) response.data;
                        if (shareResponseData != null) {
                            CreateCommunityDTO sharedCommunity = shareResponseData.getData();
                            if (sharedCommunity != null) {
                                shareUrl = sharedCommunity.getDeepLink();
                            }
                        }
                        AppUtils.shareFormattedText(requireActivity, shareUrl);
                    }
                }
                // The activity is finished whether or not anything was shared.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
