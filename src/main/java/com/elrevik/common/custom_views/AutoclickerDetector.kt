package com.elrevik.common.custom_views

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Spots auto clicker apps: an accessibility service is switched on and the recorded taps repeat
 * at the same spot with the same rhythm. Screens check [isAutoclickDetect] and refuse to count
 * the user's time or clicks while it holds.
 */
object AutoclickerDetector {

    /** How many taps are compared; fewer recorded taps never count as automated. */
    private const val SAMPLE_SIZE = 6

    /** Taps closer than this many pixels count as the same spot. */
    private const val SAME_SPOT_PX = 4f

    /** Gaps between taps that differ by less than this many milliseconds count as the same rhythm. */
    private const val SAME_RHYTHM_MS = 15L

    private val taps = ArrayDeque<DoubleArray>()

    @Volatile
    private var detected = false

    /**
     * Records a touch; only the first finger going down counts as a tap.
     */
    @JvmStatic
    fun recordEvent(event: MotionEvent) {
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return
        synchronized(taps) {
            taps.addLast(doubleArrayOf(event.rawX.toDouble(), event.rawY.toDouble(), event.eventTime.toDouble()))
            while (taps.size > SAMPLE_SIZE) taps.removeFirst()
        }
    }

    /**
     * True when the last [SAMPLE_SIZE] taps hit the same spot at evenly spaced times.
     */
    fun isDetectingSimilarGestures(): Boolean {
        val sample = synchronized(taps) { taps.toList() }
        if (sample.size < SAMPLE_SIZE) return false
        val first = sample[0]
        for (tap in sample) {
            if (abs(tap[0] - first[0]) > SAME_SPOT_PX || abs(tap[1] - first[1]) > SAME_SPOT_PX) return false
        }
        val firstGap = sample[1][2] - sample[0][2]
        for (i in 2 until sample.size) {
            if (abs((sample[i][2] - sample[i - 1][2]) - firstGap) > SAME_RHYTHM_MS) return false
        }
        return true
    }

    /**
     * True when accessibility is on and at least one accessibility service is enabled.
     */
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val resolver = context.applicationContext.contentResolver
        val enabled = try {
            Settings.Secure.getInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED)
        } catch (e: Settings.SettingNotFoundException) {
            0
        }
        if (enabled != 1) return false
        val services = Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        return !TextUtils.isEmpty(services)
    }

    /**
     * Checks the screen's device state and the recorded taps, and remembers the outcome for
     * [isAutoclickDetect].
     */
    @JvmStatic
    fun autoClickDetectBroadcast(activity: Activity) {
        detected = isAccessibilityServiceEnabled(activity) && isDetectingSimilarGestures()
    }

    @JvmStatic
    fun isAutoclickDetect(): Boolean = detected
}
