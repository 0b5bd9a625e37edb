/*
 * Handles clicks on a bottom sheet tied to a FeedDetailFragment, and the constructor's argument
 * order picks what a click does. In the gift path, the support count is raised on the parent page
 * first. A progress dialog then opens, the selected gift is posted through GiftUtils with a
 * FeedActionHandler, the selection is cleared and the sheet dismissed. The other path swaps the
 * sheet for the fragment's support dialog.
 */
package app.lockscreen

import android.app.ProgressDialog
import android.view.View
import resources.ResourceUtils
import app.feed.detail.VideoFeedFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils

class RewardSheetClickListener: View.OnClickListener {
    val fragment: FeedDetailFragment
    val sheet: BottomSheetDialog
    /**
     * Set only by the constructors: (sheet, fragment) gives 1, (fragment, sheet) gives 0.
     */
    val branch: Int

    constructor(sheet:BottomSheetDialog, fragment:FeedDetailFragment) {
        this.sheet = sheet
        this.fragment = fragment
        branch = 1
    }

    constructor(fragment:FeedDetailFragment, sheet:BottomSheetDialog) {
        this.sheet = sheet
        this.fragment = fragment
        this.branch = 0
    }

    override fun onClick(view:View) {
        when (branch) {

            0 -> {

                PayBoardIndicApplication.logFirebaseEvent("talent_send_reward_from_lock_screen")
                // The event above is logged even when no gift is selected; then nothing is sent
                // and the sheet stays open.
                if (fragment.selectedGift != null) {

                    if (fragment.parentFragment != null) {
                        if (fragment.parentFragment is VideoFeedFragment) {
                            // feedItem and postId must be non-null and numeric, or this throws. A
                            // supporter count of 4 becomes 5, and a null count becomes 1.
                            val postId = fragment.feedItem?.postId?.toLong()!!
                            (fragment.parentFragment as VideoFeedFragment).updateSupportCount(
                                postId,
                                (fragment.feedItem?.contentSupporterCount ?: 0L) + 1
                            )
                        }
                        else if (fragment.parentFragment is LockScreenVideoFragment) {

                            val postId = fragment.feedItem?.postId?.toLong()!!
                            val contentSupporterCount = fragment.feedItem?.contentSupporterCount
                            val intSupportCount = (contentSupporterCount ?: 0L) + 1


                            // Any failure while updating siblings is only printed, and the gift is
                            // still sent below.
                            try {
                                // update the sibling page that shows the same post
                                var child: FeedDetailFragment
                                // Every FeedDetailFragment in the pager is checked, this one
                                // included. Matching compares strings after a Long round trip, so
                                // "123" matches itself but "0123" becomes "123" and matches
                                // nothing.
                                for (i in 0 until (fragment.parentFragment as LockScreenVideoFragment).childFragmentManager.fragments.size) {
                                    if ((fragment.parentFragment as LockScreenVideoFragment).childFragmentManager.fragments[i] is FeedDetailFragment) {
                                        child = (fragment.parentFragment as LockScreenVideoFragment).childFragmentManager.fragments[i] as FeedDetailFragment
                                        if (postId.toString() == child.feedItem?.postId) {
                                            child.feedItem?.isContentSupported = true
                                            child.feedItem?.contentSupporterCount = intSupportCount

                                        }
                                    }
                                }
                            } catch (E: Exception) {
                                E.printStackTrace()
                            }
                        }
                    }
                    // Created once per fragment and reused on later clicks. Literal "\n" sequences
                    // in the text become real line breaks, and the message is empty when the
                    // fragment has no activity.
                    if (fragment.progressDialog == null) {
                        fragment.progressDialog = ProgressDialog(fragment.activity)
                        val context = fragment.activity
                        fragment.progressDialog?.setMessage(
                            (if (context == null) "" else ResourceUtils.getString(
                                R.string.please_wait, context
                            )).replace("\\n", "\n"))
                        fragment.progressDialog?.setCancelable(false)
                    }
                    fragment.progressDialog?.show()

                    val context = fragment.activity
                    val feedId = fragment.selectedGift?.id
                    // This is null if feedItem or postId is null.
                    val postId = fragment.feedItem?.postId?.toString()?.toLong()




                    GiftUtils.postEncryptedGift(context, feedId, postId, FeedActionHandler(fragment, 0))

                    // Cleared after posting, so another click sends nothing until a new gift is
                    // chosen.
                    fragment.selectedGift = null

                    sheet.dismiss()
                }
            }
            1 -> {
                // cancel() also runs the sheet's cancel listener, unlike the dismiss() used by the
                // gift path.
                sheet.cancel()

                fragment.showSupportDialog()
            }
        }
    }
}
