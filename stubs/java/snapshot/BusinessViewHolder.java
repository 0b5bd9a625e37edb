// Stand-in for a Firebase Realtime Database internal (the library is not served): a child node
// with its key.
package snapshot;

public class BusinessViewHolder {
    public final ChildKey name;
    public final ConnectionListAdapter node;

    public BusinessViewHolder(ChildKey name, ConnectionListAdapter node) {
        this.name = name;
        this.node = node;
    }
}
