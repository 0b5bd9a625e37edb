// Stand-in for a Firebase Realtime Database internal (the library is not served): the keys of the
// .info data the repo keeps about its connection.
package sync;

import snapshot.ChildKey;

public final class Keys {
    public static final ChildKey connectedKey = new ChildKey("connected");
    public static final ChildKey authenticatedKey = new ChildKey("authenticated");

    private Keys() {
    }
}
