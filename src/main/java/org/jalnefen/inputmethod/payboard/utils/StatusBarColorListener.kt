/*
 * On each animation frame, takes the animated value, which must be an Int color, and sets it as
 * the status bar color of the activity's window.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.animation.ValueAnimator
import androidx.fragment.app.FragmentActivity

class StatusBarColorListener(
    val activity: FragmentActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.window?.statusBarColor = animation.animatedValue as Int
    }
}
