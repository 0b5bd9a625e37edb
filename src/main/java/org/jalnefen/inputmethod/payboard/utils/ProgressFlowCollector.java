/*
 * Collects ApiError states from a Kotlin flow and drives a progress bar, an on-screen message and
 * an optional dialog. DataError counts as success: the spinner hides, the localized
 * listed-for-sale text is shown, the dialog is dismissed and the callback gets an empty string.
 * MessageError hides the spinner and shows the server's message, putting a localized server-error
 * text in place of an empty message. UnspecifiedError shows the spinner and NoDataError changes
 * nothing. Localized text comes from StringResolver with the application's language strings, and
 * literal "\n" sequences become real line breaks.
 */
package org.jalnefen.inputmethod.payboard.utils;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import com.money91.R;
import com.elrevik.common.rest.ApiError;
import com.elrevik.common.rest.DataError;
import com.elrevik.common.rest.MessageError;
import com.elrevik.common.rest.NoDataError;
import com.elrevik.common.rest.UnspecifiedError;
import com.elrevik.common.utils.ScrollStateAware;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import callbacks.ResultCallback3;

import kotlin.Unit;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import app.background.StringResolver;

public final class ProgressFlowCollector implements FlowCollector {
    public final RelativeLayout progressBar;
    public final Context context;
    public final Dialog dialog;
    /**
     * Must be non-null whenever a DataError arrives, since onResult is called without a check.
     */
    public final ResultCallback3 callback;

    public ProgressFlowCollector(RelativeLayout progressBar, Context context, Dialog dialog, ResultCallback3 callback) {
        this.progressBar = progressBar;
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Every emitted value is cast to ApiError; a value of any other type throws
        // ClassCastException.
        ApiError apiError = (ApiError) value;
        if (apiError instanceof DataError) {
            ViewUtils.hide(progressBar);
            String successMessage;
            // A null context gives an empty success message. So does an application context that
            // is not ScrollStateAware.
            if (context == null) {
                successMessage = "";
            } else {
                Context applicationContext = context.getApplicationContext();
                String localized;
                // Prefer the text for the app's selected language, fall back to the resource
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    localized = StringResolver.resolve(applicationContext, R.string.listed_for_sale_success,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (localized == null) {
                        localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.listed_for_sale_success,
                                "context.resources.getString(resName)");
                    }
                } else {
                    localized = "";
                }
                // Stored strings may hold a backslash followed by n; this turns each such pair
                // into a newline, so Done\nOK with a literal backslash is shown on two lines.
                successMessage = StringsKt.replace(localized, "\\n", "\n", false);
            }
            ViewUtils.showMessage(context, successMessage);
            if (dialog != null) {
                dialog.dismiss();
            }
            // The callback receives the empty string, which tells it only that the request
            // succeeded.
            callback.onResult("");
        } else if (apiError instanceof NoDataError) {
            // nothing to update for this state
        } else if (apiError instanceof MessageError) {
            ViewUtils.hide(progressBar);
            // Only an exactly empty message is replaced. The replacement is written back into
            // apiError.message, so later readers of the same error see it too.
            if (StringsKt.equals(apiError.message, "", false)) {
                String errorMessage = "";
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        errorMessage = StringResolver.resolve(applicationContext, R.string.server_error,
                                ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                        if (errorMessage == null) {
                            errorMessage = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.server_error,
                                    "context.resources.getString(resName)");
                        }
                    }
                    // With no ScrollStateAware application context the replacement stays the empty
                    // string.
                    errorMessage = StringsKt.replace(errorMessage, "\\n", "\n", false);
                }
                apiError.message = errorMessage;
            }
            ViewUtils.showMessage(context, apiError.message + "");
        } else if (apiError instanceof UnspecifiedError) {
            // UnspecifiedError is the only state that shows the progress bar. DataError and
            // MessageError hide it, and NoDataError leaves it as it was.
            ViewUtils.show(progressBar);
        }
        // Returning Unit.INSTANCE tells the coroutine that emit finished without suspending, so
        // the flow moves straight on to the next value.
        return Unit.INSTANCE;
    }
}
