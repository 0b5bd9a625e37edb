/*
 * Tracks how visible an image view is on each scroll event and shares its state with the creator
 * through Ref holders. Each call records the visible-area ratio and reports it with a UTC
 * timestamp until the creator marks it reported. On a visibility change it schedules hideRunnable
 * one second later or cancels it.
 */
package io.persona3.android.pms.ads.utils

import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import io.sentry.hints.h_2
import java.util.Date
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.payboard.utils.ViewVisibilityUtils

class ViewVisibilityListener(
    private val removed: Ref.BooleanRef,
    private val vto: ViewTreeObserver?,
    private val vto2: ViewTreeObserver?,
    private val lastRatio: Ref.FloatRef,
    view: ImageView,
    private val reported: Ref.BooleanRef,
    private val onViewVisibility: (Float, String) -> Unit,
    private val wasVisible: Ref.BooleanRef,
    private val timerRunning: Ref.BooleanRef,
    private val handler: Handler,
    private val hideRunnable: Runnable
) : ViewTreeObserver.OnScrollChangedListener {
    private val view: View = view

    override fun onScrollChanged() {
        // Once the shared removed flag is set, the next scroll detaches this listener from both
        // observers. isAlive is checked because removing from a dead observer throws.
        if (removed.element) {
            if (vto != null && vto.isAlive) vto.removeOnScrollChangedListener(this)
            if (vto2 != null && vto2.isAlive) vto2.removeOnScrollChangedListener(this)
            return
        }

        val ratio = ViewVisibilityUtils.visibleAreaRatio(view)
        lastRatio.element = ratio

        // This fires on every scroll with a positive ratio until the creator sets reported, since
        // this listener never sets it.
        if (ratio > 0.0f && !reported.element) {
            onViewVisibility.invoke(ratio, h_2.formatUtcDate(Date()))
        }

        val nowVisible = ViewVisibilityUtils.isViewVisible(view)
        if (nowVisible != wasVisible.element) {
            wasVisible.element = nowVisible
            if (nowVisible) {
                timerRunning.element = true
                // Removing first keeps at most one pending hideRunnable. Becoming hidden within
                // 1000 ms cancels it.
                handler.removeCallbacks(hideRunnable)
                handler.postDelayed(hideRunnable, 1000L)
            } else {
                timerRunning.element = false
                handler.removeCallbacks(hideRunnable)
            }
        }
    }
}
