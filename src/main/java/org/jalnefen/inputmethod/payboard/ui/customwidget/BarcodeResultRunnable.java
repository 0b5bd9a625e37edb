/*
 * Runs on the UI thread with one detection batch and reads only its first barcode, writing the
 * outcome into the owning ScannedBarcodeActivity through the processor's activity field. An e-mail
 * barcode stores the address, shows it and relabels the action button, and the activity stays
 * open. Any other barcode stores its displayValue, relabels the button and calls finishWithResult,
 * which sends the value back to the caller and finishes the activity.
 */
package org.jalnefen.inputmethod.payboard.ui.customwidget;

import android.util.SparseArray;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeResultRunnable implements Runnable {
    public final BarcodeDetectionProcessor processor;
    /**
     * Raw SparseArray, so each read casts the element to Barcode.
     */
    public final SparseArray detections;

    @Override
    public final void run() {

        // An e-mail code only shows its address; any other code is returned right away.
        if (((Barcode) detections.valueAt(0)).email != null) {
            processor.activity.barcodeValueView.removeCallbacks(null);
            processor.activity.barcodeResult = ((Barcode) detections.valueAt(0)).email.address;
            processor.activity.barcodeValueView.setText(processor.activity.barcodeResult);
            processor.activity.actionButton.setText("ADD CONTENT TO THE MAIL");
        } else {

            processor.activity.actionButton.setText("LAUNCH URL");
            // finishWithResult returns nothing for an empty displayValue, so an empty value leaves
            // the scanner open and showing empty text.
            processor.activity.barcodeResult = ((Barcode) detections.valueAt(0)).displayValue;
            processor.activity.barcodeValueView.setText(processor.activity.barcodeResult);
            ScannedBarcodeActivity.finishWithResult(processor.activity);
        }
    }

    public BarcodeResultRunnable(BarcodeDetectionProcessor processor, SparseArray detections) {
        this.processor = processor;
        this.detections = detections;
    }
}
