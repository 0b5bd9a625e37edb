// Stand-in for a Firebase Realtime Database internal (firebase-database is not served): a failure
// of the web socket.
package com.google.firebase.database.tubesock;

public class WebSocketException extends RuntimeException {
    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
