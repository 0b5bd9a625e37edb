package app.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.l;

/**
 * A shared content's hashtag, its
 * text in value; it travels in the parcel as that one string.
 */
public final class AudioParcel implements Parcelable {
    public static final Parcelable.Creator<AudioParcel> CREATOR = new l(22);
    public final String value;

    public AudioParcel(ContentBuilder builder) {
        this.value = builder.value;
    }

    public AudioParcel(Parcel parcel) {
        this.value = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
