// Stand-in for com.gauravk.audiovisualizer.base.BaseVisualizer (audiovisualizer, not on Maven
// Central): a view that draws audio bytes handed to it with setRawAudioBytes.
package com.gauravk.audiovisualizer.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseVisualizer extends View {
    protected byte[] mRawAudioBytes;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseVisualizer(Context context) {
        this(context, null);
    }

    public BaseVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLUE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Sets the bytes to draw and redraws the view. */
    public void setRawAudioBytes(byte[] bytes) {
        this.mRawAudioBytes = bytes;
        invalidate();
    }
}
