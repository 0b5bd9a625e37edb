package unnamed

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity

/**
 * Taps on a national news page: 0 the comment row, 1 the picture, 2 "view detail". Each opens the
 * item on the news screen, which reads it from its "newsResponse" extra.
 */
class NewsClickListener(private val kind: Int, private val page: NationalNewsVerticalChildFrag) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = page.newsResponse ?: return
        val activity = page.activity ?: return
        activity.startActivity(Intent(activity, NewsActivity::class.java)
            .putExtra("newsResponse", Gson().toJson(item)))
    }
}
