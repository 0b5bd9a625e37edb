/*
 * Fills or hides the fragment's bottom community strip from a network reply. A successful body is
 * read as a JSON list of communities, wrapped in an AppHomeDTO and shown in a horizontal
 * RecyclerView through CommunitiesAdapter. A transport failure, a parse error, or a reply without
 * a body hides the strip. For the bodiless replies, AppUtils is also called to report the error
 * body or the missing response. Once the fragment has no activity, a reply changes nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommunitiesAdapter;
import app.ui.binding.VideoVerticalPagerBinding;
import com.google.gson.Gson;
import com.elrevik.common.models.app_home.AppHomeDTO;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public final class CommunityCategoriesCallback implements Callback<ResponseBody> {
    public final CommunityCategoriesFragment fragment;

    public CommunityCategoriesCallback(CommunityCategoriesFragment communityCategoriesFragment) {
        this.fragment = communityCategoriesFragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit calls this when no HTTP response arrived at all; the strip is hidden and
        // nothing is reported to the user.
        VideoVerticalPagerBinding videoVerticalPagerBinding = this.fragment.binding;
        RecyclerView recyclerView = (RecyclerView) videoVerticalPagerBinding.recyclerBottom;
        ViewUtils.hide(recyclerView);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity to build the layout manager and adapter with, so the
        // reply is dropped and the views are left as they are.
        if (activity != null) {
            Object obj = response.body();
            if (obj != null) {
                try {
                    // string() reads the whole body into memory and can be consumed only once per
                    // ResponseBody. The type token supplies the generic List type that Gson needs.
                    // Any IO or JSON error jumps to the catch below.
                    List communities = (List) new Gson().fromJson(((ResponseBody) obj).string(), new CommunityListTypeToken().getType());
                    // A null or empty list changes nothing, so the strip keeps whatever visibility
                    // it had before.
                    if (communities != null && !communities.isEmpty()) {
                        AppHomeDTO appHomeDTO = new AppHomeDTO();
                        appHomeDTO.setCommunities(communities);
                        if (appHomeDTO.getCommunities() != null) {
                            VideoVerticalPagerBinding videoVerticalPagerBinding = this.fragment.binding;
                            RecyclerView recyclerView = (RecyclerView) videoVerticalPagerBinding.recyclerBottom;
                            ViewUtils.show(recyclerView);
                            // Horizontal, not reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                            recyclerView.setAdapter(new CommunitiesAdapter(activity, appHomeDTO));
                        } else {
                            VideoVerticalPagerBinding videoVerticalPagerBinding = this.fragment.binding;
                            RecyclerView recyclerView = (RecyclerView) videoVerticalPagerBinding.recyclerBottom;
                            ViewUtils.hide(recyclerView);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    VideoVerticalPagerBinding videoVerticalPagerBinding = this.fragment.binding;
                    RecyclerView recyclerView = (RecyclerView) videoVerticalPagerBinding.recyclerBottom;
                    ViewUtils.hide(recyclerView);
                }
            } else {
                // Retrofit gives a null body for non-2xx replies and puts the payload in errorBody
                // instead.
                if (response.errorBody() != null) {
                    AppUtils.handleErrorResponse(this.fragment.getActivity(), response);
                    VideoVerticalPagerBinding videoVerticalPagerBinding = this.fragment.binding;
                    RecyclerView recyclerView = (RecyclerView) videoVerticalPagerBinding.recyclerBottom;
                    ViewUtils.hide(recyclerView);
                } else {
                    AppUtils.showNoResponseToast(this.fragment.getActivity());
                    VideoVerticalPagerBinding videoVerticalPagerBinding = this.fragment.binding;
                    RecyclerView recyclerView = (RecyclerView) videoVerticalPagerBinding.recyclerBottom;
                    ViewUtils.hide(recyclerView);
                }
            }
        }
    }
}
