// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the platform declaration
// filter that keeps all (b).
package t5;

public final class a_2 implements wb.c_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}
