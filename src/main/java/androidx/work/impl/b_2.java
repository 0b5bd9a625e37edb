package androidx.work.impl;

import com.elrevik.common.models.sandookModels.UserActivityRequestDto;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.AppConstants.ActivitySource;
import com.elrevik.common.utils.AppConstants.ActivityType;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * A step of the app's JS bridge that the release build's optimizer moved into this package (no
 * WorkManager code). Kind 2 (bookmarkProduct): records the page's product as bookmarked (or no
 * longer bookmarked) for the user, as the detail screens do for posts.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final OneAppWebViewFragment fragment;
    public final boolean status;
    public final Long productId;

    public b_2(int kind, OneAppWebViewFragment fragment, boolean status, Long productId) {
        this.kind = kind;
        this.fragment = fragment;
        this.status = status;
        this.productId = productId;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null || !AppUtils.isNetworkAvailable(fragment.getActivity())) {
            return;
        }
        UserActivityRequestDto request = new UserActivityRequestDto();
        request.setIdentifier(productId);
        request.setActivitySource(ActivitySource.MALL_91_PRODUCT.toString());
        request.setActivityType(ActivityType.BOOKMARK.toString());
        request.setActivityTypeValue(status);
        RetrofitProvider.getClient(fragment.getActivity().getApplicationContext()).create(PayBoardApi.class)
                .recordUserActivity(request).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful() && fragment.getActivity() != null) {
                            AppUtils.showErrorResponse(fragment.getActivity(), response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (fragment.getActivity() != null) {
                            AppUtils.handleApiCallFailure(fragment.getActivity(), t);
                        }
                    }
                });
    }
}
