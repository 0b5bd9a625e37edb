/*
 * Mutable record of one thumbnail: index, bitmap, size, time in seconds and x/y offsets starting
 * at zero.
 */
package app.timeline;

import android.graphics.Bitmap;

public final class ThumbnailFrame {
    public int index;
    public Bitmap bitmap;
    public int width;
    public int height;
    public float timeSeconds;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
}
