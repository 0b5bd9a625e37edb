// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a Kotlin type: its constructor, its arguments, whether it is marked nullable, and the type itself
// without wrappers.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

import java.util.List;

public abstract class d0_2 implements KotlinTypeMarker {
    public abstract p0_2 getConstructor();

    public abstract List<s0_2> getArguments();

    public abstract boolean isMarkedNullable();

    public abstract c1_2 unwrap();
}
