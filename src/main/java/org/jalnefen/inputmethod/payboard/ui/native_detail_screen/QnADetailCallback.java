/*
 * Serves a QnADetailFragmentNew in three roles: as the Retrofit callback for its detail request,
 * as a gift-selection listener and as a success/failure result callback, with kind choosing what
 * each method does. Kind 0 loads the detail: it hides the progress view, parses the body into
 * VideoDetailResponseModel, stores it on the fragment and binds it, or else shows the retry
 * layout. Kinds 0 and 1 show the retry layout on a result failure. Other kinds handle a completed
 * support by showing a thank-you dialog and raising the supporter count on screen.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;

import app.receiver.ResultCallback2;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import resources.ResourceUtils;

public final class QnADetailCallback implements
        Callback,
        ResultCallback2,
        GiftSelectListener {

    public final int kind;
    public final QnADetailFragmentNew fragment;

    public QnADetailCallback(QnADetailFragmentNew fragmentNew, int kind) {
        this.kind = kind;
        fragment = fragmentNew;
    }

    @Override
    public void onGiftSelected(SupportGift gift) {
        // Both branches store the gift on the fragment. Kind 0 marks it in the cash adapter and
        // any other kind marks it in the gift adapter, each only if that adapter exists.
        switch (kind) {
            case 0: {
                fragment.selectedGift = gift;
                if (fragment.mCashAdapter != null) {
                    fragment.mCashAdapter.setSelectedGift(gift);
                }
                break;
            }
            default: {
                fragment.selectedGift = gift;
                if (fragment.giftAdapter != null) {
                    fragment.giftAdapter.setSelectedGift(gift);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only kind 0 reacts, and other kinds ignore network failures.
        switch (this.kind) {
            case 0: {
                if (fragment.getActivity() != null) {
                    fragment.rlProgressBar.setVisibility(View.GONE);
                    fragment.showRetryLayout(ResourceUtils.getString(
                            R.string.something_went_wrong, fragment.getActivity()), true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                if (fragment.getActivity() != null) {
                    fragment.rlProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        try {
                            // The model is stored before binding so that later calls such as
                            // onSuccess can read it. A parse or bind error falls to the catch and
                            // shows the retry layout.
                            fragment.videoDetailModel = new Gson().fromJson(((ResponseBody) response.body()).string(), VideoDetailResponseModel.class);
                            fragment.bindDetailResponse(fragment.videoDetailModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fragment.showRetryLayout(ResourceUtils.getString(
                                    R.string.something_went_wrong, fragment.getActivity()), true);
                        }
                    } else if (response.errorBody() != null) {
                        // An error body is passed to AppUtils.handleErrorResponse, and the retry
                        // layout is shown as well.
                        AppUtils.handleErrorResponse(fragment.getActivity(), response);
                        fragment.showRetryLayout(ResourceUtils.getString(
                                R.string.something_went_wrong, fragment.getActivity()), true);
                    } else
                        fragment.showRetryLayout(ResourceUtils.getString(
                                R.string.something_went_wrong, fragment.getActivity()), true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Kinds 0 and 1 do nothing on success.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default: {
                DialogUtils.getInstance().showThankYouDialog(fragment.getActivity());
                // The count is raised only when the model, its post detail and the count are all
                // present. Example: 0 becomes 1 and shows the singular label, while 4 becomes 5
                // and shows the plural Supported label.
                if (fragment.videoDetailModel != null &&
                        fragment.videoDetailModel.getPostDetail() != null &&
                        fragment.videoDetailModel.getPostDetail().getContentSupporterCount() != null) {
                    fragment.videoDetailModel.getPostDetail().setContentSupporterCount(
                            fragment.videoDetailModel.getPostDetail().getContentSupporterCount() + 1L);
                    if (fragment.videoDetailModel.getPostDetail().getContentSupporterCount() > 1L) {
                        fragment.tvSupported.setText(fragment.videoDetailModel.getPostDetail().getContentSupporterCount() + " "
                                + ResourceUtils.getString(R.string.Supported, fragment.getActivity()));
                    } else {
                        fragment.tvSupported.setText(fragment.videoDetailModel.getPostDetail().getContentSupporterCount() + " "
                                + ResourceUtils.getString(R.string.Supported_single, fragment.getActivity()));
                    }
                } else {
                    // Without a stored count the label reads 1 with the singular text, and no
                    // model is updated.
                    fragment.tvSupported.setText("1 "
                            .concat(ResourceUtils.getString(R.string.Supported_single, fragment.getActivity())));
                }

                // The progress dialog is dismissed last, after the label is set.
                if (fragment.progressDialog != null)
                    fragment.progressDialog.dismiss();
                break;
            }
        }
    }

    @Override
    public void onFailure() {
        // Kinds 0 and 1 show the retry layout with the generic error. Other kinds only dismiss the
        // progress dialog, and only when the fragment is attached.
        switch (this.kind) {
            case 0: {
                String message = ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity());
                fragment.showRetryLayout(message, true);
                break;
            }
            case 1: {
                String message = ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity());
                fragment.showRetryLayout(message, true);
                break;
            }
            default: {
                if (fragment.getActivity() != null
                        && fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                }
                break;
            }
        }

    }

}
