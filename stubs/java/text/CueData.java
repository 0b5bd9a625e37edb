package text;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;

/** Stand-in for a later ExoPlayer's Bundleable Cue (the served 2.14.2's Cue is not Bundleable): one subtitle cue's text or bitmap and its layout. */
public final class CueData implements Bundleable {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    public CueData(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
                   float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
                   float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
                   int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    public static String keyOf(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(keyOf(0), text);
        bundle.putSerializable(keyOf(1), textAlignment);
        bundle.putSerializable(keyOf(2), multiRowAlignment);
        bundle.putParcelable(keyOf(3), bitmap);
        bundle.putFloat(keyOf(4), line);
        bundle.putInt(keyOf(5), lineType);
        bundle.putInt(keyOf(6), lineAnchor);
        bundle.putFloat(keyOf(7), position);
        bundle.putInt(keyOf(8), positionAnchor);
        bundle.putInt(keyOf(9), textSizeType);
        bundle.putFloat(keyOf(10), textSize);
        bundle.putFloat(keyOf(11), size);
        bundle.putFloat(keyOf(12), bitmapHeight);
        bundle.putBoolean(keyOf(14), windowColorSet);
        bundle.putInt(keyOf(13), windowColor);
        bundle.putInt(keyOf(15), verticalType);
        bundle.putFloat(keyOf(16), shearDegrees);
        return bundle;
    }
}
