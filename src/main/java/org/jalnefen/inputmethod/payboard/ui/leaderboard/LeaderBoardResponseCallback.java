/*
 * Handles the Retrofit reply for a leaderboard request made by LeaderBoardChildFragment. A reply
 * with a body is read as JSON into LeaderBoardResponseModel, and its data becomes the fragment's
 * rankedUsers. That list then feeds a new LeaderBoardAdapter, and a LeaderBoardScrollListener is
 * added before showTopRankers runs. Error bodies, empty replies and transport failures hide the
 * progress bar and show a retry error with the same message. Every path first checks that the
 * fragment still has an activity.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.leaderboard.LeaderBoardResponseModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.background.StringResolver;

public final class LeaderBoardResponseCallback implements Callback {
    /**
     * Fragment whose progress bar, recycler view, rankedUsers list and pageSize are read and
     * written by this callback and by LeaderBoardScrollListener.
     */
    public final LeaderBoardChildFragment fragment;
    public final String leaderboardType;

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        LeaderBoardChildFragment leaderBoardChildFragment = fragment;
        // The guard matters because a reply arriving after the fragment is detached must not touch
        // its views.
        if (leaderBoardChildFragment.getActivity() != null) {
            leaderBoardChildFragment.rlProgressBar.setVisibility(View.GONE);
            leaderBoardChildFragment.showRetryError(StringResolver.getString(R.string.oops_something_went_wrong, leaderBoardChildFragment.getActivity()), true);
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response apiResponse) {
        LeaderBoardChildFragment leaderBoardChildFragment = fragment;
        FragmentActivity activity = leaderBoardChildFragment.getActivity();
        if (activity != null) {
            leaderBoardChildFragment.rlProgressBar.setVisibility(View.GONE);
            if (apiResponse != null && apiResponse.body() != null) {
                try {
                    // The body is read once as a string and parsed with Gson. The result of
                    // getData() is stored on the fragment and handed to the adapter as the same
                    // list.
                    leaderBoardChildFragment.rankedUsers = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), LeaderBoardResponseModel.class).getData();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    leaderBoardChildFragment.recyclerView.setLayoutManager(linearLayoutManager);
                    leaderBoardChildFragment.recyclerView.setAdapter(new LeaderBoardAdapter(activity, leaderBoardChildFragment.rankedUsers, leaderboardType));
                    // The scroll listener gets the same LinearLayoutManager that drives the list,
                    // because it needs that manager's last visible position.
                    leaderBoardChildFragment.recyclerView.addOnScrollListener(new LeaderBoardScrollListener(this, linearLayoutManager));
                    LeaderBoardChildFragment.showTopRankers(leaderBoardChildFragment);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (apiResponse.errorBody() != null) {
                AppUtils.handleErrorResponse(leaderBoardChildFragment.getActivity(), apiResponse);
                leaderBoardChildFragment.showRetryError(ResourceUtils.getString(R.string.oops_something_went_wrong, leaderBoardChildFragment.getActivity()), true);
            } else {
                // A reply with neither a body nor an error body gets a no-response toast and the
                // same retry error.
                AppUtils.showNoResponseToast(leaderBoardChildFragment.getActivity());
                leaderBoardChildFragment.showRetryError(ResourceUtils.getString(R.string.oops_something_went_wrong, leaderBoardChildFragment.getActivity()), true);
            }
        }
    }

    public LeaderBoardResponseCallback(LeaderBoardChildFragment leaderBoardChildFragment, String str) {
        this.fragment = leaderBoardChildFragment;
        this.leaderboardType = str;
    }
}
