package app.shared.base.core.feature.news

import android.widget.ImageView
import com.elrevik.common.custom_views.TextViewLocalized
import com.money91.R
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag
import org.jalnefen.inputmethod.payboard.utils.merged.h_2

/** A signed-in user's tap on a national news page's bookmark row: the item is (un)bookmarked. */
class BookmarkClickCallback(private val page: NationalNewsVerticalChildFrag) : ActionListener {
    override fun perform() {
        val item = page.newsResponse ?: return
        val view = page.view ?: return
        PayBoardIndicApplication.logFirebaseEvent("vertical_national_news_bookmark_click")
        item.setBookmarked(!item.isBookmarked())
        item.bookmarkCount = maxOf(0L, item.bookmarkCount + if (item.isBookmarked()) 1 else -1)
        view.findViewById<ImageView>(R.id.ivBookmark)?.setImageResource(
            if (item.isBookmarked()) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark_unselected)
        view.findViewById<TextViewLocalized>(R.id.tv_Bookmark)?.text = h_2.y(item.bookmarkCount)
    }
}
