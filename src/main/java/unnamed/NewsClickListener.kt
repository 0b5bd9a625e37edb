package unnamed

import android.content.Intent
import android.os.Bundle
import app.media.CommentsBottomSheet
import android.view.View
import com.google.gson.Gson
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity

/**
 * Taps on a national news page: 0 the comment row opens the item's comments sheet
 * (app.media.CommentsBottomSheet, over the news pager that holds the page), 1 the picture and 2
 * "view detail" open the item on the news screen, which reads it from its "newsResponse" extra.
 */
class NewsClickListener(private val kind: Int, private val page: NationalNewsVerticalChildFrag) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = page.newsResponse ?: return
        val activity = page.activity ?: return
        if (kind == 0) {
            val sheet = CommentsBottomSheet()
            val args = Bundle()
            args.putString("postId", item.postId)
            args.putLong("commentCount", item.commentCount)
            sheet.arguments = args
            sheet.show(page.parentFragment?.childFragmentManager ?: page.parentFragmentManager, "comments")
            return
        }
        activity.startActivity(Intent(activity, NewsActivity::class.java)
            .putExtra("newsResponse", Gson().toJson(item)))
    }
}
