// Stand-in for the fotoapparat camera library's Resolution (not served): a width and height.
package io.fotoapparat.parameter;

public final class v_2 {
    public final int a;
    public final int b;

    public v_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
