package app.like

/**
 * A like tapped on a row of an [app.callbacks.FeedItemsAdapter], as `CallbackDispatcher` kind 4
 * (the like's answer) reads it: the row's adapter and position, and the undo of the shown like when
 * the server does not confirm it.
 */
interface LikeToggle {
    val adapter: Any?
    val position: Int
    fun revertLike()
}
