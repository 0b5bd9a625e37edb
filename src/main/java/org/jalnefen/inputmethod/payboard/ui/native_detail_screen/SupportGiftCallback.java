/*
 * Serves a post detail fragment in several roles, picked by the type: the Retrofit callback that
 * loads and binds the post detail (type 0), the gift-picker listener, and a ResultCallback2 whose
 * outcomes handle the support dialog. Types 1 and 2 ignore network results. After a gift, the
 * supporter count in fragment.videoDetail is updated only when that model already holds a count;
 * otherwise the label is simply set to one.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.app.Dialog;
import android.view.View;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;

import app.receiver.ResultCallback2;
import resources.ResourceUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class SupportGiftCallback implements Callback, ResultCallback2, GiftSelectListener
{
    public final PostDetailFragment fragment;
    public final int type;

    public SupportGiftCallback(PostDetailFragment fragment, int type)
    {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onGiftSelected(SupportGift supportGift)
    {
        // Both branches record the gift on the fragment. Type 0 marks it in giftAdapter and any
        // other type in mCashAdapter, each only if that adapter exists.
        switch(this.type)
        {
            case 0:
                fragment.selectedGift = supportGift;
                GiftAdapter adapter = fragment.giftAdapter;
                if(adapter != null)
                    adapter.setSelectedGift(supportGift);
                break;
            default:
                fragment.selectedGift = supportGift;
                GiftAdapter adapter2 = fragment.mCashAdapter;
                if(adapter2 != null)
                    adapter2.setSelectedGift(supportGift);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t)
    {
        switch(this.type)
        {
            case 0:
                // Type 0 has no break, so after this it runs into the empty case of types 1 and 2
                // and stops.
                if(fragment.getActivity() != null)
                {
                    fragment.rlProgressBar.setVisibility(View.GONE);
                    fragment.showErrorMessage(ResourceUtils.getLocalizedString(R.string.something_went_wrong, fragment.getActivity()), true);
                }
            case 1:
            case 2:
                break;
            default:
                // Other types show the generic something-went-wrong feedback, and only while an
                // activity is present.
                if(fragment.getActivity() != null)
                {
                    AppUtils.showSomethingWentWrong(fragment.getActivity());
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        switch(this.type)
        {
            case 0:
                if(fragment.getActivity() != null)
                {
                    // The spinner is hidden on every outcome, and every failure path shows the
                    // error message with its retry flag set.
                    fragment.rlProgressBar.setVisibility(View.GONE);
                    if(response.body() != null)
                    {
                        try
                        {
                            // The body is read as raw text and parsed with Gson. An I/O or parse
                            // failure lands in the catch and shows the error instead of binding.
                            // The parsed model is kept on the fragment so that onSuccess can later
                            // update its supporter count.
                            fragment.videoDetail = new Gson().fromJson(((ResponseBody) response.body()).string(), VideoDetailResponseModel.class);
                            fragment.bindPostDetail(fragment.videoDetail);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                            fragment.showErrorMessage(ResourceUtils.getLocalizedString(R.string.something_went_wrong, fragment.getActivity()), true);
                        }
                    }
                    else
                    {
                        if(response.errorBody() != null)
                        {
                            // An error body is first passed to the shared error handler; the same
                            // message as for a missing body is then shown.
                            AppUtils.handleErrorResponse(fragment.getActivity(), response);
                            fragment.showErrorMessage(ResourceUtils.getLocalizedString(R.string.something_went_wrong, fragment.getActivity()), true);
                        }
                        else
                        {
                            fragment.showErrorMessage(ResourceUtils.getLocalizedString(R.string.something_went_wrong, fragment.getActivity()), true);
                        }
                    }
                }
            case 1:
            case 2:
                break;
            default:
                if(fragment.getActivity() != null)
                {
                    if(fragment.getActivity() != null)
                    {
                        {
                            // For other types a non-null body needs no handling. With no body, an
                            // error body goes to the shared handler, and if there is none the
                            // no-response toast is shown.
                            if(response.body() == null)
                            {
                                if(response.errorBody() != null)
                                {
                                    AppUtils.handleErrorResponse(fragment.getActivity(), response);
                                }
                                else
                                {
                                    AppUtils.showNoResponseToast(fragment.getActivity());
                                }
                            }
                        }
                    }
                }

        }
    }

    @Override
    public void onSuccess()
    {
        switch(this.type)
        {
            case 0:
                break;
            default:
                // Any type other than 0 is used after a gift is sent. It thanks the user, bumps
                // the supporter count and closes the support dialog.
                DialogUtils.getInstance().showThankYouDialog(fragment.getActivity());

                final VideoDetailResponseModel detail = fragment.videoDetail;
                // The count can only be bumped when the model, its post detail and the count all
                // exist.
                final boolean hasCount = detail != null && detail.getPostDetail() != null && fragment.videoDetail.getPostDetail().getContentSupporterCount() != null;
                if (hasCount)
                {
                    fragment.videoDetail.getPostDetail().setContentSupporterCount(fragment.videoDetail.getPostDetail().getContentSupporterCount() + 1L);
                    // Example: a count of 1 becomes 2, which is above 1, so the label reads 2
                    // followed by the plural text. A count of 0 becomes 1 and takes the singular
                    // text.
                    if (fragment.videoDetail.getPostDetail().getContentSupporterCount() > 1L)
                        fragment.supportedText.setText(fragment.videoDetail.getPostDetail().getContentSupporterCount() + " " + ResourceUtils.getLocalizedString(R.string.Supported, fragment.getActivity()));
                    else
                        fragment.supportedText.setText(fragment.videoDetail.getPostDetail().getContentSupporterCount() + " " + ResourceUtils.getLocalizedString(R.string.Supported_single, fragment.getActivity()));
                }
                else
                    fragment.supportedText.setText("1 ".concat(ResourceUtils.getLocalizedString(R.string.Supported_single, fragment.getActivity())));
                final Dialog dialog = fragment.supportDialog;
                if (dialog != null)
                    dialog.dismiss();
        }
    }

    @Override
    public void onFailure()
    {
        switch(this.type)
        {
            case 0:
                // Type 0 shows the error with retry. Other types only close the support dialog,
                // and only while an activity is present.
                fragment.showErrorMessage(ResourceUtils.getLocalizedString(R.string.something_went_wrong, fragment.getActivity()), true);
                break;
            default:
                if (fragment.getActivity() != null)
                {
                    final Dialog dialog = fragment.supportDialog;
                    if (dialog != null)
                        dialog.dismiss();
                }
        }
    }
}
