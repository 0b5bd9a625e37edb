/*
 * Result callback that can travel through a Parcel. Writing it creates, on first use, a stub that
 * routes incoming calls to this object's onResult. Reading it back yields a direct reference in
 * the same process or a proxy otherwise, and send forwards results through that.
 */
package ipc.result;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.media.ParcelCreator;

public class ParcelableResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ParcelableResultReceiver> CREATOR = new ParcelCreator(4);
    public IResultReceiver callback;

    @Override
    public final int describeContents() {
        return 0;
    }

    public ParcelableResultReceiver(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        IResultReceiver receiver;
        if (binder == null) {
            receiver = null;
        } else {
            // same-process binders are used directly, others through a proxy
            IInterface localInterface = binder.queryLocalInterface(IResultReceiver.descriptor);
            receiver = localInterface != null && localInterface instanceof IResultReceiver ? (IResultReceiver) localInterface : new ResultReceiverProxy(binder);
        }
        this.callback = receiver;
    }

    public final void send(int resultCode, Bundle resultData) {
        IResultReceiver callback = this.callback;
        // A receiver read from a parcel that held a null binder has no callback, so send does
        // nothing. A RemoteException from the call is dropped.
        if (callback != null) {
            try {
                callback.onResult(resultCode, resultData);
            } catch (RemoteException e) {
            }
        }
    }

    /**
     * Does nothing here; a subclass can override it to receive results delivered through the stub.
     */
    public void onResult(int i, Bundle bundle) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Synchronizing makes concurrent writes create only one stub.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new ResultReceiverStub(this);
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }
}
