/*
 * Mutable track header fields with defaults: language "eng", creation time at construction,
 * unrotated matrix and track id 1. All other numbers start at zero.
 */
package media.mp4.track;

import java.util.Date;

import com.googlecode.mp4parser.util.Matrix;

public final class TrackHeader implements Cloneable {
    public Date creationTime;
    public long trackId;
    public long duration;
    public int layer;
    public String language;
    public double width;
    public double height;
    public Matrix matrix;

    public TrackHeader() {
        this.language = "eng";
        new Date();
        this.creationTime = new Date();
        this.matrix = Matrix.ROTATE_0;
        this.trackId = 1L;
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, so both headers share the same Date and Matrix objects.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
