package app.repository;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import app.feed.detail.PagerSavedState;

/**
 * The creator callbacks of the vertical pager's saved state (PagerSavedState.CREATOR): reads it
 * back from a parcel with the class loader given.
 */
public final class ConnectionRepository implements ParcelableCompatCreatorCallbacks<PagerSavedState> {

    @Override
    public PagerSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new PagerSavedState(in, loader);
    }

    @Override
    public PagerSavedState[] newArray(int size) {
        return new PagerSavedState[size];
    }
}
