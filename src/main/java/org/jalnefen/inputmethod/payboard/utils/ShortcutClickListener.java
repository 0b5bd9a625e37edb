/*
 * Click handler that tries to pin a home-screen shortcut for a mini app described by a JSON
 * string. It switches the dialog's groups to a loading state and parses the model. When pin
 * requests are supported, it hands the dialog, views and callback to MiniAppShortcutTarget as the
 * Glide target for the app's icon bitmap. Without that support, it shows a not-supported message
 * with the failure group and animation, and reports failure to the optional callback.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;

import callbacks.ResultCallback3;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.one_app.JsResultCallback;
import app.background.StringResolver;

public final class ShortcutClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Group initialGroup;
    public final Group failureGroup;
    public final Group loadingGroup;
    public final String miniAppJson;
    public final Context context;
    public final boolean isNew;
    public final TextView messageView;
    public final LottieAnimationView animationView;
    public final ResultCallback3 callback;

    /**
     * The three groups are the initial, failure and loading views. All three must be non-null
     * whenever a dialog is given, because onClick uses them without checks.
     */
    public ShortcutClickListener(Dialog shortcutDialog, Group group, Group group2, Group group3, String str, FragmentActivity context, boolean z, TextView textView, LottieAnimationView lottieAnimationView, JsResultCallback jsResultCallback) {
        this.dialog = shortcutDialog;
        this.initialGroup = group;
        this.failureGroup = group2;
        this.loadingGroup = group3;
        this.miniAppJson = str;
        this.context = context;
        this.isNew = z;
        this.messageView = textView;
        this.animationView = lottieAnimationView;
        this.callback = jsResultCallback;
    }

    @Override
    public final void onClick(View view) {
        // With no dialog, the click does nothing at all.
        if (this.dialog != null) {
            this.initialGroup.setVisibility(View.GONE);
            this.failureGroup.setVisibility(View.GONE);
            this.loadingGroup.setVisibility(View.VISIBLE);
            try {
                MiniAppModel miniAppModel = new Gson().fromJson(this.miniAppJson, MiniAppModel.class);
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(PayBoardIndicApplication.getInstance())) {
                    // The rest of the flow continues in the target once the bitmap arrives, so
                    // this method returns without touching the groups again.
                    Glide.with(this.context).asBitmap().load(miniAppModel.getIconImageURL()).into(new MiniAppShortcutTarget(this.dialog, this.isNew, this.context, this.miniAppJson, miniAppModel, this.messageView, this.loadingGroup, this.failureGroup, this.animationView, this.callback));
                    return;
                }
                TextView textView = this.messageView;
                textView.setText(StringResolver.getString(R.string.not_supported_by_your_device, this.context));
                this.loadingGroup.setVisibility(View.GONE);
                this.failureGroup.setVisibility(View.VISIBLE);
                this.animationView.setAnimation(R.raw.fail);
                this.animationView.playAnimation();
                ResultCallback3 resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
