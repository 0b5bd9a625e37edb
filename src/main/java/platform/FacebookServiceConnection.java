package platform;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.util.function.Consumer;

/**
 * A connection to a Facebook platform service (MessageHandler, kind 0), answered by a reply message
 * of replyMessageType; the reply's bundle (null on an error) goes to the listener.
 */
public class FacebookServiceConnection implements ServiceConnection {
    public final Context context;
    public final int replyMessageType;
    private final Consumer<Bundle> listener;

    public FacebookServiceConnection(Context context, int replyMessageType, Consumer<Bundle> listener) {
        this.context = context;
        this.replyMessageType = replyMessageType;
        this.listener = listener;
    }

    public void deliverResult(Bundle result) {
        listener.accept(result);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
