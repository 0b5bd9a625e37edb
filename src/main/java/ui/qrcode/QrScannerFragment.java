/*
 * Runs a camera preview whose frames feed a barcode detector, and detections go to a
 * DetectionProcessor that posts them to the result text view. onViewCreated binds the views.
 * onResume clears the last value and builds a new detector and camera source, and onPause releases
 * the camera source, so startCamera needs the views to be bound first.
 */
package ui.qrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.customwidget.CameraSurfaceCallback;

public class QrScannerFragment extends Fragment {
    public TextView resultText;
    /**
     * Last handled email address; DetectionRunnable compares each new address against it to skip
     * repeats and stores each new one here.
     */
    public String scannedValue = "";
    public SurfaceView preview;
    public BarcodeDetector detector;
    public CameraSource cameraSource;

    public final void startCamera() {
        BarcodeDetector detector = new BarcodeDetector.Builder(this.getActivity()).setBarcodeFormats(0).build();
        this.detector = detector;
        CameraSource cameraSource = new CameraSource.Builder(this.getActivity(), this.detector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();
        this.cameraSource = cameraSource;
        this.preview.getHolder().addCallback(new CameraSurfaceCallback(this, 1));
        this.detector.setProcessor(new DetectionProcessor(this));
    }

    @Override
    public final void onDestroy() {
        // Logged on every destroy, whatever was scanned.
        PayBoardIndicApplication.logFirebaseEvent("CLOSE_SCANNER_WITHOUT_SCAN");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera source is built anew on each resume, so releasing it here balances every
        // onResume.
        this.cameraSource.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A code read before the scanner was left (for the chat it opened) may be read again.
        this.scannedValue = "";
        this.startCamera();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scan_qr_code_fragment, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);
        this.resultText = v.findViewById(R.id.txtBarcodeValue);
        this.preview = v.findViewById(R.id.surfaceView);
    }
}
