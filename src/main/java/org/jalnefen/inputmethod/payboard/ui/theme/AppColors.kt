package org.jalnefen.inputmethod.payboard.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the app's Compose screens (the same values as the view screens' colour resources:
 * black #212121 for text, text_green for earned rewards, gray_89 for dates).
 */
object AppColors {
    /** Main text. */
    val textPrimary = Color(0xFF212121)

    /** Earned coins / rewards, also the background of a failed-load row. */
    val rewardColor = Color(0xFF3CA046)

    /** Dates and other secondary details. */
    val dateColor = Color(0xFF898989)

    /** Background of the dark Compose screens (the support screen). */
    val darkBackground = Color(0xFF1B1433)

    /** Fill and border of a row's round icon on the dark support screen. */
    val avatarBackground = Color(0x33FFFFFF)
    val avatarBorder = Color(0x66FFFFFF)

    /** Line between the rows of the dark support screen. */
    val divider = Color(0x33FFFFFF)
}
