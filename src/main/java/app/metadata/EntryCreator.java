package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import app.subtitle.AitControl;

/**
 * The Parcelable creator of metadata entries; kind picks the entry: 1 {@link AitControl}, read in the
 * order its writeToParcel writes (url, then control code).
 */
public final class EntryCreator implements Parcelable.Creator {
    public final int kind;

    public EntryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 1: {
                String url = parcel.readString();
                int controlCode = parcel.readInt();
                return new AitControl(controlCode, url);
            }
            default:
                throw new IllegalStateException("no entry of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new AitControl[size];
            default:
                throw new IllegalStateException("no entry of kind " + kind);
        }
    }
}
