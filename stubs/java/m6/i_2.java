// Stand-in for a Firebase Realtime Database internal under an obfuscated name (the library is not served):
// a transaction's mutable data: the holder of the root node it changes (a) and the path it stands at (b).
package m6;

public class i_2 {
    public final s7.c_2 a;
    public final database.Path b;

    public i_2(s7.c_2 holder, database.Path path) {
        this.a = holder;
        this.b = path;
    }
}
