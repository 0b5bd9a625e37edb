package app.animation

import android.view.animation.Animation

/**
 * Listener of the status viewer's reaction row zoom (`CallbackDispatcher` kind 14 sets it with kind
 * 2 on `StatusStoriesActivity.zoomInAnimation`). The row is already shown before the zoom starts,
 * so its hooks leave it as it is.
 */
class StoryAnimationListener(@JvmField val owner: Any?, @JvmField val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
