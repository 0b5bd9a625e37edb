/*
 * Share bundle of type 1, built either by cloning an OpenGraphBuilder's Bundle or by reading one
 * from a parcel.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.l;

public final class ShareOpenGraph extends ShareBundle {

    public static final Parcelable.Creator<ShareOpenGraph> CREATOR = new l(24);

    public ShareOpenGraph(OpenGraphBuilder openGraphBuilder) {
        super(openGraphBuilder);
    }
    public ShareOpenGraph(Parcel parcel) {
        super(1, parcel);
    }

}
