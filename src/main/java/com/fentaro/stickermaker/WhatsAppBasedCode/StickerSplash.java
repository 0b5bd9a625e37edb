package com.fentaro.stickermaker.WhatsAppBasedCode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.countdown.CountdownTimer;

/**
 * The sticker maker's splash: after a second app.countdown.CountdownTimer kind 1 opens
 * StickerActivity and closes it.
 */
public class StickerSplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CountdownTimer(this, 1000L, 500L, 1).start();
    }
}
