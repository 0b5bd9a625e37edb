/*
 * Shows the support text in white, 14 sp, regular font. When the application context is
 * ScrollStateAware, the text is looked up through StringResolver with the application's language
 * strings. Any other context gives an empty string.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import app.background.StringResolver
import com.money91.R
import com.elrevik.common.utils.ScrollStateAware
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.theme.AppFonts

internal object SupportScreenLambda1 {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val contents = context?.run {
            this.applicationContext?.let {
                // Falls back to the bundled resource when no localized text is available
                if (it is ScrollStateAware)
                    // The cast throws if a ScrollStateAware application is not a
                    // PayBoardIndicApplication.
                    StringResolver.resolve(it, R.string.support_text, (it as PayBoardIndicApplication).languageStrings) as String?
                        ?: this.resources.getString(R.string.support_text)
                else ""
            } ?: ""
        }
        // Turns literal backslash-n pairs into real line breaks, so "a\nb" as stored text shows as
        // two lines.
        val formattedText = contents?.replace("\\n", "\n")
        Text(
            text = formattedText ?: "",
            color = Color.White,
            fontSize = 14.sp, fontFamily = AppFonts.regular
        )
    }
}
