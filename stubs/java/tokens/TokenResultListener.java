// Stand-in for a Firebase Realtime Database internal (the library is not served): hands the result
// of asking for the auth token on: kind 2 the token, kind 3 (the request failed) none.
package tokens;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import database.BidTabListener;

public final class TokenResultListener implements OnSuccessListener, OnFailureListener {
    public final BidTabListener listener;
    public final int kind;

    public TokenResultListener(BidTabListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object token) {
        listener.onResult((String) token);
    }

    @Override
    public void onFailure(Exception e) {
        listener.onResult(null);
    }
}
