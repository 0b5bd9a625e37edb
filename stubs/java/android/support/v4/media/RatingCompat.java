// Stand-in for a support-media internal (androidx.media is not served): a rating style and its value.
package android.support.v4.media;

public class RatingCompat {
    public final int ratingStyle;
    public final float ratingValue;

    public RatingCompat(int ratingStyle, float ratingValue) {
        this.ratingStyle = ratingStyle;
        this.ratingValue = ratingValue;
    }
}
