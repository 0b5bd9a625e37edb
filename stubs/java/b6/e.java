// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the error reporter that
// throws on a deserialization error (L).
package b6;

public final class e {
    public static final e L = new e();

    private e() {
    }
}
