package com.fentaro.stickermaker.WhatsAppBasedCode;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MyStickersFragment;
import app.callbacks.SearchRequest;
import com.fentaro.stickermaker.StickerBook;

/**
 * Sticker pack screen: hosts MyStickersFragment, which shows the pack's stickers, starts the
 * sticker maker for new ones (CreateStickerActivity returns the pack here) and offers adding the
 * pack to WhatsApp.
 */
public class StickerPackDetailsActivity extends AppCompatActivity {

    /** The dialog the screen shows, if any (app.dispatch.ViewClickListener kind 7 closes it). */
    public android.app.Dialog dialog;

    /** The pack named by the "sticker_pack" extra (CreateStickerActivity.openPackDetails). */
    public SearchRequest stickerPack;

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        containerId = container.getId();
        setContentView(container);
        String packName = getIntent().getStringExtra("sticker_pack");
        if (packName != null) {
            stickerPack = StickerBook.findSticker(packName);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new MyStickersFragment())
                    .commit();
        }
    }

    /** Camera or gallery for a new sticker, through the hosted MyStickersFragment. */
    public void launchImageSource(StickerConstants.IMAGE_FROM imageFrom) {
        MyStickersFragment fragment = (MyStickersFragment) getSupportFragmentManager().findFragmentById(containerId);
        if (fragment != null) {
            fragment.launchImageSource(imageFrom);
        }
    }
}
