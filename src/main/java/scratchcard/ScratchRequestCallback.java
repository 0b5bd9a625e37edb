/*
 * Receives the results of two Retrofit requests made by a future scratch card screen, chosen by
 * action. For action 0 it parses the raw body as a product response and shows the product. It then
 * applies the card's discount when the product has none, updates the price caption and attaches
 * the product to the static card in AppUtils3; a missing body hides the product area and reports
 * the error. For other actions it reads a typed redeem response and, on SUCCESS, stores the offer
 * end time and starts the countdown. Failures go to onProductFailed or to an error dialog.
 */
package scratchcard;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.ScratchCardProductResponse;
import com.elrevik.common.models.scratch_card.RequestStatus;
import com.elrevik.common.models.scratch_card.Response;
import com.elrevik.common.models.scratch_card.ScratchcardDTO;

import app.ui.binding.ListItemBinding;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.FutureScratchTransparentActivity;

import resources.ResourceUtils;

import retrofit2.Call;
import retrofit2.Callback;

public final class ScratchRequestCallback implements Callback {
    // 0 handles the product request, any other value the redeem request.
    public final int action;
    public final FutureScratchTransparentActivity activity;

    public ScratchRequestCallback(FutureScratchTransparentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Retrofit's body() is null for a non-2xx response, which leads to the else branch
                // below.
                Object body = response.body();
                try {
                    if (body != null) {
                        // ResponseBody.string() reads and consumes the stream, so the body is
                        // parsed once; malformed JSON throws and is caught below.
                        ScratchCardProductResponse productResponse = new Gson()
                                .fromJson(((ResponseBody) body).string(), ScratchCardProductResponse.class);
                        if (productResponse != null) {
                            int i = FutureScratchTransparentActivity.REQUEST_CODE;
                            // showProduct gets the response before its final paid amount is
                            // adjusted below.
                            this.activity.showProduct(productResponse);
                            ScratchcardDTO scratchCard = this.activity.scratchCard;
                            Double cardDiscount = scratchCard != null ? scratchCard.getAmountDiscount() : null;
                            // A card without a discount amount skips the adjustment below.
                            // The card's discount is applied here only when the card has one and
                            // the product carries none of its own.
                            if (cardDiscount != null && cardDiscount > 0.0) {
                                Double amountDiscount = productResponse.getAmountDiscount();
                                if (amountDiscount == null || amountDiscount <= 0.0) {
                                    // Example: final paid amount 499.0 minus card discount 50.0
                                    // gives 449.0; with a discount of 600.0 the result, -101.0, is
                                    // clamped to 0.0.
                                    Double finalPaidAmount = productResponse.getFinalPaidAmount();
                                    Double discountedAmount;
                                    if (finalPaidAmount != null) {
                                        double doubleValue = finalPaidAmount;
                                        ScratchcardDTO scratchCard2 = this.activity.scratchCard;
                                        Double cardDiscount2 = scratchCard2 != null ? scratchCard2.getAmountDiscount() : null;
                                        Intrinsics.checkNotNull(cardDiscount2);
                                        discountedAmount = doubleValue - cardDiscount2;
                                    } else {
                                        discountedAmount = null;
                                    }
                                    // If the product had no final paid amount, this check throws;
                                    // the outer catch ends the branch, so the caption is not set
                                    // and the product is not attached to the shared card.
                                    Intrinsics.checkNotNull(discountedAmount);
                                    productResponse.setFinalPaidAmount(
                                            discountedAmount.doubleValue() < 0.0 ? Double.valueOf(0.0) : discountedAmount);
                                    Double finalPaidAmount2 = productResponse.getFinalPaidAmount();
                                    Intrinsics.checkNotNull(finalPaidAmount2);
                                    if (finalPaidAmount2 < 0.0) {
                                        ListItemBinding binding = this.activity.binding;
                                        TextViewLocalized captionText = binding != null ? binding.captionText : null;
                                        if (captionText != null) {
                                            captionText.setText(ResourceUtils.localizedString(R.string.rs_symbol, this.activity) + "0");
                                        }
                                    } else {
                                        productResponse.getFinalPaidAmount();
                                        ListItemBinding binding = this.activity.binding;
                                        TextViewLocalized captionText = binding != null ? binding.captionText : null;
                                        // The caption is the localized rs_symbol string followed
                                        // by the Double's text, e.g. 449.0 or 0.0.
                                        if (captionText != null) {
                                            captionText.setText("" + ResourceUtils.localizedString(R.string.rs_symbol, this.activity)
                                                    + productResponse.getFinalPaidAmount());
                                        }
                                    }
                                }
                            }
                            // AppUtils3.scratchCard is a static card distinct from
                            // this.activity.scratchCard read above; attaching the response there
                            // makes it visible to other code reading that field.
                            ScratchcardDTO storedCard = AppUtils3.scratchCard;
                            if (storedCard != null) {
                                storedCard.setScratchCardProductResponse(productResponse);
                            }
                        }
                    } else {
                        ListItemBinding binding = this.activity.binding;
                        LinearLayout productLayout = binding != null ? binding.productLayout : null;
                        if (productLayout != null) {
                            // The product area is removed from layout, not just
                            // hidden.
                            productLayout.setVisibility(View.GONE);
                        }
                        AppUtils.handleErrorResponse(this.activity, response);
                    }
                } catch (Exception e) {
                    // A parse or null-check failure is only printed; views keep whatever state
                    // they had when the exception occurred.
                    e.printStackTrace();
                }
                return;
            }
            default: {
                Response responseNew;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Any exception in this branch, such as a body that is not a Response
                // (ClassCastException) or a null end time, is swallowed by the empty catch without
                // logging.
                try {
                    Object obj = response.body();
                    if (obj != null) {
                        responseNew = (Response) obj;
                        // Only SUCCESS updates the card and the timer; any other status returns
                        // with no change and no message.
                        if (responseNew.getRequestStatus() == RequestStatus.SUCCESS) {
                            ScratchcardDTO scratchCard = AppUtils3.scratchCard;
                            if (scratchCard != null) {
                                Number offerEndTimeMillis = responseNew.getOfferEndTimeMillis();
                                // A null offer end time throws here, so neither the timer nor the
                                // success event follows.
                                Intrinsics.checkNotNullExpressionValue(offerEndTimeMillis, "responseNew.offerEndTimeMillis");
                                scratchCard.setOfferEndTimeMillis(offerEndTimeMillis.longValue());
                            }
                            TimerTextView timerView = this.activity.timerView;
                            if (timerView != null) {
                                ScratchcardDTO scratchCard2 = AppUtils3.scratchCard;
                                Long offerEndTimeMillis2 = scratchCard2 == null ? null : scratchCard2.getOfferEndTimeMillis();
                                // If the shared card is null, the end time is null and this
                                // throws; the catch absorbs it and the success event below is not
                                // logged.
                                Intrinsics.checkNotNull(offerEndTimeMillis2);
                                long longValue = offerEndTimeMillis2.longValue();
                                ListItemBinding listItemBinding = this.activity.binding;
                                TextViewLocalized labelFour = listItemBinding == null ? null : listItemBinding.labelFour;
                                TextViewLocalized captionText = listItemBinding == null ? null : listItemBinding.captionText;
                                TextViewLocalized subtitleText = listItemBinding == null ? null : listItemBinding.subtitleText;
                                ScratchcardDTO scratchCard3 = this.activity.scratchCard;
                                // The timer receives the absolute end time in milliseconds, three
                                // label views and the card's validity text; any of these may be
                                // null when the binding or card is missing.
                                timerView.setTimerForScratchCard(longValue, true, labelFour, captionText, subtitleText, scratchCard3 == null ? null : scratchCard3.getOfferValidityText());
                            }
                            PayBoardIndicApplication.logFirebaseEvent("FUTURE_SCRATCH_CARD_REDEEM_API_SUCCESS");
                            return;
                        }
                        responseNew.getRequestStatus();
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                int i = FutureScratchTransparentActivity.REQUEST_CODE;
                // Product request failures are delegated to the activity; no dialog is shown here,
                // unlike the redeem failure below.
                this.activity.onProductFailed();
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A redeem failure shows a generic dialog built from the error and
                // something_went_wrong strings; the Throwable itself is not shown or logged.
                DialogUtils.showAlertDialog(this.activity, this.activity.getResources().getString(R.string.error), this.activity.getResources().getString(R.string.something_went_wrong));
                return;
        }
    }
}
