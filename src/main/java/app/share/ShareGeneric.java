/*
 * Parcelable share bundle whose extras are read as type 1, using BaseKeyframeValue's class loader.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.l;

public final class ShareGeneric extends ShareBundle {

    public static final Parcelable.Creator<ShareGeneric> CREATOR = new l(26);

    public ShareGeneric(Parcel parcel) {
        super(1, parcel);
    }

}
