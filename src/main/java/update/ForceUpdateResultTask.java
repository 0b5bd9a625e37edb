package update;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import com.google.android.exoplayer2.b_2;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import appupdate.UpdateManager;

import org.jalnefen.inputmethod.payboard.utils.ForceUpdateCallback;
import org.jalnefen.inputmethod.payboard.utils.StringResultCallback;

/**
 * Runs with the store's update info once the server's version check has set the force-update
 * flag: an update the store offers starts its flow (immediate when forced, flexible otherwise);
 * else the listener hears whether the server demands an update.
 */
public final class ForceUpdateResultTask implements OnSuccessListener<Object> {
    /** What the listener hears: the server demands an update the store can't start. */
    public static final String FORCE_UPDATE = "force_update";
    /** What the listener hears: no update is needed, the start goes on. */
    public static final String NO_UPDATE = "no_update";
    public static final int UPDATE_REQUEST_CODE = 530;

    private static final int UPDATE_AVAILABLE = 2;
    private static final int FLEXIBLE = 0;
    private static final int IMMEDIATE = 1;

    public final ForceUpdateCallback callback;
    public final Activity activity;
    public final View view;
    public final StringResultCallback listener;

    public ForceUpdateResultTask(ForceUpdateCallback callback, Activity activity, View view, StringResultCallback listener) {
        this.callback = callback;
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        b_2 helper = callback.forceUpdateFlag;
        boolean force = helper.b;
        int type = force ? IMMEDIATE : FLEXIBLE;
        if (info.updateAvailability() == UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
            try {
                if (((UpdateManager) helper.c).startUpdateFlowForResult(info, type, activity, UPDATE_REQUEST_CODE)) {
                    return;
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        listener.onResult(force ? FORCE_UPDATE : NO_UPDATE);
    }
}
