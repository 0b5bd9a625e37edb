/*
 * Draws a vertical gradient strip, from black through white and then a hue cycle ending back at
 * red, into a bitmap sized to the view. On each touch event it reads the pixel under the finger
 * and reports its red, green and blue to the registered listener. The bitmap is built in
 * onSizeChanged, which must run before onDraw or onTouchEvent, since both read it.
 */
package com.garrolix.base.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class ColorPickerLine extends View {

    private ColorPickerListener colorPickerListener;

    public interface ColorPickerListener {
        public void getColor(int red, int green, int blue);
    }

    private Bitmap mBitmap;

    private Paint mBitmapPaint;

    public ColorPickerLine(Context context) {
        super(context);
    }

    public ColorPickerLine(Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorPickerLine(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the paint; the others leave it null, which drawBitmap
        // accepts.
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * Each call allocates a new ARGB_8888 bitmap and paints the gradient over its full bounds with
     * a 10px corner radius and a 2px white stroke.
     */
    public Bitmap getBitmap(int width, int height) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xff000000,0xFFFFFFFF, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000});
        drawable.setCornerRadius(10);
        drawable.setStroke(2, 0xFFFFFFFF);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0,0,width,height);
        drawable.draw(canvas);
        return bmp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBitmap = getBitmap(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keep the touch point inside the bitmap when the finger moves past the view's edges
        int x = Math.max(0, Math.min((int) event.getX(), mBitmap.getWidth() - 1));
        // For a 100px-wide bitmap, x=130 reads column 99 and x=-5 reads column 0.
        int y = Math.max(0, Math.min((int) event.getY(), mBitmap.getHeight() - 1));
        int pixel = mBitmap.getPixel(x, y);
        if (colorPickerListener != null){
            colorPickerListener.getColor(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
        }
        return super.onTouchEvent(event);
    }

    public void setListener(ColorPickerListener colorPickerListener) {
        this.colorPickerListener = colorPickerListener;
    }
}
