/*
 * Receives a mini app icon loaded by Glide and uses it to request a pinned home-screen shortcut
 * that opens the mini app, then shows the result in a dialog. When the bitmap is ready, an intent
 * is built for either the dashboard's Mall tab or the web view activity, and both carry the mini
 * app JSON. The shortcut is then requested, the dialog switches from its content group to its
 * result group with a success message and animation, and the callback gets onSuccess(null). When
 * loading fails, the same views show a generic error and the fail animation, and the callback gets
 * onFailure. A null dialog stops both methods before anything happens.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import callbacks.ResultCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.money91.R;
import com.elrevik.common.models.DashboardTabEnum;
import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;

import resources.ResourceUtils;

public final class MiniAppShortcutTarget extends SimpleTarget<Bitmap> {
    public final Dialog dialog;
    public final boolean openMallTab;
    public final Context context;
    public final String miniAppJson;
    public final MiniAppModel miniApp;
    public final TextView statusText;
    public final Group contentGroup;
    public final Group resultGroup;
    public final LottieAnimationView animationView;
    public final ResultCallback callback;

    public MiniAppShortcutTarget(Dialog dialog, boolean openMallTab, Context context, String miniAppJson, MiniAppModel miniApp, TextView statusText, Group contentGroup, Group resultGroup, LottieAnimationView animationView, ResultCallback callback) {
        this.dialog = dialog;
        this.openMallTab = openMallTab;
        this.context = context;
        this.miniAppJson = miniAppJson;
        this.miniApp = miniApp;
        this.statusText = statusText;
        this.contentGroup = contentGroup;
        this.resultGroup = resultGroup;
        this.animationView = animationView;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (dialog == null) return;
        Intent intent;
        String message;
        // openMallTab decides the launch target, and the mini app JSON extra below is added in
        // both cases.
        if (openMallTab) {
            intent = new Intent(context, DashBoardActivity.class);
            intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.MALL.name());
        } else {
            intent = new Intent(context, OneAppWebViewActivity.class);
        }

        intent.putExtra("MINI_APP_MODEL_JSON", miniAppJson);
        // Pinned shortcut intents must have an action set; NEW_TASK lets the activity start from
        // the launcher, and CLEAR_TOP finishes any activities above an existing instance of it.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The shortcut id is the mini app id, so pinning the same mini app again reuses that id.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, String.valueOf(miniApp.getId()))
                .setIntent(intent)
                .setShortLabel(miniApp.getDisplayName())
                .setIcon(IconCompat.createWithBitmap(resource))
                .build();
        // This only asks the launcher to pin the shortcut, with no result callback passed, and the
        // success message below is shown as soon as the request is made.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
        message = ResourceUtils.getString(R.string.shortcut_added_successfully, context);

        statusText.setText(message);
        contentGroup.setVisibility(View.GONE);
        resultGroup.setVisibility(View.VISIBLE);

        com.airbnb.lottie.LottieAnimationView animation = animationView;

        animation.setAnimation(R.raw.success);
        animation.playAnimation();

        if (callback != null) {
            callback.onSuccess(null);
        }
    }


    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (dialog == null) return;
        super.onLoadFailed(errorDrawable);

        String message;
        message = ResourceUtils.getString(R.string.something_went_wrong, context);


        statusText.setText(message);
        contentGroup.setVisibility(View.GONE);
        resultGroup.setVisibility(View.VISIBLE);

        com.airbnb.lottie.LottieAnimationView animation = animationView;

        animation.setAnimation(R.raw.fail);
        animation.playAnimation();

        if (callback != null) {
            callback.onFailure();
        }

    }

}
