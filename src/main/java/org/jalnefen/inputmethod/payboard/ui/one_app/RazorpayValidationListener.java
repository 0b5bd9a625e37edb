/*
 * Acts on Razorpay's check of the payment options before submission. A failed check shows a toast
 * with the field and description, then reports FAILED with VALIDATION_EXCEPTION, code 998 and the
 * map as JSON. A passed check shows webviewRZP and submits the options; if submit throws, it
 * reports FAILED with SUBMISSION_EXCEPTION, code 997 and the stack trace. Each report carries the
 * request id and callback name given at construction.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.razorpay.BaseRazorpay;

import java.util.Map;

import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class RazorpayValidationListener implements BaseRazorpay.ValidationListener {

    public final JSONObject paymentOptions;

    public final String requestId;

    public final String callbackName;

    public final OneAppWebViewFragment
        fragment;

    public RazorpayValidationListener(OneAppWebViewFragment fragment, JSONObject paymentOptions, String requestId, String callbackName) {
        this.fragment = fragment;
        this.paymentOptions = paymentOptions;
        this.requestId = requestId;
        this.callbackName = callbackName;
    }

    @Override
    public final void onValidationError(Map map) {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        // For example, a map with field contact and description invalid shows "Validation: contact
        // invalid". A missing key prints null in its place.
        Toast.makeText(fragment.getActivity(), "Validation: " + ((String) map.get("field")) + " " + ((String) map.get("description")), Toast.LENGTH_SHORT).show();
        this.fragment.sendPaymentStatus(this.requestId, "FAILED", "VALIDATION_EXCEPTION", null, new Gson().toJson(map), null, 998, null, this.callbackName);
    }

    @Override
    public final void onValidationSuccess() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() != null && fragment.razorpay != null) {
            View view = fragment.webviewRZP;
            // Submission happens only when razorpay and webviewRZP both exist; otherwise nothing
            // is submitted and no status is sent.
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                try {
                    fragment.razorpay.submit(this.paymentOptions, new OneAppWebViewFragment.RazorpaySubmitListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure, the payment WebView is hidden again before the status goes out.
                    this.fragment.webviewRZP.setVisibility(View.GONE);
                    this.fragment.sendPaymentStatus(this.requestId, "FAILED", "SUBMISSION_EXCEPTION", null, null, null, 997, AppUtils.stackTraceToString(e), this.callbackName);
                }
            }
        }
    }
}
