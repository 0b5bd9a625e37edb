/*
 * Finishes a mini-app lookup started from GroupDetailActivity. Both outcomes hide rlProgressBar,
 * and a non-null response body opens the dashboard on its mall tab, carrying that mini app.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;

public final class MiniAppLaunchCallback implements retrofit2.Callback {
    public final GroupDetailActivity activity;
    /**
     * Written into the returned model, replacing whatever application URL the response held.
     */
    public final String applicationUrl;

    public MiniAppLaunchCallback(GroupDetailActivity groupDetailActivity, java.lang.String str) {
        this.activity = groupDetailActivity;
        this.applicationUrl = str;
    }

    @Override // retrofit2.Callback
    public final void onFailure(retrofit2.Call call, java.lang.Throwable th) {
        this.activity.rlProgressBar.setVisibility(View.GONE);
    }

    @Override // retrofit2.Callback
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        GroupDetailActivity groupDetailActivity = this.activity;
        groupDetailActivity.rlProgressBar.setVisibility(View.GONE);
        // A null body, which Retrofit gives for non-2xx responses, only hides the progress bar.
        // Any other body is cast to MiniAppModel and throws ClassCastException if it is not one.
        Object obj = response.body();
        if (obj != null) {
            com.elrevik.common.models.MiniAppModel miniAppModel = (com.elrevik.common.models.MiniAppModel) obj;
            miniAppModel.setApplicationURL(this.applicationUrl);
            android.content.Intent intent = new android.content.Intent(groupDetailActivity, (java.lang.Class<?>) org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity.class);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            // With CLEAR_TOP, if DashBoardActivity is already running in the task, the activities
            // above it are closed rather than a new copy being stacked on top.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("TAB_TO_OPEN", com.elrevik.common.models.DashboardTabEnum.MALL.name());
            intent.putExtra("MINI_APP_MODEL", miniAppModel);
            groupDetailActivity.startActivity(intent);
        }
    }
}
