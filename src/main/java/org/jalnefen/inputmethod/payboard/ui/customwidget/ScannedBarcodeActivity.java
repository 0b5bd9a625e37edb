/*
 * Full-screen barcode scanner that returns the scanned text to the activity that started it.
 * onCreate binds the views and the action button. Each onResume builds a fresh BarcodeDetector and
 * CameraSource, ties camera start and stop to the preview surface with CameraSurfaceCallback, and
 * sets a BarcodeDetectionProcessor whose posted runnable fills barcodeResult. onPause releases the
 * camera source, which is why onResume must rebuild it. finishWithResult returns the text under
 * barcode_result, and onDestroy logs whether that happened.
 */
package org.jalnefen.inputmethod.payboard.ui.customwidget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.ViewClickListener;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public class ScannedBarcodeActivity extends AppCompatActivity {
    public SurfaceView surfaceView;
    public TextView barcodeValueView;
    public BarcodeDetector barcodeDetector;
    public CameraSource cameraSource;
    public Button actionButton;
    /**
     * Starts empty, so finishWithResult does nothing until a detection stores a non-empty value.
     */
    public String barcodeResult = "";
    /**
     * Set only by finishWithResult and reset on each resume; onDestroy reads it to choose which
     * event to log.
     */
    public boolean resultReturned = false;

    /**
     * Static and given the activity, so the runnable and click handlers can call it; a zero-length
     * result leaves the activity open with no result set.
     */
    public static void finishWithResult(ScannedBarcodeActivity activity) {
        if (activity.barcodeResult.length() > 0) {
            PayBoardIndicApplication.logFirebaseEvent("NATIV_SCANNER_SEND_RESULT");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("barcode_result", activity.barcodeResult);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            // Must be set before finish so that onDestroy logs the close as after a scan.
            activity.resultReturned = true;
            activity.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);

        barcodeValueView = findViewById(R.id.txtBarcodeValue);
        surfaceView = findViewById(R.id.surfaceView);
        actionButton = findViewById(R.id.btnAction);
        actionButton.setOnClickListener(new ViewClickListener(this, 10));
    }


    @Override
    public final void onDestroy() {
        if (resultReturned) {
            PayBoardIndicApplication.logFirebaseEvent("CLOSE_SCANNER_AFTER_SCAN");
        } else {
            PayBoardIndicApplication.logFirebaseEvent("CLOSE_SCANNER_WITHOUT_SCAN");
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Release also frees the detector's resources, so the camera source cannot be reused after
        // this, and onResume builds both objects again.
        cameraSource.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        barcodeDetector =
                new BarcodeDetector.Builder(this).setBarcodeFormats(0)
                        .build();

        // The camera picks the supported preview size closest to the requested 1920x1080.
        cameraSource = new CameraSource.Builder(this, barcodeDetector).setRequestedPreviewSize(1920, 1080).setAutoFocusEnabled(true)
                .build();

        // The surface callback starts the camera only when the surface is created, once permission
        // is granted.
        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this, 0));

        barcodeDetector.setProcessor(new BarcodeDetectionProcessor(this));
        // A fresh session counts as without a scan until finishWithResult runs again.
        resultReturned = false;
    }
}
