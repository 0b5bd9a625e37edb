/*
 * VideoView that keeps the width measured by VideoView and replaces the height with
 * width*9/widthRatio. widthRatio comes from index 0 of the styled attributes built from
 * RetrofitProvider.customVideoViewAttrs and defaults to 16, giving 16:9. The one-argument
 * constructor reads no attributes and keeps 16.
 */
package com.garrolix.base.custom_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import network.RetrofitProvider;

public class CustomVideoView extends VideoView {

    /**
     * A zero read from the attribute makes onMeasure throw ArithmeticException on integer
     * division.
     */
    private int widthRatio = 16;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        final TypedArray styledAttributes =
                context.obtainStyledAttributes(attributeSet, RetrofitProvider.customVideoViewAttrs, 0, 0);
        try {
             widthRatio = styledAttributes.getInt(0, 16);
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws.
            styledAttributes.recycle();
        }
    }

    public CustomVideoView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        final TypedArray styledAttributes =
                context.obtainStyledAttributes(attributeSet, RetrofitProvider.customVideoViewAttrs, 0, 0);
        try {
            widthRatio = styledAttributes.getInt(0, 16);
        } finally {
            styledAttributes.recycle();
        }
    }
    /**
     * TargetApi marks the four-argument VideoView constructor as API 21 or later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomVideoView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        final TypedArray styledAttributes =
                context.obtainStyledAttributes(attributeSet, RetrofitProvider.customVideoViewAttrs, 0, 0);
        try {
            widthRatio = styledAttributes.getInt(0, 16);
        } finally {
            styledAttributes.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Multiplying before dividing keeps precision: width 1080 with ratio 16 gives 9720/16 =
        // 607, with the fraction truncated.
        setMeasuredDimension(width, width*9/widthRatio);
    }
}
