// Stand-in for a Firebase Realtime Database internal (the library is not served): told when the
// signed-in user's auth token changes.
package database;

public interface ClickTargetListener {

    void onTokenChange(String token);
}
