/*
 * Handles clicks for a DialogPlus tied to a VerticalNewsFragment. Each action checks the
 * permissions its next screen needs. If all are held it opens that screen; otherwise it asks the
 * fragment to request the missing ones. The dialog is closed either way. Action 0 leads to
 * CreateNewsActivity and needs storage and microphone. Any other action leads to the fragment's
 * openVideoRecorder and also needs the camera.
 */
package app.media;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.news.CreateNewsActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final VerticalNewsFragment owner;
    public final DialogPlus callback;

    public PermissionClickListener(VerticalNewsFragment verticalNewsFragment, DialogPlus statusAdapterHolder, int i) {
        this.action = i;
        this.owner = verticalNewsFragment;
        this.callback = statusAdapterHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DialogPlus statusAdapterHolder = this.callback;
        VerticalNewsFragment verticalNewsFragment = this.owner;
        switch (i) {
            case 0:
                boolean z = VerticalNewsFragment.isFeedReady;
                // Fails at once if the owner fragment is null, before any permission check.
                Intrinsics.checkNotNullParameter(verticalNewsFragment, "this$0");
                ArrayList arrayList = new ArrayList();
                // Permissions are collected in a fixed order, storage first and microphone last,
                // and the request array keeps that order.
                if (!AppUtils.hasStorageAccess(PayBoardIndicApplication.getInstance())) {
                    arrayList.addAll(AppUtils.getMissingMediaPermissions(PayBoardIndicApplication.getInstance()));
                }
                if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
                    arrayList.add("android.permission.RECORD_AUDIO");
                }
                // An empty list means everything is granted. Otherwise the result comes back to
                // the fragment's onRequestPermissionsResult with code 119, and the screen is not
                // opened from here.
                if (arrayList.size() == 0) {
                    verticalNewsFragment.startActivity(new Intent(verticalNewsFragment.getActivity(), (Class<?>) CreateNewsActivity.class));
                } else {
                    verticalNewsFragment.requestPermissions((String[]) arrayList.toArray(new String[0]), 119);
                }
                // Dismissed on both paths, after startActivity or the permission request has been
                // issued.
                statusAdapterHolder.dismiss();
                break;
            default:
                boolean z2 = VerticalNewsFragment.isFeedReady;
                Intrinsics.checkNotNullParameter(verticalNewsFragment, "this$0");
                ArrayList missingPermissions = new ArrayList();
                if (!AppUtils.hasStorageAccess(PayBoardIndicApplication.getInstance())) {
                    missingPermissions.addAll(AppUtils.getMissingMediaPermissions(PayBoardIndicApplication.getInstance()));
                }
                if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
                    missingPermissions.add("android.permission.CAMERA");
                }
                if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
                    missingPermissions.add("android.permission.RECORD_AUDIO");
                }
                // For example, with storage and audio granted and camera denied, the array is
                // ["android.permission.CAMERA"] with request code 121. With nothing missing,
                // openVideoRecorder runs instead.
                if (missingPermissions.size() == 0) {
                    verticalNewsFragment.openVideoRecorder();
                } else {
                    verticalNewsFragment.requestPermissions((String[]) missingPermissions.toArray(new String[0]), 121);
                }
                statusAdapterHolder.dismiss();
                break;
        }
    }
}
