/*
 * Binder interface for delivering a result code with a Bundle. Its descriptor identifies the
 * interface across binder calls.
 */
package ipc.result;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    public static final String descriptor = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onResult(int resultCode, Bundle resultData) throws RemoteException;
}
