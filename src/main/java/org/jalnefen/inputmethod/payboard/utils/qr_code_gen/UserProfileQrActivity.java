package org.jalnefen.inputmethod.payboard.utils.qr_code_gen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ui.qrcode.QrScannerFragment;

/**
 * The user's QR screen: it hosts the QR scanner, whose camera the camera-permission prompt
 * restarts (TaggedCallback's kind 7).
 */
public class UserProfileQrActivity extends AppCompatActivity {

    public QrScannerFragment qrScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qrScanner = new QrScannerFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, qrScanner).commit();
    }
}
