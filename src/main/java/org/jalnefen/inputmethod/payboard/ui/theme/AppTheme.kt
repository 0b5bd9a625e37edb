package org.jalnefen.inputmethod.payboard.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Material 3 theme of the app's Compose screens. [darkTheme] picks the dark scheme (white text on
 * the screen's dark background, as the support screen draws it) or the light one.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val colorScheme = if (darkTheme) {
        darkColorScheme(background = AppColors.darkBackground, surface = AppColors.darkBackground)
    } else {
        lightColorScheme(background = Color.White, surface = Color.White)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
