/*
 * Turns a cubic Bezier from (0, 0) to (1, 1) into a timing curve. The constructor samples points
 * evenly by arc length into parallel x and y tables, and getInterpolation finds the two samples
 * whose x brackets the input and blends their y linearly.
 */
package app.animation.path;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Interpolator following a cubic curve from (0, 0) to (1, 1), sampled into lookup tables.
 */
public final class CubicPathInterpolator implements Interpolator {
    public final float[] mX;
    public final float[] mY;

    public CubicPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // About one sample per 0.03 of arc length; a straight diagonal of length 1.414 gives (int)
        // 47.13 + 1 = 48 points.
        int numPoints = (int) (pathLength / 0.03f) + 1;
        this.mX = new float[numPoints];
        this.mY = new float[numPoints];
        float[] position = new float[2];
        for (int i = 0; i < numPoints; i++) {
            pathMeasure.getPosTan((((float) i) * pathLength) / ((float) (numPoints - 1)), position, null);
            this.mX[i] = position[0];
            this.mY[i] = position[1];
        }
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        // Binary search for the sampled segment that contains the input.
        int low = 0;
        int high = this.mX.length - 1;
        // Keeps mX[low] <= input < mX[high], which relies on mX rising along the path.
        while (high - low > 1) {
            int mid = (low + high) / 2;
            if (input < this.mX[mid]) {
                high = mid;
            } else {
                low = mid;
            }
        }
        float[] xs = this.mX;
        float highX = xs[high];
        float lowX = xs[low];
        float range = highX - lowX;
        // Two equal x samples would otherwise divide by zero.
        if (range == 0.0f) {
            return this.mY[low];
        }
        float[] ys = this.mY;
        float lowY = ys[low];
        // Example: x from 0.4 to 0.5 and y from 0.2 to 0.3, with input 0.45, gives 0.25.
        return ((ys[high] - lowY) * ((input - lowX) / range)) + lowY;
    }
}
