/*
 * Carries a pack's identifier, sticker file list and timestamp across a Parcel; writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StickerPackData implements Parcelable {
    public final String identifier;
    /**
     * trayIcon is not written to the Parcel, so a copy rebuilt by the Parcel constructor has it
     * null.
     */
    public Uri trayIcon;
    /**
     * Written with writeStringList, so its elements must be Strings.
     */
    public final List stickerFiles;
    public long timestamp;
    public static final Creator<StickerPackData> CREATOR = new com.google.android.exoplayer2.source.hls.v_2(26);

    public StickerPackData(String identifier, Uri trayIcon, ArrayList stickerFiles) {
        this.identifier = identifier;
        this.stickerFiles = stickerFiles;
        this.trayIcon = trayIcon;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeStringList(this.stickerFiles);
        dest.writeLong(this.timestamp);
    }

    public StickerPackData(Parcel input) {
        this.identifier = input.readString();
        this.stickerFiles = input.createStringArrayList();
        this.timestamp = input.readLong();
    }
}
