package unnamed

import android.content.Intent
import android.view.View
import org.jalnefen.inputmethod.payboard.channel.ChannelGroupFragment
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ImageZoomViewActivity

/** ChannelGroupFragment's taps by kind: 0 the channel's picture, opened large (ImageZoomViewActivity). */
class IndexedClickAction(private val kind: Int, private val fragment: ChannelGroupFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        val channel = fragment.getChannel() ?: return
        if (kind == 0) {
            val intent = Intent(activity, ImageZoomViewActivity::class.java)
            intent.putExtra("IMAGE_URL", channel.imageUrl)
            intent.putExtra("NAME", channel.name)
            activity.startActivity(intent)
        }
    }
}
