/*
 * Handles clicks in StickerPackDetailsActivity, choosing behaviour by the action code given at
 * construction. Code 0 goes back, 1 tries to add the pack to WhatsApp, 2 opens the camera, and any
 * other code opens the gallery. Both image source cases log an analytics event and close the
 * activity's dialog if it is showing.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.tasks.DispatchRunnable;
import resources.ResourceUtils;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerConstants;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerPackDetailsActivity;
import com.money91.R;

public final class StickerPackDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final StickerPackDetailsActivity activity;

    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0:
                activity.onBackPressed();
                return;

            case 1:
                // A pack needs at least three stickers. With three or more, a DispatchRunnable is
                // posted after 100 ms only if the pack isn't yet added, so a click on an added
                // pack does nothing. With fewer, a dialog explains the rule and its button only
                // dismisses it.
                if (activity.stickerPack.stickers.size()>=3) {
                    if(!activity.stickerPack.addedToWhatsApp) {
                        Handler handler = new Handler();
                        handler.postDelayed(new DispatchRunnable(2, activity, activity.stickerPack), 100);
                    }
                } else {
                    AlertDialog myAlertDialog = new AlertDialog.Builder(activity)
                            .setNegativeButton(ResourceUtils.getString(R.string.okwhat, activity), new DialogClickListener(activity, 0)).create();
                    myAlertDialog.setTitle(ResourceUtils.getString(R.string.invalid_action, activity));
                    myAlertDialog.setMessage(ResourceUtils.getString(R.string.min_3_sticker_msg, activity));
                    myAlertDialog.show();
                }
                return;

            case 2:

                if (StickerUtils.hasCameraPermission(activity)){
                    activity.launchImageSource(StickerConstants.IMAGE_FROM.CAMERA);

                    AnalyticsLogger.getInstance().logEvent("create_sticker_from_camera");
                }

                // The dialog is dismissed whether or not permission was granted, so without it the
                // camera never opens yet the dialog still closes.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                return;

            default:
                if (StickerUtils.hasStoragePermission(activity)){
                    activity.launchImageSource(StickerConstants.IMAGE_FROM.GALLERY);
                    AnalyticsLogger.getInstance().logEvent("create_sticker_from_gallery");
                }

                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
        }

    }

    public StickerPackDetailsClickListener(StickerPackDetailsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

}
