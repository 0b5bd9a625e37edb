// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the classic type-system context: what type checking asks of a type (its bounds, arguments,
// constructor, nullability), with only the calls app.checks.CompositeHelper answers.
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.c1_2;
import kotlin.reflect.jvm.internal.impl.types.i0_2;
import kotlin.reflect.jvm.internal.impl.types.n;
import kotlin.reflect.jvm.internal.impl.types.p0_2;
import kotlin.reflect.jvm.internal.impl.types.s0_2;
import kotlin.reflect.jvm.internal.impl.types.y_2;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public interface c_2 {
    /** The lower bound of a flexible type, else the type as a simple type. */
    SimpleTypeMarker A(KotlinTypeMarker type);

    /** The type as a flexible type, or null. */
    y_2 C(KotlinTypeMarker type);

    /** The type's argument at index. */
    s0_2 D(KotlinTypeMarker type, int index);

    /** Whether the two types hold the very same arguments. */
    boolean E(SimpleTypeMarker a, SimpleTypeMarker b);

    /** The type as a definitely not-null type, or null. */
    n F(SimpleTypeMarker type);

    boolean G(TypeConstructorMarker c1, TypeConstructorMarker c2);

    /** The type as a simple type, or null. */
    i0_2 a(KotlinTypeMarker type);

    c1_2 g(s0_2 argument);

    TypeVariance j(s0_2 argument);

    boolean n(SimpleTypeMarker type);

    /** Whether the argument is a star projection. */
    boolean s(s0_2 argument);

    int u(KotlinTypeMarker type);

    p0_2 y(SimpleTypeMarker type);

    /** A flexible type's upper bound. */
    i0_2 e(FlexibleTypeMarker type);

    /** A flexible type's lower bound. */
    i0_2 t(FlexibleTypeMarker type);
}
