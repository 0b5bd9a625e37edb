/*
 * Fetches app details only after AppUtils3.renewTokens() reports success, and only when the
 * request has both a context and a callback; any exception is logged and dropped.
 */
package org.jalnefen.inputmethod.payboard.utils;

public final class StoreSettingsTask implements Runnable
{
    public final ApiResponseCallback request;

    public final void run()
    {
        try {
            if (AppUtils3.renewTokens()) {
                if (request.context != null && request.callback != null)
                    AppUtils.fetchAppDetails(request.context, request.callback);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public StoreSettingsTask(ApiResponseCallback request) {
        this.request = request;
    }
}
