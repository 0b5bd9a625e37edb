/*
 * Handles the Retrofit replies for the estimate calculator screen in two modes chosen at
 * construction. Mode 0 takes a burn calculation result and writes the eligible burn amount and
 * generated tokens into the fragment's labels. Any other mode takes prefilled data and fills the
 * five input fields plus the result and price labels. Both paths first hide the relativeFooter
 * progress panel, which EstimateClickListener shows before enqueuing, and then parse the raw body
 * text with Gson. Mode 0 also sets the fragment's isFirstLaunch back to true on every reply and
 * failure, which reopens the calculate button in EstimateClickListener.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.background.StringResolver;
import resources.ResourceLookup;
import app.ui.binding.AdLayoutBinding;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.EstimateCalculationDTO;
import com.elrevik.common.models.EstimateCalculationResponseDTO;
import com.elrevik.common.models.EstimatePreFilledDataResponseDTO;
import com.elrevik.common.models.EstimatePrefilledDTO;
import com.elrevik.common.utils.ScrollStateAware;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback class for both estimate requests. The mode must match the request it is enqueued
 * with; EstimateClickListener passes 0 for estimateBurnCalculation.
 */
final public class EstimateCallback implements Callback {
    /**
     * 0 selects the calculation reply handling; every other value selects the prefill handling.
     */
    public final int mode;
    /**
     * Fragment whose binding views and isFirstLaunch flag this callback writes. It is read when
     * the reply arrives, not when the request was sent.
     */
    public final EstimateCalculatorFragment fragment;

