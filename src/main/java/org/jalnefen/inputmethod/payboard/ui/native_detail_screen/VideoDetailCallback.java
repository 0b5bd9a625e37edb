package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;


import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.videodetail.ProductVideoAdDTO;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;

import org.json.JSONArray;
import org.json.JSONObject;

import app.receiver.ResultCallback2;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import resources.ResourceUtils;

/**
 * Network callback, result callback and gift picker of VideoDetailFragment; kind picks the role.
 * As a Retrofit callback: 0 the post detail (getContentV1), 1 like/unlike, 2 a posted comment,
 * 3 the product ad (getProductAds), 4 follow/unfollow. As a gift picker: 0 the gift list, any
 * other kind the mCash list. As a result callback: 0 the supporter list fetch, any other kind a
 * sent gift.
 */
public final class VideoDetailCallback implements Callback, ResultCallback2, GiftSelectListener {

    /** Mini app that product ads open in (the shop). */
    public static final long SHOP_MINI_APP_ID = 137L;

    public final int kind;
    public final VideoDetailFragment fragment;

    public VideoDetailCallback(VideoDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGiftSelected(SupportGift gift) {
        // The pick is stored on the fragment and handed to the other list's adapter, so only one
        // gift is shown selected across both lists.
        fragment.selectedGift = gift;
        GiftAdapter other = kind == 0 ? fragment.cashAdapter : fragment.giftAdapter;
        if (other != null) {
            other.setSelectedGift(gift);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.setProgressVisible(false);
                if (response.body() != null) {
                    try {
                        fragment.videoDetailResponse = new Gson().fromJson(((ResponseBody) response.body()).string(), VideoDetailResponseModel.class);
                        fragment.bindPostDetail(fragment.videoDetailResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
                    }
                } else {
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(fragment.getActivity(), response);
                    }
                    fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
                }
                return;
            case 3:
                if (response.body() != null) {
                    try {
                        ProductVideoAdDTO ad = parseProductAd(((ResponseBody) response.body()).string());
                        if (ad != null) {
                            // The ad opens in the shop mini app at the product's address.
                            MiniAppModel shopApp = AppDB.getInstance(fragment.getActivity()).miniAppModelDao().fetMiniAppData(SHOP_MINI_APP_ID);
                            if (shopApp != null) {
                                shopApp.setApplicationURL(ad.getProductURL());
                                ad.setMiniAppModel(shopApp);
                            }
                            if (fragment.videoDetailResponse != null && fragment.videoDetailResponse.getPostDetail() != null) {
                                fragment.videoDetailResponse.getPostDetail().setProductImageAdDTO(ad);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.errorBody() != null) {
                    AppUtils.handleErrorResponse(fragment.getActivity(), response);
                }
                return;
            default:
                // Like, comment and follow change the screen when tapped; only a missing body is
                // reported here.
                if (response.body() == null) {
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(fragment.getActivity(), response);
                    } else {
                        AppUtils.showNoResponseToast(fragment.getActivity());
                    }
                }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.setProgressVisible(false);
                fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
                return;
            case 1:
            case 3:
                return;
            default:
                AppUtils.showSomethingWentWrong(fragment.getActivity());
        }
    }

    /** Sent gift (any kind but 0): thanks the user and raises the supporter count by one. */
    @Override
    public void onSuccess() {
        if (kind == 0 || fragment.getActivity() == null) {
            return;
        }
        DialogUtils.showThankYouDialog(fragment.getActivity());
        VideoDetailResponseModel detail = fragment.videoDetailResponse;
        if (detail != null && detail.getPostDetail() != null && detail.getPostDetail().getContentSupporterCount() != null) {
            detail.getPostDetail().setContentSupporterCount(detail.getPostDetail().getContentSupporterCount() + 1L);
            if (detail.getPostDetail().getContentSupporterCount() > 1L) {
                fragment.tvSupported.setText(detail.getPostDetail().getContentSupporterCount() + " " + ResourceUtils.getString(R.string.Supported, fragment.getActivity()));
            } else {
                fragment.tvSupported.setText(detail.getPostDetail().getContentSupporterCount() + " " + ResourceUtils.getString(R.string.Supported_single, fragment.getActivity()));
            }
        } else {
            fragment.tvSupported.setText("1 ".concat(ResourceUtils.getString(R.string.Supported_single, fragment.getActivity())));
        }
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure() {
        if (fragment.getActivity() == null) {
            return;
        }
        if (kind == 0) {
            fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
        } else if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }

    /** The ad is the "data" object of the reply, or the first entry when "data" is a list. */
    static ProductVideoAdDTO parseProductAd(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        Object data = json.opt("data");
        if (data instanceof JSONArray) {
            data = ((JSONArray) data).length() > 0 ? ((JSONArray) data).get(0) : null;
        }
        if (!(data instanceof JSONObject)) {
            return null;
        }
        return new Gson().fromJson(data.toString(), ProductVideoAdDTO.class);
    }
}
