package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/** Stand-in for a later ExoPlayer's Bundleable video ColorInfo (the served 2.14.2's is only Parcelable). */
public final class ColorInfo implements Bundleable {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    public static String keyOf(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyOf(0), colorSpace);
        bundle.putInt(keyOf(1), colorRange);
        bundle.putInt(keyOf(2), colorTransfer);
        bundle.putByteArray(keyOf(3), hdrStaticInfo);
        return bundle;
    }
}
