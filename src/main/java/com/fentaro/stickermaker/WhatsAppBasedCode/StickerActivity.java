package com.fentaro.stickermaker.WhatsAppBasedCode;

import androidx.appcompat.app.AppCompatActivity;

/** The screen StickerSplash opens (app.countdown.CountdownTimer kind 1). */
public class StickerActivity extends AppCompatActivity {
}
