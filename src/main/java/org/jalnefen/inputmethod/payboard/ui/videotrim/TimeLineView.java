package org.jalnefen.inputmethod.payboard.ui.videotrim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The media editor trimmer's strip of thumbnails: app.ui.thread.ThumbnailLoader takes frames of
 * videoUri and hands them over with setFrames; the strip draws them side by side.
 */
public class TimeLineView extends View {

    public Uri videoUri;
    public final ArrayList<Bitmap> thumbnails = new ArrayList<>();

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the shown thumbnails with frames, on the UI thread, and redraws. */
    public static void setFrames(final TimeLineView view, final List<Bitmap> frames) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.thumbnails.clear();
                view.thumbnails.addAll(frames);
                view.invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        for (Bitmap bitmap : thumbnails) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, null);
                canvas.translate(bitmap.getWidth(), 0);
            }
        }
        canvas.restore();
    }
}
