/*
 * Photo share content that adds an Open Graph action and a caption after the ShareContent fields,
 * in that order on both read and write.
 */
package app.share;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.l;

public final class SharePhotoContent extends ShareContent {
    public static final Parcelable.Creator<SharePhotoContent> CREATOR = new l(25);

    public final ShareOpenGraph action;
    public final String photoCaption;

    public SharePhotoContent(Parcel parcel) {
        super(parcel);
        // An action is always built. When the parcel holds none, it comes from the builder as
        // constructed. Otherwise the stored extras are cloned into the builder here and cloned
        // again by the ShareOpenGraph constructor.
        OpenGraphBuilder openGraphBuilder = new OpenGraphBuilder();
        ShareOpenGraph shareOpenGraph = (ShareOpenGraph) parcel.readParcelable(ShareOpenGraph.class.getClassLoader());
        if (shareOpenGraph != null) {
            Bundle bundle = (Bundle) openGraphBuilder.value;
            Bundle extras = shareOpenGraph.extras;
            bundle.putAll((Bundle) extras.clone());
            ((Bundle) openGraphBuilder.value).putString("og:type", extras.getString("og:type"));
        }
        this.action = new ShareOpenGraph(openGraphBuilder);
        this.photoCaption = parcel.readString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.action, 0);
        parcel.writeString(this.photoCaption);
    }

    public final int describeContents() {
        return 0;
    }
}
