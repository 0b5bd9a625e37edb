package app.feed.detail

import android.app.ProgressDialog
import android.view.View
import app.receiver.ResultCallback2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import resources.ResourceUtils

/**
 * Send button of the gift sheet of a vertical feed card ([FeedCardFragment.showGiftSheet]):
 * posts the selected gift for the card's post, counts the new supporter in the parent
 * [VideoFeedFragment] list, and on success thanks the user and updates the card's supporter label
 * and medal icon (the same steps the lock-screen card takes in RewardSheetClickListener /
 * FeedActionHandler). Without a selected gift the click does nothing.
 */
class SendGiftClickListener(
    private val fragment: FeedCardFragment,
    private val sheet: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        PayBoardIndicApplication.logFirebaseEvent("talent_send_reward")
        val gift = fragment.selectedGift ?: return
        val item = fragment.feedItem
        val postId = item?.postId?.toLongOrNull()
        val newCount = (item?.contentSupporterCount ?: 0L) + 1
        val parent = fragment.parentFragment
        if (postId != null && parent is VideoFeedFragment) {
            parent.updateSupportCount(postId, newCount)
        }
        // One non-cancelable progress dialog per card, reused on later gifts.
        if (fragment.progressDialog == null) {
            val context = fragment.activity
            fragment.progressDialog = ProgressDialog(context).apply {
                setMessage((if (context == null) "" else ResourceUtils.getString(R.string.please_wait, context)).replace("\\n", "\n"))
                setCancelable(false)
            }
        }
        fragment.progressDialog?.show()
        GiftUtils.postEncryptedGift(fragment.activity, gift.id, postId, GiftSentCallback(fragment))
        // Cleared so a second tap cannot post the same gift again.
        fragment.selectedGift = null
        sheet.dismiss()
    }

    /** Result of the gift request for [fragment]'s card. */
    class GiftSentCallback(private val fragment: FeedCardFragment) : ResultCallback2 {
        override fun onSuccess() {
            val activity = fragment.activity ?: return
            DialogUtils.showThankYouDialog(activity)
            val item = fragment.feedItem
            val count = (item?.contentSupporterCount ?: 0L) + 1
            item?.isContentSupported = true
            item?.contentSupporterCount = count
            // Above one supporter the plural rewards label is used, otherwise the singular one.
            val label = ResourceUtils.getString(if (count > 1L) R.string.rewards else R.string.Supported_single, activity)
                .replace("\\n", "\n")
            fragment.binding?.tvSupported?.text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(count) + " " + label
            fragment.binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
            fragment.progressDialog?.dismiss()
        }

        override fun onFailure() {
            fragment.progressDialog?.dismiss()
        }
    }
}
