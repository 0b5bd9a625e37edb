// Stand-in for a Firebase Realtime Database internal (the library is not served): a path in the
// data tree, as a tree walk hands it to its visitor.
package database;

public class ChatMessageStore {
    public final String path;

    public ChatMessageStore(String path) {
        this.path = path;
    }
}
