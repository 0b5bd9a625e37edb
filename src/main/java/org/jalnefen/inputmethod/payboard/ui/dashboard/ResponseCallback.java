/*
 * Turns Retrofit results into screen updates for five kinds spread over four screens: an
 * order-card fragment, the daily-luck fragment, the home fragment (kinds 2 and 3) and a grid
 * fragment. Successful bodies are mostly read as raw text and parsed with Gson into the DTO the
 * branch expects. The result is stored on an AppHomeDTO, and that item's row is redrawn. Failures
 * hide a progress bar, clear a loading flag, report to a caller callback, or pass the item to the
 * screen's index lookup with true. Several branches first check that the fragment still has an
 * activity, and parse errors are caught inside each branch.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ResultCallback;
import com.google.gson.Gson;
import com.elrevik.common.models.DashboardTabEnum;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.mobyads.CashBackOrderResponseWraper;
import com.elrevik.common.models.scratch_card.RewardWrapperDTO;
import com.elrevik.common.models.scratch_card.WinnerResponseWrapper;
import com.elrevik.common.models.wheel_model.LotteryOptionDTO;
import com.elrevik.common.utils.UserPrefs;

import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Retrofit callback shared by several screens; kind picks the branch, and target and payload
 * change meaning with it (for kind 4, target is the AppHomeDTO and payload the
 * DaldeNixFragmentNew).
 */
public final class ResponseCallback implements Callback {
    // Selects which caller's response handling runs.
    public final int kind;
    /**
     * Extra value per kind: the URL string for kind 0, the AppHomeDTO being filled for kinds 1 and
     * 3, and a ResultCallback for kind 2.
     */
    public final Object payload;
    /**
     * The fragment whose views are updated, for kinds 0 to 3.
     */
    public final Object target;

