// Stand-in for a sign-in SDK's posted step (the WhatsApp sign-in SDK is not served): tells a
// SessionCallback on its handler's thread why the user's details could not be had.
package session;

public final class SessionFailure implements Runnable {
    public final SessionCallback callback;
    public final Exception error;
    public final int code;

    public SessionFailure(SessionCallback callback, Exception error, int code) {
        this.callback = callback;
        this.error = error;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onFailure(error, code);
    }
}
