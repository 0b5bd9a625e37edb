// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a type constructor: its name and the declaration it stands for (a class or a type parameter).
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public class p0_2 implements TypeConstructorMarker {
    public final String name;
    public final Object declaration;

    public p0_2(String name, Object declaration) {
        this.name = name;
        this.declaration = declaration;
    }

    @Override
    public String toString() {
        return name;
    }
}
