// Stand-in for com.gauravk.audiovisualizer.visualizer.BarVisualizer (audiovisualizer, not on Maven
// Central): draws the audio bytes as vertical bars, one bar per group of bytes.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

public class BarVisualizer extends BaseVisualizer {
    private static final int BAR_COUNT = 50;

    public BarVisualizer(Context context) {
        super(context);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        byte[] bytes = mRawAudioBytes;
        if (bytes == null || bytes.length == 0 || getWidth() == 0) {
            return;
        }
        int bars = Math.min(BAR_COUNT, bytes.length);
        int step = bytes.length / bars;
        float barWidth = (float) getWidth() / bars;
        int height = getHeight();
        for (int i = 0; i < bars; i++) {
            // A byte is a signed sample; its magnitude sets the bar height.
            int magnitude = Math.abs((int) bytes[i * step]);
            float barHeight = height * (magnitude / 128f);
            float left = i * barWidth;
            canvas.drawRect(left + barWidth * 0.1f, height - barHeight, left + barWidth * 0.9f, height, mPaint);
        }
    }
}
