/*
 * Draws the white back-arrow drawable as an icon, with "Back" as its description for accessibility
 * services.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.money91.R

internal object SupportScreenLambda2 {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.back_arrow_white),
            contentDescription = "Back"
        )
    }
}
