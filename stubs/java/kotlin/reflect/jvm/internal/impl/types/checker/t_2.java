// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the type-system context's calls, done on the types (kotlin.reflect.jvm.internal.impl.types).
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.descriptors.o0_2;
import kotlin.reflect.jvm.internal.impl.types.c1_2;
import kotlin.reflect.jvm.internal.impl.types.d0_2;
import kotlin.reflect.jvm.internal.impl.types.i0_2;
import kotlin.reflect.jvm.internal.impl.types.n;
import kotlin.reflect.jvm.internal.impl.types.p0_2;
import kotlin.reflect.jvm.internal.impl.types.s0_2;
import kotlin.reflect.jvm.internal.impl.types.y_2;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class t_2 {
    private t_2() {
    }

    /** lowerBoundIfFlexible: the lower bound of a flexible type, else the simple type itself. */
    public static SimpleTypeMarker E(c_2 context, KotlinTypeMarker type) {
        y_2 flexible = context.C(type);
        if (flexible != null) {
            return context.t(flexible);
        }
        i0_2 simple = context.a(type);
        if (simple == null) {
            throw new IllegalStateException("Neither flexible nor simple type: " + type);
        }
        return simple;
    }

    /** asFlexibleType. */
    public static y_2 e(KotlinTypeMarker type) {
        c1_2 unwrapped = ((d0_2) type).unwrap();
        return unwrapped instanceof y_2 ? (y_2) unwrapped : null;
    }

    /** asSimpleType. */
    public static i0_2 f(KotlinTypeMarker type) {
        c1_2 unwrapped = ((d0_2) type).unwrap();
        return unwrapped instanceof i0_2 ? (i0_2) unwrapped : null;
    }

    /** getArgument. */
    public static s0_2 j(KotlinTypeMarker type, int index) {
        return ((d0_2) type).getArguments().get(index);
    }

    /** argumentsCount. */
    public static int b(KotlinTypeMarker type) {
        return ((d0_2) type).getArguments().size();
    }

    /** identicalArguments: the same list of arguments, not only equal ones. */
    public static boolean t(SimpleTypeMarker a, SimpleTypeMarker b) {
        return ((i0_2) a).getArguments() == ((i0_2) b).getArguments();
    }

    /** asDefinitelyNotNullType. */
    public static n c(SimpleTypeMarker type) {
        return type instanceof n ? (n) type : null;
    }

    /** areEqualTypeConstructors. */
    public static boolean v(TypeConstructorMarker c1, TypeConstructorMarker c2) {
        return c1.equals(c2);
    }

    /** getTypeParameterClassifier: the type parameter a constructor stands for, or null. */
    public static o0_2 q(TypeConstructorMarker constructor) {
        Object declaration = ((p0_2) constructor).declaration;
        return declaration instanceof o0_2 ? (o0_2) declaration : null;
    }

    /** isMarkedNullable. */
    public static boolean y(SimpleTypeMarker type) {
        return ((i0_2) type).isMarkedNullable();
    }

    /** getType of an argument, unwrapped. */
    public static c1_2 p(s0_2 argument) {
        return argument.getType().unwrap();
    }

    /** getVariance of an argument. */
    public static TypeVariance r(s0_2 argument) {
        return argument.getVariance();
    }

    /** typeConstructor. */
    public static p0_2 G(SimpleTypeMarker type) {
        return ((i0_2) type).getConstructor();
    }

    /** withNullability: the simple type, nullable as given. */
    public static i0_2 K(SimpleTypeMarker type, boolean nullable) {
        return ((i0_2) type).makeNullableAsSpecified(nullable);
    }

    /** upperBound of a flexible type. */
    public static i0_2 I(FlexibleTypeMarker type) {
        return ((y_2) type).upperBound;
    }

    /** lowerBound of a flexible type. */
    public static i0_2 D(FlexibleTypeMarker type) {
        return ((y_2) type).lowerBound;
    }
}
