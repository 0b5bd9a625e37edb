/*
 * Video share content: after the ShareContent fields it reads and writes a caption, a reference
 * string, a preview URI and a preview title, in the same order both ways.
 */
package app.share;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.l;

public final class ShareVideo extends ShareContent {

    public static final Parcelable.Creator<ShareVideo> CREATOR = new l(23);

    public final String caption;
    public final String videoRef;
    public final Uri previewUri;
    public final String previewTitle;

    public ShareVideo(Parcel parcel) {
        super(parcel);
        // These reads follow the base fields, matching writeToParcel, which calls super before
        // writing its own fields.
        this.caption = parcel.readString();
        this.videoRef = parcel.readString();
        this.previewUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.previewTitle = parcel.readString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.caption);
        parcel.writeString(this.videoRef);
        parcel.writeParcelable(this.previewUri, 0);
        parcel.writeString(this.previewTitle);
    }

    public final int describeContents() {
        return 0;
    }
}
