// Stand-in for a Jackson internal under an obfuscated name (not in the served jar): a property
// under construction, holding the introspector (d) its members are read with.
package com.fasterxml.jackson.databind.introspect;

public class d0_2 {
    public final Introspector d;

    public d0_2(Introspector introspector) {
        this.d = introspector;
    }

    public interface Introspector {

        Object r0(AnnotatedMember member);

        Object P(AnnotatedMember member);
    }
}
