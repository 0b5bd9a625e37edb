package tagfeed.callbacks;

import android.content.DialogInterface;

import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * On dialog cancel, a foreground app goes to the dashboard; otherwise fromFab decides
 * whether to finish.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ImageShareActivity activity;
    public CancelListener(ImageShareActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        if (AppUtils.isAppInForeground(activity)) {
            AppUtils.openDashboard(activity);
            activity.finish();
            return;
        }

        if (activity.fromFab) {
            activity.finish();
        }
    }
}
