package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The compiled body of the support screen's top-bar piece 1 (SupportScreenLambdas keeps it as a
 * composable lambda): it composes SupportScreenLambda1.
 */
final class ComposableSingletons$SupportScreenKt$lambda_1$1 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SupportScreenKt$lambda_1$1 INSTANCE = new ComposableSingletons$SupportScreenKt$lambda_1$1();

    ComposableSingletons$SupportScreenKt$lambda_1$1() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SupportScreenLambda1.INSTANCE.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
