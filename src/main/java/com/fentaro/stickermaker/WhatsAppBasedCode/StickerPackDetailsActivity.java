package com.fentaro.stickermaker.WhatsAppBasedCode;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MyStickersFragment;

/**
 * Sticker pack screen: hosts MyStickersFragment, which shows the pack's stickers, starts the
 * sticker maker for new ones (CreateStickerActivity returns the pack here) and offers adding the
 * pack to WhatsApp.
 */
public class StickerPackDetailsActivity extends AppCompatActivity {

    /** The dialog the screen shows, if any (app.dispatch.ViewClickListener kind 7 closes it). */
    public android.app.Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new MyStickersFragment())
                    .commit();
        }
    }
}
