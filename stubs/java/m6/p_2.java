// Stand-in for a Firebase Realtime Database internal under an obfuscated name (the library is not served):
// a transaction's result: whether it is committed (a) and the node it leaves (b).
package m6;

import snapshot.ConnectionListAdapter;

public class p_2 {
    public final boolean a;
    public final ConnectionListAdapter b;

    public p_2(boolean success, ConnectionListAdapter node) {
        this.a = success;
        this.b = node;
    }
}
