/*
 * Handles taps in a gift bottom sheet shown over a FeedCardFragment, and the constructor used
 * decides what a tap does. The (fragment, sheet) constructor sends the fragment's selected gift:
 * it logs an event, bumps the support count on a parent VideoFeedFragment, shows a progress
 * dialog, passes the gift to GiftUtils.postEncryptedGift, then clears the selection and dismisses
 * the sheet. The (sheet, fragment) constructor cancels the sheet and asks the fragment to show its
 * gift sheet. The selected gift and the progress dialog live on the fragment, so every listener
 * bound to that fragment shares them.
 */
package app.feed.detail

import android.app.ProgressDialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils

class SupportSheetClickListener : View.OnClickListener {

    /**
     * Mode flag fixed at construction: 0 sends the selected gift, any other value reopens the gift
     * sheet.
     */
    private var type: Int = 0
    private var bottomSheet: BottomSheetDialog? = null
    private var childFragment: FeedCardFragment? = null

    /**
     * Both constructors take the same two types, so only the argument order picks the mode;
     * swapping the arguments changes the behaviour.
     */
    constructor(childFragment: FeedCardFragment, bottomSheet: BottomSheetDialog) {
        this.type = 0
        this.childFragment = childFragment
        this.bottomSheet = bottomSheet
    }

    constructor(bottomSheet: BottomSheetDialog, childFragment: FeedCardFragment) {
        this.type = 1
        this.bottomSheet = bottomSheet
        this.childFragment = childFragment
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                PayBoardIndicApplication.logFirebaseEvent("talent_send_reward")
                // With no gift selected, the tap does nothing beyond the analytics event logged
                // above, and the sheet stays open.
                if (childFragment?.selectedGift != null) {
                    // The parent's count is raised before the gift is posted, e.g. a count of 41
                    // is passed as 42.
                    if (childFragment?.getParentFragment() != null && childFragment?.getParentFragment() is VideoFeedFragment) {
                        (childFragment?.getParentFragment() as VideoFeedFragment).updateSupportCount(
                            childFragment!!.feedItem?.postId?.toLong()!!,
                            childFragment!!.feedItem?.contentSupporterCount?.toLong()!!.plus(1)
                        )
                    }
                    // The dialog is built once per fragment and kept on it, so later taps only
                    // show it again.
                    if (childFragment?.progressDialog == null) {
                        childFragment?.progressDialog = ProgressDialog(childFragment?.activity)
                        // Localized "please wait" text, falling back to the plain resource string
                        var message = ""
                        val activity = childFragment?.activity
                        if (activity != null) {
                            val applicationContext = activity.applicationContext
                            if (applicationContext != null && applicationContext is ScrollStateAware) {
                                message = StringResolver.getLocalizedString(
                                    applicationContext,
                                    R.string.please_wait,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String? ?: activity.resources.getString(R.string.please_wait)
                            }
                            // Localized strings may hold a literal backslash-n, which is turned
                            // into a real line break here.
                            message = message.replace("\\n", "\n")
                        }
                        childFragment?.progressDialog?.setMessage(message)
                        childFragment?.progressDialog?.setCancelable(false)
                    }
                    childFragment?.progressDialog?.show()

                    GiftUtils.postEncryptedGift(
                        childFragment?.activity,
                        childFragment?.selectedGift?.id,
                        childFragment?.feedItem?.postId?.toLong(),
                        VideoVerticalActionRunner(childFragment!!, 0)
                    )
                    // The selection is cleared right after posting, so a second tap without a new
                    // pick does nothing.
                    childFragment?.selectedGift = null
                    bottomSheet?.dismiss()
                }
            }

            else -> {
                // cancel() runs the sheet's cancel listener before dismissing, unlike the
                // dismiss() used in the send path.
                bottomSheet?.cancel()
                childFragment?.showGiftSheet()
            }
        }
    }
}
