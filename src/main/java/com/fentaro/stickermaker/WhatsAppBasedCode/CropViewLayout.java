package com.fentaro.stickermaker.WhatsAppBasedCode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.callbacks.CropListener;
import app.callbacks.CropPathView;
import app.dispatch.TaskDispatcher;

/**
 * Freehand crop area of the sticker maker: holds the lasso view (pathView) filling the layout,
 * shows the bitmap to cut out and reports the finished lasso to the crop listener.
 */
public class CropViewLayout extends FrameLayout {
    public final CropPathView pathView;

    public CropViewLayout(Context context) {
        this(context, null);
    }

    public CropViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathView = new CropPathView(context, null);
        // Added once the layout is attached (app.dispatch.TaskDispatcher kind 19), filling it.
        post(new TaskDispatcher(this, 19));
    }

    public void setCropViewListener(CropListener listener) {
        pathView.setListener(listener);
    }

    public void setCropBitmap(Bitmap bitmap) {
        pathView.setCropBitmap(bitmap);
    }
}
