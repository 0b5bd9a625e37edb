/*
 * Starts audio or camera capture for the host fragment's sub-content tag, asking for runtime
 * permissions first where needed. While subContentTagId is null, a call does nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class PermissionHelper {
    public final StatusFeedFragment host;

    public PermissionHelper(StatusFeedFragment statusFeedFragment) {
        this.host = statusFeedFragment;
    }

    /**
     * With z true, it gathers each missing permission: the media ones AppUtils lists when storage
     * access is lacking, plus RECORD_AUDIO. If none are missing it opens the recording dialog at
     * once; otherwise it asks for all of them in one request. With z false, the tag goes to the
     * fragment's camera check with the value 3.
     */
    public final void requestRecordPermissions(boolean z) {
        StatusFeedFragment statusFeedFragment = this.host;
        if (z) {
            Number subContentTagId = statusFeedFragment.subContentTagId;
            if (subContentTagId != null) {
                long tagId = subContentTagId.longValue();
                ArrayList arrayList = new ArrayList<>();
                if (!AppUtils.hasStorageAccess(PayBoardIndicApplication.getInstance())) {
                    arrayList.addAll(AppUtils.getMissingMediaPermissions(PayBoardIndicApplication.getInstance()));
                }
                if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
                    arrayList.add("android.permission.RECORD_AUDIO");
                }
                if (arrayList.size() == 0) {
                    statusFeedFragment.showAudioRecordingDialog(tagId);
                } else {
                    // The grant result reaches the fragment's onRequestPermissionsResult with
                    // request code 119; no dialog opens here on this path.
                    statusFeedFragment.requestPermissions((String[]) arrayList.toArray(new String[0]), 119);
                }
            }
        } else {
            Number subContentTagId = statusFeedFragment.subContentTagId;
            if (subContentTagId != null) {
                statusFeedFragment.checkCameraPermissions(3, subContentTagId.longValue());
            }
        }
    }
}
