package org.jalnefen.inputmethod.payboard.ui.theme

import androidx.compose.ui.text.font.FontFamily
import fonts.FontManager

/**
 * Font families of the app's Compose screens, made from the typefaces the view screens use
 * (fonts.FontManager), so both kinds of screen show the same text.
 */
object AppFonts {
    /** Body text: the app's regular typeface. */
    val regular: FontFamily by lazy { FontFamily(FontManager.getRegularFont(null)) }
}
