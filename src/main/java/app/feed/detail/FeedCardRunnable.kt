package app.feed.detail

/**
 * Posted by VideoVerticalActionRunner's card tap, two seconds after a profile dialog may have
 * opened: kind 0 clears the card's [FeedCardFragment.playbackPaused] guard, so the
 * profile can be opened again.
 */
class FeedCardRunnable(private val fragment: FeedCardFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> fragment.playbackPaused = false
        }
    }
}
