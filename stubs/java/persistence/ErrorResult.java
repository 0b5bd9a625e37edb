// Stand-in for a Firebase Realtime Database internal (the library is not served): the persistent
// connection's listener of the app going to the background and back: it pauses the connection in
// the background and resumes it in the foreground.
package persistence;

import com.google.firebase.FirebaseApp;

public final class ErrorResult implements FirebaseApp.BackgroundStateChangeListener {
    public final com.google.firebase.database.connection.d_2 connection;

    public ErrorResult(com.google.firebase.database.connection.d_2 connection) {
        this.connection = connection;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
        connection.interrupted = background;
    }
}
