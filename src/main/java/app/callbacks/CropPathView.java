/*
 * Custom view that draws a bitmap fitted to its canvas and lets the user trace a closed outline
 * over it for cropping. Touch points go into a static list shared by every instance and reset by
 * each constructor; the create branch in CreateStickerClickListener also reads this list. Points
 * are recorded only while drawing is true. The first point becomes the anchor, and the outline
 * closes either when a later touch returns near the anchor or when the finger lifts elsewhere
 * after enough points. Each way appends the anchor and calls applyCrop on the listener.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;



import java.util.ArrayList;

public final class CropPathView extends View implements View.OnTouchListener {

    public Bitmap cropBitmap;
    public boolean drawing = false;
    public Point endPoint = null;
    public boolean hasAnchor = false;
    public CropListener listener;
    public Point lastPoint = null;
    public Path path;
    public final Paint paint;
    /**
     * Static, so the outline is shared across instances and outlives a single view; each
     * constructor replaces it with an empty list.
     */
    public static ArrayList touchPoints;

    public CropPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        // Draws a white dashed 10 px stroke, 10 px on and 20 px off.
        this.paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 20.0F}, 0.0F));
        this.paint.setStrokeWidth(10.0F);
        this.paint.setColor(Color.WHITE);
        this.setOnTouchListener(this);
        touchPoints = new ArrayList();
        this.hasAnchor = false;
    }

    /**
     * Near means strictly within 3 px on both axes, so an offset of -2 to 2. For anchor (100,100),
     * touch (102,98) is near and (103,100) is not. At least 10 points must also be recorded, so
     * the outline cannot close right after it starts.
     */
    public static boolean isNearPoint(Point anchor, Point touch) {
        int minY = touch.y - 3;
        int maxY = touch.y + 3;
        if (touch.x - 3 < anchor.x && anchor.x < touch.x + 3 && minY < anchor.y && anchor.y < maxY && touchPoints.size() >= 10) {
            return true;
        }
        return false;
    }

    public final void onDraw(Canvas canvas) {
        float scale;
        boolean isFirstPoint;

        if (this.cropBitmap != null) {

            // Calculate scaling and positioning of the cropped bitmap on canvas
            float scaleX = (float) canvas.getWidth() / this.cropBitmap.getWidth();
            scale = (float) canvas.getHeight() / this.cropBitmap.getHeight();

            // Use the smaller scale to maintain aspect ratio
            scale = (scaleX > scale) ? scale : scaleX;

            float scaledWidth = this.cropBitmap.getWidth() * scale;
            float scaledHeight = this.cropBitmap.getHeight() * scale;

            // Centering offsets: a 512 by 512 bitmap on a 1080 by 1920 canvas gets scale min(2.11,
            // 3.75) = 2.11, a size of 1080 by 1080, x 0 and y 420.
            float x = (canvas.getWidth() - scaledWidth) / 2;
            float y = (canvas.getHeight() - scaledHeight) / 2;

            // Draw the scaled bitmap centered on canvas
            Bitmap newBitmap = Bitmap.createScaledBitmap(this.cropBitmap, (int) scaledWidth, (int) scaledHeight, true);
            canvas.drawBitmap(newBitmap, x, y, null);

            // Initialize the Path
            this.path = new Path();
            int i = 0;

            isFirstPoint = true;
            // Points are walked two at a time from index 0. The first is a moveTo, each later even
            // index is a control point curving to the following point, and a final unpaired point
            // ends with lineTo and is stored as endPoint. With p0 to p4 this gives moveTo p0,
            // quadTo p2 to p3, then lineTo p4, so p1 does not shape the path.
            while (i < touchPoints.size()) {

                Point point = (Point) touchPoints.get(i);
                if (isFirstPoint) {
                    // Move to the starting point of the path
                    this.path.moveTo(point.x, point.y);
                    isFirstPoint = false;
                } else {

                    if (i < touchPoints.size() - 1) {
                        Point nextPoint = (Point) touchPoints.get(i + 1);
                        this.path.quadTo(point.x, point.y, nextPoint.x, nextPoint.y);
                    } else {
                        this.endPoint = (Point) touchPoints.get(i);
                        this.path.lineTo(point.x, point.y);
                    }
                }
                i += 2;
            }
            canvas.drawPath(this.path, this.paint);
        }
    }

    /**
     * Only the touch position is used, and every event is consumed by returning true.
     */
    public final boolean onTouch(View v, MotionEvent event) {

        Point touch = new Point();
        touch.x = (int) event.getX();
        touch.y = (int) event.getY();

        // Handle drawing and points
        if (this.drawing) {
            if (this.hasAnchor) {
                // Check proximity to the anchor point
                if (isNearPoint(this.lastPoint, touch)) {
                    touchPoints.add(this.lastPoint);
                    this.drawing = false;
                    if (this.listener != null) {
                        // The listener must be a CreateStickerActivity; any other CropListener
                        // makes this cast throw.
                        CreateStickerActivity createStickerActivity = (CreateStickerActivity) this.listener;
                        createStickerActivity.applyCrop();
                    }
                } else {
                    touchPoints.add(touch);
                }
            } else {
                // If no anchor point, add current touch point
                touchPoints.add(touch);
            }

            // The first recorded point becomes the anchor that later touches are compared with.
            if (!this.hasAnchor) {
                this.lastPoint = touch;
                this.hasAnchor = true;
            }
        }

        this.invalidate();

        // Handle touch release
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.endPoint = touch;

            // Close the path when released away from the anchor
            if (this.drawing && touchPoints.size() > 6 && !isNearPoint(this.lastPoint, this.endPoint)) {
                this.drawing = false;
                touchPoints.add(this.lastPoint);
                if (this.listener != null) {
                    CreateStickerActivity createStickerActivity = (CreateStickerActivity) this.listener;
                    createStickerActivity.applyCrop();
                }
            }
        }

        return true;
    }




    /**
     * Swapping the bitmap redraws at once; the stored touch points are kept.
     */
    public void setCropBitmap(Bitmap bitmap) {
        this.cropBitmap = bitmap;
        this.invalidate();
    }

    public void setListener(CropListener listener) {
        this.listener = listener;
    }
}
