package bridge;

import com.google.android.play.core.tasks.OnSuccessListener;

import org.jalnefen.inputmethod.payboard.utils.StringResultCallback;

import update.ForceUpdateResultTask;

/**
 * Runs with the store's update info when the server's version check failed (kind 1): no update
 * is demanded, so the listener hears that the start goes on.
 */
public final class CallbackRunnable implements OnSuccessListener<Object> {
    public final StringResultCallback listener;
    public final int kind;

    public CallbackRunnable(StringResultCallback listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        listener.onResult(ForceUpdateResultTask.NO_UPDATE);
    }
}
