/*
 * Renders an icon button that finishes the hosting activity when tapped; when the context is not
 * an Activity, the tap does nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import android.app.Activity
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

internal object SupportScreenLambda3 {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val activity = context as? Activity

        // The content comes from SupportScreenLambdas and is cast to a composable, so a value of
        // another type throws at runtime.
        IconButton(onClick = { activity?.finish() }, content = SupportScreenLambdas.supportScreenLambda2 as @Composable () -> Unit)
    }
}
