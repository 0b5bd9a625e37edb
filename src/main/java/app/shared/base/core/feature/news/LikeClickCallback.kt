package app.shared.base.core.feature.news

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.news.LikeNewsBottomSheet
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag

/** A signed-in user's tap on a national news page's like row: the likes sheet of the item. */
class LikeClickCallback(private val page: NationalNewsVerticalChildFrag) : ActionListener {
    override fun perform() {
        val item = page.newsResponse ?: return
        val postId = item.getPostId() ?: return
        PayBoardIndicApplication.logFirebaseEvent("vertical_national_news_like_click")
        LikeNewsBottomSheet.newInstance(postId, item.getLikeCount(), item.isLiked(), item)
            .show(page.childFragmentManager, LikeNewsBottomSheet::class.java.simpleName)
    }
}
