package org.jalnefen.inputmethod.payboard.utils

import android.graphics.Rect
import android.view.View

/** How much of a view shows on screen. */
object ViewVisibilityUtils {
    /** The shown part of the view's area, from 0 to 100 (percent). */
    @JvmStatic
    fun visibleAreaRatio(view: View): Float {
        val total = view.width.toFloat() * view.height
        if (!view.isShown || total <= 0f) return 0f
        val visible = Rect()
        if (!view.getGlobalVisibleRect(visible)) return 0f
        return visible.width().toFloat() * visible.height() * 100f / total
    }

    /** True when some of the view shows on screen. */
    @JvmStatic
    fun isViewVisible(view: View): Boolean = visibleAreaRatio(view) > 0f
}
