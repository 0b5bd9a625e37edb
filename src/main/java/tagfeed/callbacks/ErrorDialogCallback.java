/*
 * Reacts to the something-went-wrong dialog that ImageShareCallback opens after an upload failure:
 * onActive uploads the same url again, and onInactive prints the error and closes the activity.
 */
package tagfeed.callbacks;

import androidx.lifecycle.Lifecycle;

import java.util.Objects;

import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class ErrorDialogCallback implements StatusListener {

    public final ImageShareCallback owner;
    public final Throwable error;

    public ErrorDialogCallback(ImageShareCallback owner, Throwable error){
        this.owner = owner;this.error = error;
    }

    @Override
    public void onActive() {
        owner.activity.uploadImage(owner.url);
    }

    @Override
    public void onInactive() {
        error.printStackTrace();
        Objects.toString(error);
        // finish() is skipped once the activity is already destroyed.
        if (owner.activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            owner.activity.finish();
        }
    }
}
