/*
 * Handles the outcome of a report request by hiding the ChatPresenter's progress indicator and
 * then showing an OK dialog. onSuccess treats a non-null response body as success and shows the
 * reporting-done title and message. A null body, and onFailure, both show the something-went-wrong
 * message instead.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import callbacks.ResultCallback;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import app.background.StringResolver;

import retrofit2.Response;

/**
 * Shows the result of a report request; the activity is reached through the owner chain
 * ApiResponseCallback, ConfirmMenuItemClickListener, ClickActionListener, ChatPresenter.
 */
public final class ReportResultCallback
    implements ResultCallback
{

    /**
     * owner is the only stored reference; each handler walks the owner chain to the presenter
     * again on every use rather than caching it.
     */
    public ReportResultCallback(ApiResponseCallback apiresponsecallback)
    {
        owner = apiresponsecallback;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // The result arrives as Object and is cast to a retrofit Response; any other type throws
        // ClassCastException here.
        Response response = (Response)obj;
        ((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).showProgress(false);
        // Retrofit leaves body null for responses outside the 2xx range, so this check separates
        // success from an HTTP error.
        if (response.body() != null)
        {
            DialogUtils.getInstance();
            DialogUtils.showOkDialog(((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).context, StringResolver.getString(R.string.reporting_done_title, ((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).context), StringResolver.getString(R.string.reporting_done_msg, ((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).context), null);
            return;
        } else
        {
            DialogUtils.getInstance();
            DialogUtils.showOkDialog(((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).context, "", StringResolver.getString(R.string.something_went_wrong, ((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).context), null);
            return;
        }
    }

    @Override
    public final void onFailure()
    {
        ((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).showProgress(false);
        // Network-level failure gets the same dialog as a null body. In every path the progress
        // indicator is hidden before the dialog is shown.
        DialogUtils.getInstance();
        DialogUtils.showOkDialog(((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).context, "", StringResolver.getString(R.string.something_went_wrong, ((ChatPresenter)((ClickActionListener)((ConfirmMenuItemClickListener)owner.listener).owner).owner).context), null);
    }

    public final ApiResponseCallback owner;
}