    /**
     * Retrofit calls this when no response arrived. Each branch only clears progress or loading
     * state or reports the failure; none retries.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                ((CarouselExpireGroupItemFragment) this.target).orderCardProgressBar.setVisibility(View.GONE);
                return;
            case 1:
                DailyLuckLocal91Frag dailyLuckLocal91Frag = (DailyLuckLocal91Frag) this.target;
                // Skipped when the fragment has no activity or no adapter yet; the returned index
                // is not used here.
                if (dailyLuckLocal91Frag.getActivity() != null && dailyLuckLocal91Frag.adapter != null) {
                    dailyLuckLocal91Frag.findItemIndex((AppHomeDTO) this.payload, true);
                    return;
                }
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                if (homeFragment.getActivity() != null) {
                    UserPrefs.getInstance();
                    Context context = homeFragment.getActivity();
                    // On network failure the last saved wheel option stands in for a fresh one.
                    String savedOption = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("WHEEL_LOTTERY_OPTION_DTO", null);
                    LotteryOptionDTO lotteryOptionDTO = null;
                    try {
                        // Gson returns null for a null string, so a missing key reaches the same
                        // failure path below as JSON that fails to parse.
                        lotteryOptionDTO = new Gson().fromJson(savedOption, LotteryOptionDTO.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only without a usable saved option is the wheel popup hidden and the payload
                    // callback's onFailure called; otherwise nothing changes.
                    if (lotteryOptionDTO == null) {
                        homeFragment.setPopupVisibility(false);
                        ((ResultCallback) this.payload).onFailure();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((HomeFragment) this.target).indexOfItem((AppHomeDTO) this.payload, true);
                return;
            // Kind 4 only clears the item's loading flag; the grid is not redrawn.
            default:
                ((AppHomeDTO) this.target).setLoading(false);
                return;
        }
    }

    /**
     * Retrofit calls this for every HTTP response, including error statuses, where body() is null
     * and errorBody() holds the content.
     */
    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response apiResponse) {
        switch (this.kind) {
            case 0:
                CarouselExpireGroupItemFragment carouselExpireGroupItemFragment = (CarouselExpireGroupItemFragment) this.target;
                carouselExpireGroupItemFragment.orderCardProgressBar.setVisibility(View.GONE);
                // Progress is hidden before the checks, so it disappears even when the body is
                // empty or the fragment has no activity.
                if (apiResponse.body() != null && carouselExpireGroupItemFragment.getActivity() != null) {
                    MiniAppModel miniAppModel = (MiniAppModel) apiResponse.body();
                    // The returned mini app gets the URL captured when the request was made as its
                    // application URL, then opens in the dashboard's mall tab.
                    miniAppModel.setApplicationURL((String) this.payload);
                    Intent intent = new Intent(carouselExpireGroupItemFragment.getActivity(), DashBoardActivity.class);
                    // An existing dashboard is brought forward rather than stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.MALL.name());
                    intent.putExtra("MINI_APP_MODEL", miniAppModel);
                    carouselExpireGroupItemFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                DailyLuckLocal91Frag dailyLuckLocal91Frag = (DailyLuckLocal91Frag) this.target;
                if (dailyLuckLocal91Frag.getActivity() != null) {
                    if (apiResponse.body() != null) {
                        try {
                            // The item's view type ordinal picks the DTO to parse. Ordinals other
                            // than 18, 21 and 30 parse nothing, but the row is still redrawn.
                            switch (((AppHomeDTO) this.payload).getViewtype().ordinal()) {
                                case 18:
                                    // string() reads the whole response body, which cannot be read
                                    // a second time.
                                    RewardWrapperDTO rewardWrapperDTO = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), RewardWrapperDTO.class);
                                    ((AppHomeDTO) this.payload).setRewardWrapperDTO(rewardWrapperDTO);
                                    break;
                                case 21:
                                    WinnerResponseWrapper winnerResponseWrapper = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), WinnerResponseWrapper.class);
                                    ((AppHomeDTO) this.payload).setWinnerResponseWrapper(winnerResponseWrapper);
                                    break;
                                // Only the ordinal 30 case clears the item's loading flag here.
                                case 30:
                                    RewardWrapperDTO rewardWrapperDTO2 = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), RewardWrapperDTO.class);
                                    ((AppHomeDTO) this.payload).setFutureRewardWrapperDTO(rewardWrapperDTO2);
                                    ((AppHomeDTO) this.payload).setLoading(false);
                                    break;
                            }
                            // The item's position is looked up after the DTO is stored, so the
                            // redraw shows the new data.
                            int findItemIndex = ((DailyLuckLocal91Frag) this.target).findItemIndex((AppHomeDTO) this.payload, false);
                            if (((DailyLuckLocal91Frag) this.target).adapter != null) {
                                ((DailyLuckLocal91Frag) this.target).adapter.notifyItemChanged(findItemIndex);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            // A read or parse failure is handled like a network failure: the item
                            // goes through findItemIndex with true.
                            if (dailyLuckLocal91Frag.adapter != null) {
                                dailyLuckLocal91Frag.findItemIndex((AppHomeDTO) this.payload, true);
                            }
                            e.printStackTrace();
                            return;
                        }
                    } else if (apiResponse.errorBody() != null && dailyLuckLocal91Frag.adapter != null) {
                        // An error status with an error body takes the same path; a response with
                        // neither body changes nothing.
                        dailyLuckLocal91Frag.findItemIndex((AppHomeDTO) this.payload, true);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                if (homeFragment.getActivity() != null) {
                    // A missing body, as on an error status, reports failure through the payload
                    // callback without touching saved preferences.
                    if (apiResponse.body() != null) {
                        try {
                            LotteryOptionDTO lotteryOptionDTO = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), LotteryOptionDTO.class);
                            // The next offer time is saved only when the server sent one.
                            // LAST_TIME_UPDATE_API is stamped with the current time on every
                            // parsed response, even when the DTO is null.
                            if (!(lotteryOptionDTO == null || lotteryOptionDTO.getNextOfferTimeMillis() == null)) {
                                UserPrefs.getInstance();
                                SharedPreferences.Editor offerEditor = ((HomeFragment) this.target).getActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                                offerEditor.putLong("NEXT_OFFER_TIME_MILLIS", lotteryOptionDTO.getNextOfferTimeMillis());
                                // apply writes to disk in the background and returns at once.
                                offerEditor.apply();
                            }
                            UserPrefs.getInstance();
                            SharedPreferences.Editor updateEditor = ((HomeFragment) this.target).getActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                            updateEditor.putLong("LAST_TIME_UPDATE_API", System.currentTimeMillis());
                            updateEditor.apply();
                            // The wheel icon is loaded even for a null DTO, but onSuccess runs
                            // only with a non-null one, so a null DTO reaches neither callback.
                            HomeFragment.loadWheelIcon((HomeFragment) this.target, lotteryOptionDTO);
                            if (lotteryOptionDTO != null) {
                                ((ResultCallback) this.payload).onSuccess(lotteryOptionDTO);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        ((ResultCallback) this.payload).onFailure();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                try {
                    // With no body or no application instance, the item is marked failed only if
                    // an error body exists; otherwise the response is ignored.
                    if (apiResponse.body() == null || PayBoardIndicApplication.getInstance() == null) {
                        if (apiResponse.errorBody() != null) {
                            ((HomeFragment) this.target).indexOfItem((AppHomeDTO) this.payload, true);
                            return;
                        }
                        return;
                    }
                    CashBackOrderResponseWraper cashBackOrderResponseWraper = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), CashBackOrderResponseWraper.class);
                    // Success needs a wrapper with a non-empty cashback list. A null getData()
                    // throws and lands in the catch, which marks the item failed like any other
                    // miss.
                    if (cashBackOrderResponseWraper != null && cashBackOrderResponseWraper.getData().getCashback91DTOs() != null && !cashBackOrderResponseWraper.getData().getCashback91DTOs().isEmpty()) {
                        ((AppHomeDTO) this.payload).setLoading(false);
                        ((AppHomeDTO) this.payload).setMobyAdsWalletDetail(cashBackOrderResponseWraper.getData());
                        // Loading is cleared and the wallet detail stored before the lookup, so
                        // the redrawn row shows them.
                        int indexOfItem = ((HomeFragment) this.target).indexOfItem((AppHomeDTO) this.payload, false);
                        if (((HomeFragment) this.target).adapter != null) {
                            ((HomeFragment) this.target).adapter.notifyItemChanged(indexOfItem);
                            return;
                        }
                        return;
                    }
                    ((HomeFragment) this.target).indexOfItem((AppHomeDTO) this.payload, true);
                    return;
                } catch (Exception e) {
                    ((HomeFragment) this.target).indexOfItem((AppHomeDTO) this.payload, true);
                    e.getMessage();
                    return;
                }
            default:
                // For kind 4, a grid fragment with no activity or an empty body only clears the
                // item's loading flag.
                if (((DaldeNixFragmentNew) this.payload).getActivity() == null) {
                    ((AppHomeDTO) this.target).setLoading(false);
                    return;
                } else if (apiResponse.body() != null) {
                    try {
                        // Only LUCKY_SCRATCH_CARD_ASYNC items are filled. Other view types return
                        // with loading unchanged, and parse errors are ignored.
                        if (((AppHomeDTO) this.target).getViewtype() == AppHomeDataViewType.LUCKY_SCRATCH_CARD_ASYNC) {
                            Object fromJson = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), RewardWrapperDTO.class);
                            ((AppHomeDTO) this.target).setRewardWrapperDTO((RewardWrapperDTO) fromJson);
                            RecyclerView.Adapter gridAdapter = ((DaldeNixFragmentNew) this.payload).gridAdapter;
                            if (gridAdapter != null) {
                                // The whole grid is redrawn because no item position is looked up
                                // for this screen.
                                gridAdapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    ((AppHomeDTO) this.target).setLoading(false);
                    return;
                }
        }
    }

    /**
     * Used for kinds 0 to 3. The caller must pass a kind that matches the fragment's type and
     * payload, since nothing here checks them.
     */
    public ResponseCallback(Fragment fragment, Object obj, int i) {
        this.kind = i;
        this.target = fragment;
        this.payload = obj;
    }

    /**
     * The only way to build kind 4; the general constructor would put the fragment in target,
     * which the kind 4 branches cast to AppHomeDTO.
     */
    public ResponseCallback(DaldeNixFragmentNew daldeNixFragmentNew, AppHomeDTO appHomeDTO) {
        this.kind = 4;
        this.payload = daldeNixFragmentNew;
        this.target = appHomeDTO;
    }
}
