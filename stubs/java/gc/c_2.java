// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the JVM extensions of the metadata proto; g marks a type as a raw Java type.
package gc;

public final class c_2 {
    public static final c_2 g = new c_2("isRaw");

    public final String name;

    private c_2(String name) {
        this.name = name;
    }
}
