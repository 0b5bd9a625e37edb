/*
 * Mutable float width and height, defaulting to 1x1 and printed as width, "x", height, e.g.
 * 2.0x3.0.
 */
package app.anim;

public final class SizeF {
    public float width;
    public float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public SizeF() {
        this(1.0F, 1.0F);
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
