/*
 * Holds four Compose lambda singletons for the support screen. Each wraps the INSTANCE of a lambda
 * class in a ComposableLambda, so composition reuses one object instead of making a new lambda on
 * every call.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SupportScreenLambdas {
    /**
     * These are built once when the class loads. The integer is the key Compose uses for the
     * lambda's group, and false means the lambda is created untracked.
     */
    public static final ComposableLambda supportScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(1670702384, false, ComposableSingletons$SupportScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda supportScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(1408442318, false, ComposableSingletons$SupportScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda supportScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(1793984050, false, ComposableSingletons$SupportScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda supportScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(1659689836, false, ComposableSingletons$SupportScreenKt$lambda_4$1.INSTANCE);
}
