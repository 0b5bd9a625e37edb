// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): a module's descriptor,
// with the built-ins (q) its types are read against.
package kotlin.reflect.jvm.internal.impl.descriptors.impl;

import kotlin.reflect.jvm.internal.impl.builtins.j;

public class d0_2 {
    public final j q;

    public d0_2(j builtIns) {
        this.q = builtIns;
    }
}
