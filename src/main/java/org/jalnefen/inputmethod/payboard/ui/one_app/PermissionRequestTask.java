/*
 * Runnable whose kind picks one of three jobs. Kind 0 answers a web page's media
 * PermissionRequest: a video capture request is granted at once when the app already holds camera
 * permission; otherwise it is kept on the fragment while CAMERA is requested with code 148. Kinds
 * 1 and 2 show a short toast on VideoTrimCompressActivity with a URI's path or a plain string.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.widget.Toast;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class PermissionRequestTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public PermissionRequestTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                OneAppChromeClient chromeClient = (OneAppChromeClient) this.target;
                // Any earlier pending request is dropped before the new one is examined.
                chromeClient.fragment.pendingPermissionRequest = null;
                ArrayList<String> permissions = new ArrayList<>();
                PermissionRequest request = (PermissionRequest) this.data;
                String[] resources = request.getResources();
                boolean hasVideoCapture = false;
                OneAppWebViewFragment fragment = chromeClient.fragment;
                for (String resource : resources) {
                    if (resource.equals("android.webkit.resource.VIDEO_CAPTURE")) {
                        if (!AppUtils.hasCameraPermission(fragment.context.getApplicationContext())) {
                            // Keep the request until the camera permission result arrives.
                            permissions.add("android.permission.CAMERA");
                            fragment.pendingPermissionRequest = request;
                        } else {
                            // When camera permission is held, every requested resource is granted,
                            // not only video capture.
                            request.grant(request.getResources());
                        }
                        hasVideoCapture = true;
                    }
                }
                if (permissions.size() > 0) {
                    fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), 148);
                }
                // A request with no video capture resource is granted in full without any runtime
                // permission check.
                if (!hasVideoCapture) {
                    request.grant(request.getResources());
                }
                return;
            }
            case 1:
                Toast.makeText((VideoTrimCompressActivity) this.target, ((Uri) this.data).getPath(), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText((VideoTrimCompressActivity) this.target, (String) this.data, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
