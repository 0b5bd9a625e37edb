package animations

import android.content.Context
import android.view.View

/**
 * The chat rows' highlight: the row a reply or search jumps to shows its highlight layer, which
 * then fades out (ChatAdapter's binders).
 */
object ViewAnimations {
    @JvmStatic
    fun animateHighlight(context: Context?, view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
        view.alpha = 1f
        view.animate().alpha(0f).setDuration(1500L).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }
}
