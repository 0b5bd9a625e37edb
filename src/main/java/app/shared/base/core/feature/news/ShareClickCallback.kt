package app.shared.base.core.feature.news

import android.content.Intent
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag

/** A signed-in user's tap on a national news page's share row: the item's text to a chosen app. */
class ShareClickCallback(private val page: NationalNewsVerticalChildFrag) : ActionListener {
    override fun perform() {
        val item = page.newsResponse ?: return
        val activity = page.activity ?: return
        PayBoardIndicApplication.logFirebaseEvent("vertical_national_news_share_click")
        val text = item.shareMessage ?: item.getHeading() ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
