package app.media

/**
 * Posted two seconds after a news page's open-profile tap (FeedActionHandler action 2): clears
 * [LocalNewsChildFragment.isPrepared], the guard that lets one tap open the profile dialog, so
 * the profile can be opened again.
 */
class PlaybackRunnable(private val page: LocalNewsChildFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> page.isPrepared = false
        }
    }
}
