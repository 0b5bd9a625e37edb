// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the contract deserializer
// used when contracts are not read (d).
package f0;

public final class v_2 {
    public static final v_2 d = new v_2();

    private v_2() {
    }
}
