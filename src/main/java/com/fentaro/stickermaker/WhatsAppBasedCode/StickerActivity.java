package com.fentaro.stickermaker.WhatsAppBasedCode;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen StickerSplash opens (app.countdown.CountdownTimer kind 1): the sticker tabs
 * (StickerFragment), the user's pack, the trending and the latest stickers.
 */
public class StickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new StickerFragment())
                    .commit();
        }
    }
}
