/*
 * One surface callback serves two camera previews, and type chooses which: 0 means owner is a
 * ScannedBarcodeActivity, and any other value means a QrScannerFragment. When the surface is
 * created, it starts the owner's camera source on the owner's preview holder if camera permission
 * is granted; otherwise it asks for the permission with request code 201 or 2011. When the surface
 * is destroyed, it stops the owner's camera source, and surface size changes are ignored. owner is
 * cast on every call, so it must be the class that type selects, or a ClassCastException follows.
 */
package org.jalnefen.inputmethod.payboard.ui.customwidget;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ui.qrcode.QrScannerFragment;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    /**
     * 0 selects the activity branch, and every other value selects the fragment branch, in both
     * callbacks.
     */
    public final int type;
    /**
     * Kept as Object and cast on each use, so one class can hold either owner.
     */
    public final Object owner;

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {

        switch (type) {
            case 0:
                try {
                    // The activity itself is the Context for the permission check.
                    if (ContextCompat.checkSelfPermission((ScannedBarcodeActivity) owner, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        ((ScannedBarcodeActivity) owner).cameraSource.start(((ScannedBarcodeActivity) owner).surfaceView.getHolder());
                    } else {
                        // The camera is not started on this path; the grant or denial comes back
                        // under request code 201.
                        ActivityCompat.requestPermissions((ScannedBarcodeActivity) owner,
                                new String[]{Manifest.permission.CAMERA}, 201);
                    }
                } catch (Exception e) {
                    // Start failures are printed and swallowed, so the preview stays empty with no
                    // error shown.
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // The fragment's host activity is the Context here; if the fragment is
                    // detached, the null host makes the check throw inside this try, and the
                    // exception is only printed.
                    if (ContextCompat.checkSelfPermission(((QrScannerFragment) owner).getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        ((QrScannerFragment) owner).cameraSource.start(((QrScannerFragment) owner).preview.getHolder());
                    } else {
                        // Code 2011 tells this request apart from the activity branch's 201.
                        ActivityCompat.requestPermissions(((QrScannerFragment) owner).getActivity(),
                                new String[]{Manifest.permission.CAMERA}, 2011);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {

        switch (type) {
            case 0:
                ((ScannedBarcodeActivity) owner).cameraSource.stop();
                break;
            default:
                ((QrScannerFragment) owner).cameraSource.stop();
        }


    }

    /**
     * Arguments come in the order (owner, type), the reverse of the field order.
     */
    public CameraSurfaceCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
}