    public EstimateCallback(EstimateCalculatorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Call call, Response response) {



        // Retrofit calls onResponse for any HTTP reply, including non-2xx ones, so each branch
        // checks the status code itself.
        switch (this.mode){
            case 0:{
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Set before the activity check, so even a reply that arrives after the fragment
                // detached unlocks the next calculate tap.
                this.fragment.isFirstLaunch = true;
                // A null activity means the fragment is no longer attached; the reply is then
                // dropped without touching any view.
                if(this.fragment.getActivity()!=null) {

                    // A null binding is treated as an uninitialized property and throws instead of
                    // returning.
                    AdLayoutBinding adLayoutBinding = this.fragment.binding;
                    if (adLayoutBinding != null) {
                        RelativeLayout relativeLayout = adLayoutBinding.relativeFooter;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
                         // Hidden before the status is checked, so the progress panel goes away on
                         // success and on error alike.
                         ViewUtils.hide(relativeLayout);

                        Gson gson;
                        // Only a 200 reply with a body is parsed. Other codes go to the error
                        // branch. A successful reply has no errorBody, so a 200 without a body
                        // does nothing beyond hiding the panel.
                        if (response.body() != null && response.code() == 200) {
                            gson = new Gson();
                            // bodyText returns null when the body cannot be read, and
                            // Gson.fromJson returns null for null input; the check below catches
                            // both cases.
                            EstimateCalculationResponseDTO estimateCalculationResponseDTO = gson.fromJson(bodyText(response), EstimateCalculationResponseDTO.class);
                            // A reply that parses but carries no data object leaves the labels
                            // unchanged.
                            if ((estimateCalculationResponseDTO != null ? estimateCalculationResponseDTO.getData() : null) != null) {
                                PayBoardIndicApplication.logFirebaseEvent("ESTIMATE_CALCULATE");

                                AdLayoutBinding adLayoutBinding2 = this.fragment.binding;
                                if (adLayoutBinding2 != null) {
                                    TextView textView = adLayoutBinding2.countText;
                                    EstimateCalculationDTO data = estimateCalculationResponseDTO.getData();

                                    // countText receives the eligible burn amount and labelThree
                                    // the tokens generated, each shown through String.valueOf.
                                    Object eligibleBurnAmount = data != null ? data.getEligibleBurnAmount() : null;
                                    textView.setText(String.valueOf(eligibleBurnAmount));
                                    TextView tokensGeneratedView = (TextView) adLayoutBinding2.labelThree;
                                     EstimateCalculationDTO data2 = estimateCalculationResponseDTO.getData();
                                    Object roviTokenGenerated = data2 != null ? data2.getRoviTokenGenerated() : null;
                                    tokensGeneratedView.setText(String.valueOf(roviTokenGenerated));

                                    // Returning here skips the throw below, which runs only when
                                    // this second binding read finds null.
                                    return;

                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }


                        } else if (response.errorBody() != null) {
                            // Error replies go to the shared handler with the activity as context;
                            // the labels keep their previous values.
                            AppUtils.handleErrorResponse(this.fragment.getActivity(), response);
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }

            // Prefill reply: the same activity and binding checks as mode 0, but isFirstLaunch is
            // left untouched.
            default:{
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if(this.fragment.getActivity()!=null){
                    AdLayoutBinding adLayoutBinding3 = this.fragment.binding;
                    if (adLayoutBinding3 != null) {
                        RelativeLayout relativeFooter = adLayoutBinding3.relativeFooter;
                        Intrinsics.checkNotNullExpressionValue(relativeFooter, "binding.rlProgressBar");
                        ViewUtils.hide(relativeFooter);
                        Gson gson;
                        if (response.body() != null && response.code() == 200) {
                            gson = new Gson();
                            EstimatePreFilledDataResponseDTO estimatePreFilledDataResponseDTO = gson.fromJson(bodyText(response), EstimatePreFilledDataResponseDTO.class);
                            if ((estimatePreFilledDataResponseDTO != null ? estimatePreFilledDataResponseDTO.getData() : null) != null) {
                                try {
                                    // Each field receives the value's toString, or null when the
                                    // value is missing. TextView.setText treats null as empty
                                    // text, so a missing value clears the field.
                                    TextView gamingRewardsField = (EditText) adLayoutBinding3.inputField;
                                    EstimatePrefilledDTO data3 = estimatePreFilledDataResponseDTO.getData();
                                    String s;

                                    s = data3 != null && data3.getM91RewardsSpentOnGaming() != null ? data3.getM91RewardsSpentOnGaming().toString() : null;

                                    gamingRewardsField.setText(s);
                                    TextView gamingAmountField = (EditText) adLayoutBinding3.searchField;
                                    EstimatePrefilledDTO data4 = estimatePreFilledDataResponseDTO.getData();

                                    s = data4 != null && data4.getAmountSpentOnGaming() != null ? data4.getAmountSpentOnGaming().toString() : null;

                                    gamingAmountField.setText(s);
                                    TextView tradingAmountField = (EditText) adLayoutBinding3.linearExtra;
                                    EstimatePrefilledDTO data5 = estimatePreFilledDataResponseDTO.getData();
                                    s = data5 != null && data5.getAmountSpentOnTrading() != null ? data5.getAmountSpentOnTrading().toString() : null;

                                    tradingAmountField.setText(s);
                                    TextView utilityRewardsField = (EditText) adLayoutBinding3.inputField2;
                                    EstimatePrefilledDTO data6 = estimatePreFilledDataResponseDTO.getData();

                                    s = data6 != null && data6.getM91RewardsSpentOnUtility() != null ? data6.getM91RewardsSpentOnUtility().toString() : null;

                                    utilityRewardsField.setText(s);
                                    TextView utilityAmountField = (EditText) adLayoutBinding3.relativeContent;
                                    EstimatePrefilledDTO data7 = estimatePreFilledDataResponseDTO.getData();
                                    s = data7 != null && data7.getAmountSpentOnUtility() != null ? data7.getAmountSpentOnUtility().toString() : null;

                                    utilityAmountField.setText(s);
                                    // The prefill reply also fills the same result labels mode 0
                                    // writes (countText and labelThree), plus statusText with the
                                    // token burn price.
                                    TextView eligibleBurnView = adLayoutBinding3.countText;
                                    EstimatePrefilledDTO data8 = estimatePreFilledDataResponseDTO.getData();


                                    s = data8 != null && data8.getEligibleBurnAmount() != null ? data8.getEligibleBurnAmount().toString() : null;

                                    eligibleBurnView.setText(s);
                                    // The burn price is passed straight to setText without
                                    // toString, unlike the neighbouring fields.
                                    adLayoutBinding3.statusText.setText(data8 != null ? data8.getRoviTokenBurnPrice() : null);
                                    TextView tokensGeneratedView = (TextView) adLayoutBinding3.labelThree;
                                    EstimatePrefilledDTO data9 = estimatePreFilledDataResponseDTO.getData();

                                    s = data9 != null && data9.getRoviTokenGenerated() != null ? data9.getRoviTokenGenerated().toString() : null;
                                    tokensGeneratedView.setText(s);
                                    return;
                                } catch (Exception e) {
                                    // The exception is swallowed. Fields written before the
                                    // failing one keep their new values, and later ones keep their
                                    // old values.
                                    e.getMessage();
                                    return;
                                }
                            }
                            // A 200 reply whose data is null leaves every field unchanged.
                            return;
                        } else if (response.errorBody() != null) {
                            AppUtils.handleErrorResponse(this.fragment.getActivity(), response);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }else {
                    return;
                }
            }

        }






    }


    /**
     * Called when no HTTP reply was obtained, for example on a network or conversion failure. Both
     * modes hide the progress panel and show a generic error.
     */
    @Override
    final public void onFailure(Call call, Throwable t) {
        // Starts empty, so the message shown is an empty string when no localized text can be
        // resolved.
        String str = "";
        switch (this.mode){

            case 0:{
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Mode 0 unlocks the calculate button on failure too, matching onResponse.
                this.fragment.isFirstLaunch = true;
                if (this.fragment.getActivity() != null) {
                    AdLayoutBinding adLayoutBinding = this.fragment.binding;
                    if (adLayoutBinding != null) {
                        RelativeLayout relativeLayout = adLayoutBinding.relativeFooter;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
                         ViewUtils.hide(relativeLayout);
                        FragmentActivity requireActivity = this.fragment.getActivity();
                        Context context = this.fragment.getContext();
                        if (context!= null) {
                            Context applicationContext = context.getApplicationContext();
                            // The lookup runs only for an application context that implements
                            // ScrollStateAware. The context is then cast to
                            // PayBoardIndicApplication to read its languageStrings, so the cast
                            // expects the app class to be both.
                            if (!(applicationContext == null || !(applicationContext instanceof ScrollStateAware))) {
                                String localized = StringResolver.getLocalizedString(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (localized == null) {
                                    // When the localized lookup returns null, the string resource
                                    // is used instead.
                                    localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.something_went_wrong, "context.resources.getString(resName)");
                                }
                                str = localized;
                            }
                            // Each two-character backslash-n sequence becomes a real line break;
                            // for example, Try, backslash, n, again turns into two lines.
                            str = StringsKt.replace(str, "\\n", "\n", false);
                        }
                        // requireActivity is the getActivity result, already checked non-null
                        // above.
                        Toast.makeText(requireActivity, str, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }


            }

            // Prefill failure: the text goes to the fragment's showMessage with true instead of a
            // toast, and isFirstLaunch is not changed.
            default:{
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                if (this.fragment.getActivity() != null) {
                    AdLayoutBinding adLayoutBinding2 = this.fragment.binding;
                    if (adLayoutBinding2 != null) {
                        RelativeLayout relativeFooter = adLayoutBinding2.relativeFooter;
                        Intrinsics.checkNotNullExpressionValue(relativeFooter, "binding.rlProgressBar");
                         ViewUtils.hide(relativeFooter);
                        FragmentActivity activity = this.fragment.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            if (!(applicationContext == null || !(applicationContext instanceof ScrollStateAware))) {
                                String localized2 = StringResolver.getLocalizedString(applicationContext, R.string.oops_something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (localized2 == null) {
                                    // The fallback reads the string resource through
                                    // ResourceLookup, with the activity as context.
                                    localized2 = ResourceLookup.getString(activity, R.string.oops_something_went_wrong, "context.resources.getString(resName)");
                                }
                                str = localized2;
                            }
                            str = StringsKt.replace(str, "\\n", "\n", false);
                        }
                        this.fragment.showMessage(str, true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }



            }
        }
    }

    /** The reply body as text; an unreadable body counts as none. */
    private static String bodyText(Response reply) {
        // ResponseBody.string() reads and consumes the stream, so it can succeed only once per
        // reply. The cast expects the body to be a raw ResponseBody.
        try {
            return ((okhttp3.ResponseBody) reply.body()).string();
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
