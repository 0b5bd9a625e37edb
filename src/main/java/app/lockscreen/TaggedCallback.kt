/*
 * Serves as one callback for several screens, through ResultCallback (onSuccess/onFailure) and
 * StatusListener (onActive/onInactive). An integer branch picks the behaviour, and the untyped
 * target is cast to whatever that branch expects. The same number can mean different targets in
 * the two interfaces: branch 2 wants a StepCountFragment in onActive/onInactive but a
 * TaggedCallback in onSuccess/onFailure. Branch 5 of onActive builds a TaggedCallback(this, 2) for
 * its report request, so the result handlers reach the StatusStoriesActivity through two target
 * hops. A target of the wrong type throws ClassCastException.
 */
package app.lockscreen

import app.callbacks.CallbackDispatcher
import com.elrevik.common.models.ReportAbuseReasonsDTO
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity
import android.Manifest
import android.content.Context
import android.net.Uri
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import callbacks.ResultCallback
import app.feed.detail.FeedCardFragment
import chat.ui.adapters.ActionResponseCallback
import chat.ui.adapters.ConnectionRequestAdapter
import com.google.gson.Gson
import com.money91.R
import java.io.IOException
import com.elrevik.common.models.mallFeed.SaleProductsWrapperDTO
import com.elrevik.common.models.mallFeed.TrendingProductsWrapperDTO
import com.elrevik.common.utils.AppConstants
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatPaymentDialog
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.StatusListener
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentWeeklyMonthly
import org.jalnefen.inputmethod.payboard.utils.qr_code_gen.UserProfileQrActivity
import org.jalnefen.inputmethod.payboard.utils.scratchCard.FutureScratchTransparentActivity
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity
import resources.ResourceUtils
import retrofit2.Response
import stepcount.StepCountFragment

class TaggedCallback: ResultCallback, StatusListener {
    /**
     * Numbers 0 to 9 are handled explicitly; any other value takes the else arm of every method.
     */
    val branch: Int
    val target: Any

    constructor(target:Any, branch:Int) {
        this.target = target
        this.branch = branch
    }

