/*
 * Turns Retrofit results into plain success or failure calls on a result callback, with
 * requestType choosing the rules. Types 0 and 1 succeed only on HTTP 200 with a body. Every other
 * outcome is a failure, and error bodies pass through AppUtils.handleErrorResponse first. Type 2
 * comes from the two constructors that take a bare Context. It logs a Firebase event on success
 * and shows an OK dialog with the server's error text for error bodies. It also needs a non-null
 * context for any outcome other than failure.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardResultCallback;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.LocationClickListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultCallback2 implements Callback<ResponseBody> {

    /**
     * Both DashboardResultCallback and AddaCallback are stored here, so each is an
     * app.receiver.ResultCallback2.
     */
    public final app.receiver.ResultCallback2 callback;
    public final int requestType;
    public final Context context;

    /**
     * Takes the request type from the caller, so results follow the 0, 1 or default rules below.
     */
    public ResultCallback2(int requestType, FragmentActivity activity, DashboardResultCallback dashboardResultCallback) {
        this.requestType = requestType;
        this.callback = dashboardResultCallback;
        this.context = activity;
    }

    /** The message unlock request (requestType 2): success or failure goes to callback. */
    public ResultCallback2(Context context, app.receiver.ResultCallback2 callback) {
        this.requestType = 2;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // For type 2 a failure is reported only when a context exists; without one nothing is
        // called.
        switch (this.requestType) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                this.callback.onFailure();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                this.callback.onFailure();
                return;
            default:
                if (this.context != null) {
                    this.callback.onFailure();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        switch (this.requestType) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A body with any other status still fails: for example, code 201 with a body
                // gives onFailure, not onSuccess.
                if (response.body() == null || response.code() != 200) {
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(this.context, response);
                        this.callback.onFailure();
                        return;
                    } else {
                        this.callback.onFailure();
                        return;
                    }
                }
                this.callback.onSuccess();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.body() == null || response.code() != 200) {
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(this.context, response);
                        this.callback.onFailure();
                        return;
                    } else {
                        this.callback.onFailure();
                        return;
                    }
                }
                this.callback.onSuccess();
                return;
            default:
                Context context = this.context;
                // A missing context ends in failure before the response is examined.
                if (context == null) {
                    this.callback.onFailure();
                    return;
                }
                try {
                    // Success here needs only a body, not a particular status code.
                    if (response.body() != null) {
                        PayBoardIndicApplication.logFirebaseEvent("digital_tx_MSG_unlock");
                        this.callback.onSuccess();
                        return;
                    } else if (response.errorBody() != null) {
                        // Error bodies show a dialog titled with the something_went_wrong string
                        // and the extracted message; this branch does not call the callback
                        // directly.
                        DialogUtils.showOkDialog(this.context, ResourceUtils.getString(R.string.something_went_wrong, this.context), AppUtils.extractErrorFromResponse(this.context, response), new LocationClickListener(this, 1));
                        return;
                    } else {
                        // A response with neither a body nor an error body produces no callback
                        // and no dialog.
                        return;
                    }
                } catch (Exception e) {
                    // Any exception while logging, notifying or building the dialog is printed and
                    // reported as failure.
                    e.printStackTrace();
                    this.callback.onFailure();
                    return;
                }
        }
    }

    /**
     * Same as the Context constructor above, but for an AddaCallback.
     */
    public ResultCallback2(Context context, org.jalnefen.inputmethod.payboard.adda91.AddaCallback addaCallback) {
        this.requestType = 2;
        this.callback = addaCallback;
        this.context = context;
    }
}
