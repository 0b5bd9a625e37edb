/*
 * Applies one page of liked-user results to a ChatPresenter. A successful body is appended to
 * cachedItems, the page offset advances and the adapter is refreshed, while a failure or missing
 * body shows a toast and dismisses the loading dialog.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;
import com.money91.R;

import app.background.StringResolver;

/**
 * Retrofit callback for paged feed loads in ChatPresenter; only type 1 does anything, other types
 * ignore both outcomes. Type 1 gets the liked-users page; the share-count call (type 0) hands
 * it a ResponseBody it never reads.
 */
public final class FeedsLoadCallback implements retrofit2.Callback<java.util.List<com.elrevik.common.models.UserLiteModel>> {

    public final int type;
    public final ChatPresenter owner;

    public FeedsLoadCallback(ChatPresenter chatActivity, int i) {
        this.type = i;
        this.owner = chatActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(retrofit2.Call<java.util.List<com.elrevik.common.models.UserLiteModel>> call, java.lang.Throwable th) {
        switch (this.type) {
            case 1:
                ChatPresenter chatActivity = this.owner;
                // The loading flag is cleared first in both outcomes, before the toast and the
                // dialog dismissal.
                chatActivity.loading = false;
                android.content.Context context = chatActivity.context;
                StringResolver.showToast(R.string.something_went_wrong, context, context, 0);
                chatActivity.loadingDialog.dismiss();
                return;
            default:
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(retrofit2.Call<java.util.List<com.elrevik.common.models.UserLiteModel>> call, retrofit2.Response<java.util.List<com.elrevik.common.models.UserLiteModel>> response) {
        android.content.Context context;
        int i = this.type;
        ChatPresenter chatActivity = this.owner;
        switch (i) {
            case 1:
                chatActivity.loading = false;
                // Retrofit gives a null body for non-2xx responses, so those take the toast path
                // below with offset unchanged.
                if (response.body() != null) {
                    chatActivity.cachedItems.addAll((java.util.Collection) response.body());
                    // An empty page turns autoRefresh off, yet offset still advances: with offset
                    // 2 and zero items returned, offset becomes 3.
                    if (((java.util.List) response.body()).size() == 0) {
                        chatActivity.autoRefresh = false;
                    }
                    chatActivity.offset++;
                    chatActivity.dashboardHelper.notifyDataSetChanged();
                    // This path hides container but does not dismiss loadingDialog; only the
                    // null-body and failure paths dismiss it.
                    chatActivity.container.setVisibility(View.GONE);
                    return;
                }
                context = chatActivity.context;
                StringResolver.showToast(R.string.something_went_wrong, context, context, 0);
                chatActivity.loadingDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
