/*
 * Parcelable photo share: after the inherited extras Bundle it carries a bitmap, an image URI, a
 * user-generated flag and a caption, in the same order on read and write.
 */
package app.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.l;

public final class SharePhoto extends ShareBundle {

    public static final Parcelable.Creator<SharePhoto> CREATOR = new l(27);

    public final Bitmap bitmap;
    public final Uri imageUri;
    public final boolean userGenerated;
    public final String photoCaption;

    public SharePhoto(Parcel parcel) {
        // Type 0 reads the extras with readBundle's default class loader.
        super(0, parcel);
        this.bitmap = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
        this.imageUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        this.userGenerated = parcel.readByte() != 0;
        this.photoCaption = parcel.readString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.bitmap, 0);
        parcel.writeParcelable(this.imageUri, 0);
        parcel.writeByte(this.userGenerated ? (byte) 1 : (byte) 0);
        parcel.writeString(this.photoCaption);
    }

    public final int describeContents() {
        return 0;
    }
}
