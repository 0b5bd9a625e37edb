/*
 * Builds a transparent top app bar with white content and 12 dp elevation. Its title and
 * navigation icon come from the supportScreenLambda1 and supportScreenLambda3 values.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object SupportScreenLambda4 {
    @Composable
    operator fun invoke() {
        // Both slots are cast to composable functions, so a value of any other type fails here at
        // runtime.
        TopAppBar(
            title = SupportScreenLambdas.supportScreenLambda1 as @Composable () -> Unit,
            navigationIcon = SupportScreenLambdas.supportScreenLambda3 as @Composable () -> Unit,
            backgroundColor = Color.Transparent,
            contentColor = Color.White,
            elevation = 12.dp
        )

    }
}
