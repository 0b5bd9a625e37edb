package org.jalnefen.inputmethod.payboard.videotrimmer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import app.threading.TaskScheduler;
import app.timeline.ThumbnailExtractor;

/**
 * The trimmer's strip of video thumbnails: once sized, it has app.timeline.ThumbnailExtractor take
 * square frames of videoUri, one per frameHeight of its width, and draws them side by side.
 */
public class TimeLineView extends View {

    public Uri videoUri;
    public int frameHeight;
    public LongSparseArray<Bitmap> frames;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frameHeight = h;
        if (w != oldw && videoUri != null) {
            extractFrames(w);
        }
    }

    private void extractFrames(int width) {
        if (frameHeight > 0) {
            TaskScheduler.schedule(new ThumbnailExtractor(this, width));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frames == null) {
            return;
        }
        canvas.save();
        for (int i = 0; i < frames.size(); i++) {
            Bitmap bitmap = frames.valueAt(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, null);
                canvas.translate(bitmap.getWidth(), 0);
            }
        }
        canvas.restore();
    }
}
