/*
 * Handles one batch of detections on the UI thread. It reads the email address of the first
 * barcode, skips it if it matches the last value, shows it, decrypts it with the stored AES keys
 * and parses the JSON into a QrPayload. For OPEN_CHAT it then looks up the connection for the
 * contained XMPP id. A null anywhere in that chain, a failed decryption or an unparsed payload
 * ends the run silently.
 */
package ui.qrcode;

import android.util.SparseArray;

import app.checks.AesDecryptor;

import com.google.android.gms.vision.barcode.Barcode;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.utils.UserPrefs;

import permissions.PermissionDialogListener;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class DetectionRunnable implements Runnable {
    public final DetectionProcessor processor;
    public final SparseArray detectedItems;

    public DetectionRunnable(DetectionProcessor processor, SparseArray detectedItems) {
        this.processor = processor;
        this.detectedItems = detectedItems;
    }

    @Override
    public final void run() {
        DetectionProcessor processor = this.processor;
        processor.scanner.resultText.removeCallbacks(null);
        SparseArray barcodeSparseArray = this.detectedItems;
        // Only the item at index 0 is read, which is the entry with the smallest key; other items
        // in the same frame and barcodes that are not email barcodes are ignored.
        if (barcodeSparseArray.valueAt(0) != null)
            if (((Barcode) barcodeSparseArray.valueAt(0)).email != null)
                if (((Barcode) barcodeSparseArray.valueAt(0)).email.address != null) {
                    String address = ((Barcode) barcodeSparseArray.valueAt(0)).email.address;
                    QrScannerFragment scanner = this.processor.scanner;
                    // The same code stays in view across many frames; comparing with the last
                    // value keeps one code from being handled again until the value changes or
                    // onResume clears it.
                    if (address.equals(scanner.scannedValue))
                        return;
                    scanner.scannedValue = address;
                    scanner.resultText.setText(scanner.scannedValue);
                    QrScannerFragment fragment = this.processor.scanner;
                    fragment.getClass();
                    String json = null;
                    try {
                        UserPrefs.getInstance().getClass();
                        AesKeysModel aesCredModel = UserPrefs.getAesKeysModel(fragment.getActivity());
                        json = AesDecryptor.decrypt(aesCredModel.getAES_KEY(), aesCredModel.getINIT_VECTOR(), aesCredModel.getCIPHER(), fragment.scannedValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (json == null)
                        return;
                    QrPayload qrPayload = com.fasterxml.jackson.databind.node.b_2.f(QrPayload.class, json);
                    if (qrPayload == null || qrPayload.b == null)
                        return;
                    // Only OPEN_CHAT is handled; any other type falls through and does nothing.
                    switch (qrPayload.b) {
                        case OPEN_CHAT:
                            AppUtils.findConnectionByXmppId(PayBoardIndicApplication.getInstance(), qrPayload.a, new PermissionDialogListener(this));
                            break;
                    }
                }
    }
}
