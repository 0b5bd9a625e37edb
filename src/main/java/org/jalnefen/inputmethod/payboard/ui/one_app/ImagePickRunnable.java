/*
 * Runs one of two image-picking paths for the fragment held by the callback, chosen by kind. Kind
 * 0 checks camera and media permissions, then either requests them with request code 147 or opens
 * the media picker directly. Any other kind launches a system chooser for image content with
 * request code 1002. Both paths do nothing if the fragment has no activity.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.Intent;
import android.os.Build;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ImagePickRunnable implements Runnable {

    public final int kind;

    public final OneAppWebViewCallback
        callback;

    public ImagePickRunnable(OneAppWebViewCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        final OneAppWebViewCallback callback = this.callback;
        switch (kind) {
            case 0:
                final OneAppWebViewFragment fragment = callback.fragment;
                if (fragment.getActivity() != null) {
                    boolean hasPermissions = AppUtils.hasCameraAndMediaPermissions(fragment.getActivity().getApplicationContext());
                    final int requestCode = 147;
                    final OneAppWebViewFragment target = callback.fragment;
                    String[] permissions = null;
                    // Without the permissions, the picker is not opened here; only the request is
                    // made and the method returns.
                    if (!hasPermissions) {
                        // From API 33 (TIRAMISU) media access is split into audio, image and video
                        // permissions, so those are requested. Older versions use the
                        // external-storage read and write pair.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                        } else {
                            permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                        }
                        target.requestPermissions(permissions, requestCode);
                        return;
                    }
                    target.openMediaPicker();
                    return;
                }
                return;
            default:
                OneAppWebViewFragment galleryFragment = callback.fragment;
                if (galleryFragment.getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    galleryFragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1002);
                    return;
                }
                return;
        }
    }
}
