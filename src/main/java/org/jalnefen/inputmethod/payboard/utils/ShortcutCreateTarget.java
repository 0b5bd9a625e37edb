/*
 * Glide target that, once a bitmap icon has loaded, builds a launcher shortcut for a mini app,
 * asks the launcher to pin it, shows a toast and dismisses the dialog held in the DialogHolder.
 * The activity the shortcut opens depends on the mini app id, and the mini app JSON is put in
 * every shortcut intent under MINI_APP_MODEL_JSON. The shortcut id is the mini app id, so pinning
 * the same app again refers to the same shortcut. Its short label is the display name, which the
 * builder requires to be non-empty.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerSplash;
import com.elrevik.common.models.MiniAppModel;

import dialogs.DialogHolder;
import org.jalnefen.inputmethod.payboard.stepcount.StepCountSplash;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import app.background.StringResolver;

public final class ShortcutCreateTarget extends SimpleTarget {
    public final Context context;
    public final String json;
    public final MiniAppModel miniApp;
    public final DialogHolder dialogHolder;

    public ShortcutCreateTarget(Context context, DialogHolder dialogHolder, MiniAppModel miniApp, String json) {
        this.miniApp = miniApp;
        this.context = context;
        this.json = json;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The load must have been requested as a bitmap, or this cast throws.
        Bitmap bitmap = (Bitmap) resource;

        // Create the Intent opened when the shortcut is clicked
        Intent shortcutIntent = null;
        // Ids 180, 131, 257 and 136 open dedicated screens; every other id opens
        // OneAppWebViewActivity.
        if (miniApp.getId() == 180) {
            shortcutIntent = new Intent(context, StickerSplash.class);
        } else if (miniApp.getId() == 131) {
            shortcutIntent = AppUtils.buildVideoDetailIntent(context, "PayBoard/rest/channels/content/get-trending-feed/{pageIndex}", false);
        } else if (miniApp.getId() == 257) {
            shortcutIntent = new Intent(context, StepCountSplash.class);
        } else if (miniApp.getId() == 136) {
            shortcutIntent = new Intent(context, EnableLockAdBoardActivity.class);
        } else {
            shortcutIntent = new Intent(context, OneAppWebViewActivity.class);
        }
        shortcutIntent.putExtra("MINI_APP_MODEL_JSON", json);
        // Shortcut intents must carry an action. NEW_TASK is needed to start an activity from
        // outside one, and CLEAR_TOP reuses an existing instance in the task.
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Create an IconCompat from the Bitmap
        IconCompat icon = IconCompat.createWithBitmap(bitmap);

        // Create a ShortcutInfoCompat with the specified attributes
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, String.valueOf(miniApp.getId()))
                .setIntent(shortcutIntent)
                .setShortLabel(miniApp.getDisplayName())
                .setIcon(icon)
                .build();

        // Add the shortcut to the launcher
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);

        // requestPinShortcut only asks the launcher, which may decline; the toast is shown
        // regardless.
        Toast.makeText(context, StringResolver.getString(com.money91.R.string.shortcut_added_successfully, context), Toast.LENGTH_SHORT).show();

        // The dialog is dismissed only on success; a failed icon load leaves it open with an error
        // toast.
        if (dialogHolder != null) {
            Dialog dialog = dialogHolder.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        Toast.makeText(context, StringResolver.getString(com.money91.R.string.something_went_wrong, context), Toast.LENGTH_SHORT).show();
    }
}
