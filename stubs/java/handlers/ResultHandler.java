// Stand-in for a Firebase Realtime Database internal (the library is not served): the repo's
// listener of the signed-in user's token, which hands each new token to its connection.
package handlers;

import sync.TokenSource;

public final class ResultHandler implements TokenSource.Listener {
    public final com.google.firebase.database.core.c_2 repo;

    public ResultHandler(com.google.firebase.database.core.c_2 repo) {
        this.repo = repo;
    }

    @Override
    public void onTokenChange(String token) {
        repo.c.authToken = token;
    }
}
