package org.jalnefen.inputmethod.payboard.firebasechat;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import callbacks.ResultCallback;

/**
 * A mini-app card was tapped before the Dalde Nix mini app (137) was stored: once
 * AppUtils.fetchDaldeNix has loaded and stored it, the card's click URL is opened in it. The
 * card's progress bar (optional) is hidden either way; a failed load shows a toast.
 */
public final class MiniAppFetchCallback implements ResultCallback {

    public final Context context;
    public final ProgressBar progressBar;
    public final String clickURL;

    public MiniAppFetchCallback(Context context, ProgressBar progressBar, String clickURL) {
        this.context = context;
        this.progressBar = progressBar;
        this.clickURL = clickURL;
    }

    @Override
    public void onSuccess(Object result) {
        hideProgress();
        if (result != null && AppUtils.isActivityAlive(context)) {
            AppUtils.openMiniApp(context, clickURL);
        }
    }

    @Override
    public void onFailure() {
        hideProgress();
        if (context != null) {
            Toast.makeText(context, PayBoardIndicApplication.getString(R.string.oops_something_went_wrong, context),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
