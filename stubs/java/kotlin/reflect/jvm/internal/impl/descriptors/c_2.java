// Stand-in for a kotlin-reflect internal under an obfuscated name (not in the served jar): a
// callable member's descriptor: its original (a(): itself unless it is a copy) and the members it
// overrides (c()).
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.ArrayList;
import java.util.Collection;

public class c_2 {
    private final c_2 original;
    private final Collection<c_2> overridden = new ArrayList<>();

    public c_2() {
        this.original = this;
    }

    public c_2(c_2 original) {
        this.original = original == null ? this : original;
    }

    public c_2 a() {
        return original;
    }

    public Collection<c_2> c() {
        return overridden;
    }
}
