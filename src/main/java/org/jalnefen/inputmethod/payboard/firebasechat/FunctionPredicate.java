/*
 * Lets Java code call a stored Kotlin Function1 through Predicate.test.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to java.util.function.Predicate.
 */
public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 closeAction) {
        function = closeAction;
    }

    @Override
    public final boolean test(Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The function must return a Boolean: another type fails the cast, and null fails on
        // unboxing.
        return (Boolean) function.invoke(obj);
    }
}
