package scratchcard;

import com.elrevik.common.models.scratch_card.WinnerResponseWrapper;
import com.google.gson.Gson;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentWeeklyMonthly;

import okhttp3.ResponseBody;
import resources.ResourceUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies of the weekly/monthly scratch screen. Kind 0: today's lucky winners, shown with
 * bindWinners. Any other kind: the redeem call made once the card is scratched; on success the
 * winners are loaded again so the user's own result shows.
 */
public final class ResponseCallback implements Callback<ResponseBody> {
    public final ScratchTransparentWeeklyMonthly activity;
    public final int kind;

    public ResponseCallback(ScratchTransparentWeeklyMonthly activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (activity.isFinishing()) {
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            if (response.errorBody() != null) {
                AppUtils.handleErrorResponse(activity, response);
            }
            showError();
            return;
        }
        switch (kind) {
            case 0:
                try {
                    WinnerResponseWrapper wrapper = new Gson().fromJson(body.string(), WinnerResponseWrapper.class);
                    if (wrapper != null && wrapper.getWinnerUserDTOs() != null) {
                        activity.bindWinners(wrapper);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
                return;
            default:
                activity.loadScratchCard();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (!activity.isFinishing()) {
            showError();
        }
    }

    private void showError() {
        activity.showRetryMessage(ResourceUtils.getString(R.string.something_went_wrong, activity), true);
    }
}
