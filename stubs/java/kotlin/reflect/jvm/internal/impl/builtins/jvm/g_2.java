// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the JVM's built-ins, whose
// customizer (K) both adds members of JDK classes and filters the platform's declarations.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import kotlin.reflect.jvm.internal.impl.builtins.j;

public class g_2 extends j {
    private final Customizer customizer = new Customizer();

    public Customizer K() {
        return customizer;
    }

    /** The JVM built-ins' customizer. */
    public static final class Customizer implements wb.a_2, wb.c_2 {
    }
}
