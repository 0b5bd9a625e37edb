/*
 * Watches touches on their way to child views, handing each intercepted event to
 * AutoclickerDetector while leaving touch delivery unchanged.
 */
package com.elrevik.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class AutoclickerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * If no child accepts the down event, the rest of that gesture skips this hook and is not
     * recorded.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        AutoclickerDetector.recordEvent(event)
        return false // important: don't consume, just observe
    }
}
