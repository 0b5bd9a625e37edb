package stepcount;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Connection of StepCountFragment to the step counting MessengerService: once bound, the fragment
 * gets the service's messenger and registers its reply messenger (message 1), so the service's
 * count broadcasts (message 3) reach it.
 */
public final class StepServiceConnection implements ServiceConnection {
    public final StepCountFragment fragment;

    public StepServiceConnection(StepCountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Messenger messenger = new Messenger(service);
        fragment.serviceMessenger = messenger;
        try {
            Message register = Message.obtain(null, 1);
            register.replyTo = fragment.replyMessenger;
            messenger.send(register);
        } catch (RemoteException e) {
            // The service died before the registration arrived; onServiceDisconnected follows.
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fragment.serviceMessenger = null;
    }
}
