// Stand-in for a Firebase Realtime Database internal under an obfuscated name (the library is not served):
// the holder of a snapshot's root node (b), replaced as a transaction writes.
package s7;

public class c_2 {
    public Object b;

    public c_2(Object rootNode) {
        this.b = rootNode;
    }
}
