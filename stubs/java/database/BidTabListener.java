// Stand-in for a Firebase Realtime Database internal (the library is not served): told the auth
// token a connection asked for (null when no user is signed in).
package database;

public interface BidTabListener {

    void onResult(String token);
}
