/*
 * Base for parcelable share objects that carry a type code and an extras Bundle. The Bundle is
 * read from a parcel, with BaseKeyframeValue's class loader when type is 1, or is copied from a
 * builder. writeToParcel writes it first, so subclasses read and write their own fields after it.
 */
package app.share;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.animation.value.BaseKeyframeValue;

public abstract class ShareBundle implements Parcelable {
    public final int type;
    public final Bundle extras;

    public ShareBundle(int type, Parcel parcel) {
        this.type = type;
        switch (type) {
            case 1:
                this.extras = parcel.readBundle(BaseKeyframeValue.class.getClassLoader());
                break;
            default:
                this.extras = parcel.readBundle();
                break;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        switch (type) {
            case 1:
                parcel.writeBundle(extras);
                break;
            default:
                parcel.writeBundle(extras);
                break;
        }
    }

    public ShareBundle(BaseKeyframeValue bundleBuilder) {
        this.type = 1;
        // Cloning keeps later edits to the builder's Bundle out of this object; the copy is
        // shallow, so nested values stay shared.
        this.extras = (Bundle) ((Bundle) bundleBuilder.value).clone();
    }

    public int describeContents() {
        return 0;
    }
}
