package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The compiled body of the support screen's top-bar piece 3 (SupportScreenLambdas keeps it as a
 * composable lambda): it composes SupportScreenLambda3.
 */
final class ComposableSingletons$SupportScreenKt$lambda_3$1 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SupportScreenKt$lambda_3$1 INSTANCE = new ComposableSingletons$SupportScreenKt$lambda_3$1();

    ComposableSingletons$SupportScreenKt$lambda_3$1() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SupportScreenLambda3.INSTANCE.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
