// Stand-in for a Firebase Realtime Database internal (the library is not served): the callback a
// listen request reports its outcome to (kind 0: the listen provider's, handing on to onComplete).
package core;

public final class WriteTreeRef {
    public final int kind;
    public final Object owner;
    public final ListenContainer onComplete;

    public WriteTreeRef(int kind, Object owner, ListenContainer onComplete) {
        this.kind = kind;
        this.owner = owner;
        this.onComplete = onComplete;
    }
}
