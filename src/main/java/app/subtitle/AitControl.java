/*
 * Holds one application entry with an integer control code and a URL, stored as metadata and
 * written to a Parcel.
 */
package app.subtitle;

import android.os.Parcel;
import android.os.Parcelable;

import app.metadata.EntryCreator;
import com.google.android.exoplayer2.metadata.Metadata;

/**
 * The type Ait.
 */
public final class AitControl implements Metadata.Entry {
    /**
     * The Creator.
     */
    public static final Parcelable.Creator<AitControl> CREATOR = new EntryCreator(1);
    /**
     * The Control code.
     */
    public final int controlCode;
    /**
     * The Url.
     */
    public final String url;

    /**
     * Instantiates a new Ait.
     *
     * @param controlCode the control code
     * @param url         the url
     */
    public AitControl(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        String url = this.url;
        // a_2.c only sets the builder's starting capacity and the text comes from the appends; for
        // example, code 1 and url x give Ait(controlCode=1,url=x).
        return new StringBuilder(androidx.compose.ui.input.pointer.a_2.c(url, 33)).append("Ait(controlCode=").append(this.controlCode).append(",url=").append(url).append(")").toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes url before controlCode, so whatever reads the parcel must take them in this
        // order.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
