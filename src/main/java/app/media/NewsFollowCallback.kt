package app.media

import callbacks.ResultCallback
import com.money91.R
import resources.ResourceUtils
import retrofit2.Response

/**
 * Result of the follow / unfollow request of a local-news page (FeedActionHandler action 3):
 * on a reply with a body the item's following flag takes the requested value and the follow
 * button shows the opposite action.
 */
class NewsFollowCallback(
    private val page: LocalNewsChildFragment,
    private val follow: Boolean
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        if ((result as? Response<*>)?.body() == null) return
        page.feedItem?.isFollowing = follow
        val context = page.activity ?: return
        page.binding?.txtFollow?.text =
            ResourceUtils.getString(if (follow) R.string.unfollow else R.string.follow, context).replace("\\n", "\n")
    }

    override fun onFailure() {}
}
