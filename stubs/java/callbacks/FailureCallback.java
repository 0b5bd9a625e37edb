// Stand-in for a Firebase Auth internal under an invented name (Firebase Auth is not served): kind
// 11 logs that refreshing the token failed.
package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import token.TokenRefresher;

public final class FailureCallback implements OnFailureListener {
    private final Object owner;
    private final int kind;

    public FailureCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if (kind == 11) {
            TokenRefresher.logger.e("Failed to refresh token: " + e.getMessage(), new Object[0]);
        }
    }
}
