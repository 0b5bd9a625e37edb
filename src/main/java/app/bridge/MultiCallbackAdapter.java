package app.bridge;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of a Play services task; the type set at construction picks what happens: 18
 * (a chat message write) ignores the failure, any other type (19, the last known location of the
 * tag screen) prints it.
 */
public final class MultiCallbackAdapter implements OnFailureListener {
    public final int type;

    public MultiCallbackAdapter(int i) {
        this.type = i;
    }

    @Override
    public void onFailure(Exception exc) {
        switch (this.type) {
            case 18:
                return;
            default:
                exc.printStackTrace();
        }
    }
}
