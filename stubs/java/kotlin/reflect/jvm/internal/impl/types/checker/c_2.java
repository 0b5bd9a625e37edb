// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the classic type-system context: what type checking asks of a type (its bounds, arguments,
// constructor, nullability), with only the calls app.checks.CompositeHelper answers.
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.c1_2;
import kotlin.reflect.jvm.internal.impl.types.i0_2;
import kotlin.reflect.jvm.internal.impl.types.n;
import kotlin.reflect.jvm.internal.impl.types.p0_2;
import kotlin.reflect.jvm.internal.impl.types.s0_2;
import kotlin.reflect.jvm.internal.impl.types.y_2;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public interface c_2 {
    /** The lower bound of a flexible type, else the type as a simple type. */
    pc.c_2 A(pc.b_2 type);

    /** The type as a flexible type, or null. */
    y_2 C(pc.b_2 type);

    /** The type's argument at index. */
    s0_2 D(pc.b_2 type, int index);

    /** Whether the two types hold the very same arguments. */
    boolean E(pc.c_2 a, pc.c_2 b);

    /** The type as a definitely not-null type, or null. */
    n F(pc.c_2 type);

    boolean G(pc.e c1, pc.e c2);

    /** The type as a simple type, or null. */
    i0_2 a(pc.b_2 type);

    c1_2 g(s0_2 argument);

    TypeVariance j(s0_2 argument);

    boolean n(pc.c_2 type);

    /** Whether the argument is a star projection. */
    boolean s(s0_2 argument);

    int u(pc.b_2 type);

    p0_2 y(pc.c_2 type);

    /** A flexible type's upper bound. */
    i0_2 e(pc.a_2 type);

    /** A flexible type's lower bound. */
    i0_2 t(pc.a_2 type);
}
