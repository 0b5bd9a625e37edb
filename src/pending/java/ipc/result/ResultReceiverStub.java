/*
 * Binder object that receives onResult calls for a ParcelableResultReceiver. Attaching itself
 * under the interface descriptor lets queryLocalInterface return it within the same process.
 * Remote calls arrive through onTransact and are decoded by handleTransaction.
 */
package ipc.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverStub extends Binder implements IResultReceiver {

    public static final int TRANSACTION_onResult = 0;
    public final ParcelableResultReceiver receiver;

    public ResultReceiverStub(ParcelableResultReceiver parcelableResultReceiver) {
        this.receiver = parcelableResultReceiver;
        attachInterface(this, IResultReceiver.descriptor);
    }

    @Override
    // android.os.Binder, android.os.IBinder
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onResult(int i, Bundle bundle) {
        this.receiver.onResult(i, bundle);
    }

    @Override
    // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IResultReceiver.descriptor;
        // Codes 1 through 16777215 are the user call codes. For these the caller must first write
        // the interface descriptor, which enforceInterface checks.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // 1598968902 is the interface transaction: answer with the descriptor
        if (code != 1598968902) {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // The parcel holds the result code, then an int flag that is non-zero only when a
            // Bundle follows.
            int readInt = data.readInt();
            Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            onResult(readInt, bundle);
            return true;
        }
        reply.writeString(descriptor);
        return true;
    }
}
