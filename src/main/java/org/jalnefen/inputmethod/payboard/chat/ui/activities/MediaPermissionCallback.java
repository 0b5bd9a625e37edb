/*
 * Collects the storage or media, camera and record-audio permissions still missing, once the
 * fragment is attached. It opens the video broadcast screen when none are missing and asks for
 * them otherwise.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.Manifest;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Check for necessary permissions and proceed accordingly.
 */
public final class MediaPermissionCallback implements ActionListener {
    public final FeedsInFriendsFragment fragment;

    public MediaPermissionCallback(FeedsInFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void perform() {
        if (fragment.getActivity() == null) {
            return;
        }
        PayBoardIndicApplication.logFirebaseEvent("from_fab_btn_video91");
        // A channel id of 0 is passed to openVideoBroadcast.
        Long userChannelId = 0L;
        int stateFlags = FeedsInFriendsFragment.STATE_FLAGS;
        ArrayList<String> requiredPermissions = new ArrayList();
        // The permission checks use the application instance rather than the activity.
        if (!AppUtils.hasStorageAccess(PayBoardIndicApplication.getInstance()))
            requiredPermissions.addAll(AppUtils.getMissingMediaPermissions(PayBoardIndicApplication.getInstance()));
        if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance()))
            requiredPermissions.add(Manifest.permission.CAMERA);
        if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance()))
            requiredPermissions.add(Manifest.permission.RECORD_AUDIO);
        if (requiredPermissions.size() == 0)
            fragment.openVideoBroadcast(userChannelId);
        else
            fragment.requestPermissions(requiredPermissions.toArray(new String[requiredPermissions.size()]), 105);
    }
}
