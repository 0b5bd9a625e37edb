/*
 * Saved pager state, written to a Parcel as the view's base state, then the current position, then
 * the adapter's own Parcelable; the reading constructor must read them in that same order.
 */
package app.feed.detail;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.os.ParcelableCompat;

import app.repository.ConnectionRepository;

/**
 * Saved state of the pager: current position and adapter state.
 */
public final class PagerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = ParcelableCompat.newCreator(new ConnectionRepository());
    public Parcelable adapterState;
    public ClassLoader loader;
    public int position;

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    public PagerSavedState(Parcel in, ClassLoader classLoader) {
        super(in);
        // Without a given loader, falls back to this class's loader so the adapter state can still
        // be unmarshalled.
        classLoader = classLoader == null ? PagerSavedState.class.getClassLoader() : classLoader;
        this.position = in.readInt();
        this.adapterState = in.readParcelable(classLoader);
        // Kept so the adapter's state can later be restored with the same loader.
        this.loader = classLoader;
    }

    @Override
    public final String toString() {
        return "FragmentPager.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " position=" + this.position + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.position);
        // May write null, since the feed adapter's saveState returns null.
        dest.writeParcelable(this.adapterState, flags);
    }
}
