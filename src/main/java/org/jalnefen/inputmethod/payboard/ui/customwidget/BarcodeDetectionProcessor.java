/*
 * Receives each batch of barcodes from a Mobile Vision detector and, if the batch has at least one
 * item, posts a BarcodeResultRunnable to the activity's barcode text view, so the result is
 * applied on the UI thread and not on the detector's callback thread. release does nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.customwidget;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeDetectionProcessor implements Detector.Processor<Barcode> {
    public final ScannedBarcodeActivity activity;

    @Override
    public final void release() {
    }

    @Override
    public final void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        // Empty batches are dropped here, which lets BarcodeResultRunnable read valueAt(0) without
        // a size check.
        if (barcodes.size() != 0) {
            activity.barcodeValueView.post(new BarcodeResultRunnable(this, barcodes));
        }


    }

    public BarcodeDetectionProcessor(ScannedBarcodeActivity activity) {

        this.activity = activity;
    }
}
