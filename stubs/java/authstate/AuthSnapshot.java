// Stand-in for a Firebase Auth internal (Firebase Auth is not served): the signed-in user's token
// as its listeners are told it (null: nobody signed in).
package authstate;

public final class AuthSnapshot {
    public final String token;

    public AuthSnapshot(String token) {
        this.token = token;
    }

    /** Told the user's token when it changed. */
    public interface Listener {
        void onTokenChanged(AuthSnapshot snapshot);
    }
}
