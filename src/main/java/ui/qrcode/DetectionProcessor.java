/*
 * Receives barcode detections from the vision detector and, when at least one item is found, posts
 * a DetectionRunnable to the scanner's result text view so handling runs on the UI thread; empty
 * frames are dropped and release does nothing.
 */
package ui.qrcode;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public final class DetectionProcessor implements Detector.Processor {
    public final QrScannerFragment scanner;

    public DetectionProcessor(QrScannerFragment scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void receiveDetections(Detector.Detections detections) {
        SparseArray barcodeSparseArray = detections.getDetectedItems();
        if (barcodeSparseArray.size() != 0) {
            DetectionRunnable runnable = new DetectionRunnable(this, barcodeSparseArray);
            this.scanner.resultText.post(runnable);
        }
    }
}
