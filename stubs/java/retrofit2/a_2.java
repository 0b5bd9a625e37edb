// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the additional class parts
// provider that adds none (c).
package retrofit2;

public final class a_2 implements wb.a_2 {
    public static final a_2 c = new a_2();

    private a_2() {
    }
}