    override fun onActive() {
        when (branch) {

            0 -> {
                val acb = target as ActionResponseCallback
                // Removes the row only while the position is in range: with 3 connections,
                // position 3 is skipped.
                if ((acb.adapter as ConnectionRequestAdapter).connections.size > acb.position) {
                    (acb.adapter as ConnectionRequestAdapter).connections.removeAt(acb.position)
                    (acb.adapter as ConnectionRequestAdapter).notifyItemRemoved(acb.position)
                }
            }

            1 -> {
                val fragment = target as ChatPaymentDialog
                if (AppUtils.isActivityAlive(fragment.context))
                    // The system screen for setting a new lock is opened only while the dialog's
                    // context is alive.
                    fragment.startActivity(Intent("android.app.action.SET_NEW_PASSWORD"))
            }

            2 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val fragment: StepCountFragment = target as StepCountFragment

                // Opens this app's details page in system settings; the fragment must be attached,
                // or the cast of its activity fails.
                intent.data = Uri.fromParts("package", (fragment.activity as Context).packageName, null as String?)

                fragment.startActivity(intent)
            }

            3 -> {

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val activity: EnableLockAdBoardActivity = target as EnableLockAdBoardActivity

                intent.data = Uri.fromParts("package", activity.packageName, null as String?)

                activity.startActivity(intent)
            }

            4 -> {
                PayBoardIndicApplication.logFirebaseEvent("status_delete_from_viewersheet")
                val activity = target as StatusStoriesActivity
                // storyIndex must be a valid index into userStatusMediaDTO.
                activity.markStatusInactive(
                    activity,
                    activity.statusDetail.userStatusMediaDTO[activity.storyIndex].statusId,
                    null
                )
                activity.collapseSheet()
            }

            // Reads the reason from userList at the listener's index. The progress shown here is
            // hidden again by branch 2 of onSuccess or onFailure, but playback resumes at once
            // without waiting for the report.
            5 -> {
                val mcl = target as ConfirmMenuItemClickListener
                val activity = mcl.target as StatusStoriesActivity
                activity.imageProgress?.visibility = View.VISIBLE
                AppUtils.reportAbuse(
                    activity.statusDetail.userStatusMediaDTO[activity.storyIndex].statusId.toString(),
                    (activity.userList[mcl.index] as ReportAbuseReasonsDTO).enumName,
                    AppConstants.ActivitySource.STATUS,
                    TaggedCallback(this, 2)
                )
                activity.resumePlayback()
            }

            6 -> {
                val dispatcher = target as CallbackDispatcher<*>
                (dispatcher.target as StatusStoriesActivity).loadStatusDetail()
            }
            7 -> {

                val activity = target as UserProfileQrActivity
                // Asks for the camera with request code 2011, then restarts the camera
                // immediately, without waiting for the permission answer. The old source is
                // released before startCamera.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 2011)
                val qrScanner = activity.qrScanner
                qrScanner.cameraSource.release()
                qrScanner.startCamera()
                // An IOException from starting the preview is only printed, and the activity stays
                // open.
                try {
                    qrScanner.cameraSource.start(qrScanner.preview.holder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            8 -> {

                val activity = target as FutureScratchTransparentActivity
                // The flag is set before onRevealed runs, so that call already sees the card as
                // revealed.
                activity.isRevealed = true
                activity.onRevealed()
            }

            9 -> {

                val activity = target as ScratchTransparentActivity
                activity.isRevealed = true
                activity.onRevealed()
            }

            else -> {
                // Reached for any branch outside 0 to 9.
                val fragment = target as ScratchTransparentWeeklyMonthly
                fragment.winnerFetchPending = true
                fragment.fetchWinners()
            }
        }
    }

    override fun onInactive() {
        when (branch) {
            // No-op when the listener goes inactive on these branches.
            0,1 -> {}
            2 -> {
                (target as StepCountFragment).activity!!.finish()
            }
            3 -> {}

            4 -> {
                val activity = target as StatusStoriesActivity
                activity.collapseSheet()
                // Both steps run every time, with no check of the sheet's state.
                activity.resumePlayback()
            }

            5 -> {
                val mcl = target as ConfirmMenuItemClickListener
                (mcl.target as StatusStoriesActivity).resumePlayback()
            }

            6 -> {
                ((target as CallbackDispatcher<*>).target as StatusStoriesActivity).finish()
            }

            7 -> {

                (target as UserProfileQrActivity).finish()
            }

            8 -> {
                (target as FutureScratchTransparentActivity).finish()
            }

            9 -> {

                val activity = target as ScratchTransparentActivity
                // Closing is announced only when there is a result, but the activity finishes
                // either way.
                if (activity.hasResult)
                    activity.notifyClose("CLOSE_ACTIVITY")
                activity.finish()
            }

            else -> {
                (target as ScratchTransparentWeeklyMonthly).finish()
            }
        }
    }

    /**
     * Error handling by branch; anything other than 0 or 1 expects a FeedCardFragment.
     */
    override fun onFailure() {
        // Branch 2 expects a TaggedCallback target, not a FeedCardFragment.
        when (branch) {
            0 -> {
                val fragment = target as FeedDetailFragment
                // A detached fragment gets no toast, and its loading state is left as it was.
                if (fragment.activity != null) {
                    fragment.setLoadingVisible(false)
                    val context = fragment.activity
                    // Any literal "\n" in the message is turned into a line break.
                    Toast.makeText(
                        fragment.activity,
                        (if (context == null) "" else ResourceUtils.getString(R.string.something_went_wrong, context)).replace(
                            "\\n",
                            "\n"
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // A failed product fetch is silent and leaves videoList unchanged.
            1 -> {}

            // A failed status report (branch 5's request) hides the progress and says so.
            2 -> {
                // Goes through two targets: this callback, then the menu listener, then the
                // activity.
                val tcb = target as TaggedCallback
                val activity = (tcb.target as ConfirmMenuItemClickListener).target as StatusStoriesActivity
                activity.imageProgress?.visibility = View.GONE
                Toast.makeText(activity, ResourceUtils.getString(R.string.something_went_wrong, activity), Toast.LENGTH_SHORT).show()
            }

            else -> {
                val fragment = target as FeedCardFragment
                if (fragment.activity != null) {
                    fragment.setLoadingVisible(false)
                    val context = fragment.activity
                    Toast.makeText(
                        fragment.activity,
                        (if (context == null) "" else ResourceUtils.getString(R.string.something_went_wrong, context)).replace(
                            "\\n",
                            "\n"
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onSuccess(args:Any?) {
        when (branch) {

            0 -> {
                val fragment = target as FeedDetailFragment
                // The loading indicator is hidden only when the response has a body and an
                // activity is present.
                if (fragment.activity != null && (args as Response<*>).body() != null) {
                    fragment.setLoadingVisible(false)
                    DialogUtils.showOkDialog(
                        fragment.activity,
                        ResourceUtils.getString(R.string.reporting_done_title, fragment.activity),
                        ResourceUtils.getString(R.string.reporting_done_msg, fragment.activity),
                        null
                    )
                }
            }

            1 -> {

                val fragment = target as LockScreenVideoFragment
                if (fragment.activity != null) {
                    // Unchecked cast: the caller must deliver a Response<ResponseBody>.
                    val trendingProdRes = args as Response<ResponseBody>
                    if (trendingProdRes.body() != null) {
                        try {
                            // The body can be read as a string only once, so it is read here and
                            // passed straight to Gson.
                            val trendingProductsWrapperDTO = Gson().fromJson(trendingProdRes.body()?.string(), TrendingProductsWrapperDTO::class.java)
                            // The first trending entry must be a SaleProductsWrapperDTO. An empty
                            // list or another type throws, the catch below swallows it, and
                            // videoList keeps its old value.
                            fragment.videoList = (trendingProductsWrapperDTO.trendingProductDTOs[0] as SaleProductsWrapperDTO).saleProductDTOs
                        } catch (e: Exception) {
                            e.message
                        }
                    }

                }

            }

            // The status report (branch 5's request) went through: progress off, confirmation shown.
            2 -> {
                // Without a body the progress stays visible and no dialog appears.
                if ((args as Response<*>).body() != null) {
                    val tcb = target as TaggedCallback
                    val activity = (tcb.target as ConfirmMenuItemClickListener).target as StatusStoriesActivity
                    activity.imageProgress?.visibility = View.GONE
                    DialogUtils.showOkDialog(
                        activity,
                        ResourceUtils.getString(R.string.reporting_done_title, activity),
                        ResourceUtils.getString(R.string.reporting_done_msg, activity),
                        null
                    )
                }
            }

            else -> {
                val fragment = target as FeedCardFragment
                // Same report confirmation as branch 0, but for a FeedCardFragment target.
                if (fragment.activity != null && (args as Response<*>).body() != null) {
                    fragment.setLoadingVisible(false)
                    DialogUtils.showOkDialog(
                        fragment.activity,
                        ResourceUtils.getString(R.string.reporting_done_title, fragment.activity),
                        ResourceUtils.getString(R.string.reporting_done_msg, fragment.activity),
                        null
                    )
                }
            }
        }
    }
}
