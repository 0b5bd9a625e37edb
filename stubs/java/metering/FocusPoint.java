// Stand-in for the fotoapparat camera library's focus point (not served): where on the view to focus.
package metering;

public final class FocusPoint {
    public final float x;
    public final float y;

    public FocusPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
