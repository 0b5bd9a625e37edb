package org.jalnefen.inputmethod.payboard.ui

import android.os.SystemClock
import androidx.fragment.app.Fragment
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

/**
 * Base of the screens that report themselves: each resume logs the screen (by its class name) and
 * each pause the seconds it stayed in use.
 */
open class AnalyticsBaseFragmentKotlin : Fragment() {
    private var resumedAt = 0L

    override fun onResume() {
        super.onResume()
        resumedAt = SystemClock.elapsedRealtime()
        PayBoardIndicApplication.logScreenEvent(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        if (resumedAt > 0) {
            PayBoardIndicApplication.logSessionDuration(((SystemClock.elapsedRealtime() - resumedAt) / 1000).toInt(), javaClass.simpleName)
        }
    }
}
