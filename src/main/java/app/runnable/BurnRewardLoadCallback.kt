/*
 * Runs one of many small deferred actions, chosen by taskId, so that a single Runnable class can
 * be posted to handlers and executors for unrelated work. Each branch casts receiver and payload
 * to the types its kind expects, so a mismatched pair fails with ClassCastException when the task
 * runs, not when it is built. The kinds cover forcing a transport upload, messaging tokens and
 * notification logging, Sentry cache writes, sticker-pack intents, and list updates in sheets and
 * fragments. Kind 18 posts kind 19 of this same class, so a new comment is counted and titled at
 * once but inserted into its list half a second later.
 */
package app.runnable

import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.SQLException
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.callbacks.AllStickersFragment
import app.callbacks.SearchRequest
import app.callbacks.UserListFragment
import app.crypto.GcmCipher
import app.handlers.ResultHandler

import app.media.CommentsBottomSheet as NewsCommentsSheet
import app.media.NewsLikeSheet
import resources.ResourceUtils
import app.results.TaskResult
import app.session.ResponseListener
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.BlockingToken
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingAnalytics
import com.google.firebase.messaging.p_2
import com.money91.R
import com.elrevik.common.models.NewsCommentDTO
import com.elrevik.common.models.VideoCommentSuperModel
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.mallFeed.SaleProductDTO
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.utils.UserPrefs
import io.sentry.IHub as e0_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpanContext as e3_2
import io.sentry.cache.a_2
import io.sentry.cache.e
import io.sentry.cache.f_2
import io.sentry.i_2
import io.sentry.l0_2
import io.sentry.protocol.SdkVersion
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.CommentsBottomSheet
import org.jalnefen.inputmethod.payboard.ui.LikeBottomSheet
import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixFragmentForHome
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.SeeAllProductListing
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment
import org.jalnefen.inputmethod.payboard.ui.videotrim.TimeLineView
import org.jalnefen.inputmethod.payboard.utils.AppUtils2

import app.background.StringResolver

/**
 * Holds the kind selector and two untyped slots whose meaning depends on that kind; nothing is
 * checked until run() casts them.
 */
open class BurnRewardLoadCallback(
    val taskId: Int,
    val receiver: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Dispatches on taskId; any value not matched from 0 to 26, negatives included, falls through
     * to the thumbnail branch at the end.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // The receiver supplies the transport and the payload is a latch some other thread
                // may be waiting on.
                val queue = receiver as ReportSendQueue
                val doneSignal = payload as CountDownLatch
                // Forces the transport to upload its pending events right away
                try {
                    val transport = queue.transport
                    val priority = Priority.HIGHEST
                    // Uploads using the transport context raised to HIGHEST priority (the runtime's
                    // own transport only).
                    if (ForcedSender.sendBlocking(transport, priority)) {
                    } else if (Log.isLoggable("FirebaseCrashlytics", 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (unused : SQLException) {
                }
                // Sits after the try, so the latch is released whether the send succeeds or throws
                // SQLException; any other exception from the send skips it.
                doneSignal.countDown()
            }
            // Unwraps the result and passes only its value to the handler.
            1 -> (receiver as ResultHandler).handle((payload as TaskResult).value)
            2 -> {
                val intent = payload as Intent
                MessagingAnalytics.logNotificationReceived(intent)
            }
            3 -> {
                val dispatcher = receiver as FirebaseMessaging
                val taskCompletionSource = payload as TaskCompletionSource<Any?>
                try {
                    // Whatever the blocking token lookup returns, or the exception it throws,
                    // completes the task, so listeners on the task's future see either a value or
                    // a failure.
                    taskCompletionSource.setResult(BlockingToken.get(dispatcher))
                } catch (exc: Exception) {
                    taskCompletionSource.setException(exc)
                }
            }
            4 -> {
                val tokenSource = receiver as p_2
                val taskCompletionSource = payload as TaskCompletionSource<Any?>
                try {
                    // Same completion pattern as kind 3, with the value taken from the receiver's
                    // a().
                    taskCompletionSource.setResult(tokenSource.a())
                } catch (exc: Exception) {
                    taskCompletionSource.setException(exc)
                }
            }
            5 -> {
                val fragment = receiver as UserListFragment
                val stickerPack = payload as SearchRequest
                val intent = Intent()
                // Asks another installed app, through its public enable-sticker-pack action, to
                // add the pack; the extras carry the pack's identifier and name and the content
                // provider authority from which the stickers are read.
                intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                intent.putExtra("sticker_pack_id", stickerPack.identifier)
                intent.putExtra("sticker_pack_authority", "com.money91.StickerContentProvider")
                intent.putExtra("sticker_pack_name", stickerPack.name)
                try {
                    // Request code 200 is how the outcome is told apart when it comes back to the
                    // fragment's onActivityResult.
                    fragment.startActivityForResult(intent, 200)
                } catch (exc: ActivityNotFoundException) {
                    // Thrown when no installed app handles the action; the user then gets a long
                    // localized error toast instead of a crash.
                    Toast.makeText(fragment.activity,
                        ResourceUtils.getLocalizedString(R.string.error_adding_sticker_pack, fragment.activity),
                        Toast.LENGTH_LONG).show()
                }
            }
            6 -> {
                // Identical to kind 5 except that the launching fragment is an
                // AllStickersFragment.
                val fragment = receiver as AllStickersFragment
                val stickerPack = payload as SearchRequest
                val intent = Intent()
                intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                intent.putExtra("sticker_pack_id", stickerPack.identifier)
                intent.putExtra("sticker_pack_authority", "com.money91.StickerContentProvider")
                intent.putExtra("sticker_pack_name", stickerPack.name)
                try {
                    fragment.startActivityForResult(intent, 200)
                } catch (exc: ActivityNotFoundException) {
                    Toast.makeText(fragment.activity,
                        ResourceUtils.getLocalizedString(R.string.error_adding_sticker_pack, fragment.activity),
                        Toast.LENGTH_LONG).show()
                }
            }
            // Forwards the parsed response object to the listener's success callback.
            7 -> {
                (receiver as ResponseListener).onSuccess((payload as JSONObject))
            }
            8 -> {
                (receiver as i_2).q((payload as l0_2))
            }
            // Flushes the hub, waiting at most the flush timeout configured in the options.
            9 -> {
                (receiver as e0_2).flush((payload as SentryOptions).getFlushTimeoutMillis())
            }
            10 -> {
                // A non-null SdkVersion goes to the cache's c() with the file name
                // sdk-version.json; a null payload instead passes only the ".options-cache" folder
                // and that file name to a_2.a().
                val appCache = receiver as e
                (payload as SdkVersion?)?.let { protocolPackage ->
                    appCache.c(protocolPackage, "sdk-version.json")
                } ?: run {
                    a_2.a(appCache.a, ".options-cache", "sdk-version.json")
                }
            }
            11 -> {
                (receiver as e).c((payload as Map<*, *>), "tags.json")
            }
            12 -> {
                val adapter = receiver as e
                val serializeTask = payload as Runnable
                // Catches Throwable, not just Exception, so even an Error from the task is logged
                // at ERROR level and never escapes to the thread running this callback.
                try {
                    serializeTask.run()
                } catch (runnableTask: Throwable) {
                    adapter.a.getLogger().log(SentryLevel.ERROR, "Serialization task failed",
                        runnableTask)
                }
            }
            13 -> {
                val appCache = receiver as f_2
                // Passes the tags map together with the ".scope-cache" folder and the tags.json
                // file name.
                a_2.d(appCache.a, (payload as Map<*, *>), ".scope-cache", "tags.json")
            }
            // Same null split as kind 10: a span context goes to a_2.d() for trace.json, and null
            // goes to a_2.a() with only the folder and file name.
            14 -> {
                val appCache = receiver as f_2
                (payload as e3_2?)?.let { protocolPackage ->
                    a_2.d(appCache.a, protocolPackage, ".scope-cache", "trace.json")
                } ?: run {
                    a_2.a(appCache.a, ".scope-cache", "trace.json")
                }
            }
            15 -> {
                val cache = receiver as f_2
                a_2.d(cache.a, (payload as Collection<*>), ".scope-cache", "breadcrumbs.json")
            }
            // A non-null string is passed on as the transaction value; null takes the a_2.a()
            // branch for transaction.json.
            16 -> {
                val cache = receiver as f_2
                (payload as String?)?.let { transactionJson ->
                    a_2.d(cache.a, transactionJson, ".scope-cache", "transaction.json")
                } ?: run {
                    a_2.a(cache.a, ".scope-cache", "transaction.json")
                }
            }
            17 -> {
                val appCache = receiver as f_2
                val serializeTask = payload as Runnable
                try {
                    serializeTask.run()
                } catch (runnableTask: Throwable) {
                    appCache.a.getLogger().log(SentryLevel.ERROR, "Serialization task failed",
                        runnableTask)
                }
            }
            18 -> {
                // The request carries the text the user just posted; the sheet is where it is
                // shown.
                val requestDTO = receiver as ContentCommentRequestDTO
                val bottomsheetFragment = payload as CommentsBottomSheet
                // Builds the comment locally from stored user preferences instead of waiting for a
                // server copy, so it can be shown immediately.
                val commentSuperModel = VideoCommentSuperModel()
                commentSuperModel.setComment(requestDTO.getComment())
                // Stamped with the current epoch time in milliseconds on this device.
                commentSuperModel.createdAt = (System.currentTimeMillis())
                commentSuperModel.setxAuthId(UserPrefs.getXmppId(
                    PayBoardIndicApplication.getInstance()))
                commentSuperModel.userProfileImage = (UserPrefs.getProfilePicUrl(
                    PayBoardIndicApplication.getInstance()))

                // The display name is the stored first and last names joined by one space.
                commentSuperModel.userNickName = (UserPrefs.getFirstName(
                    PayBoardIndicApplication.getInstance()) + " " + UserPrefs.getLastName(
                        PayBoardIndicApplication.getInstance()))

                // The delayed insert is only scheduled while the sheet is attached and its retry
                // layout exists; otherwise the comment is never added to the list, although the
                // count below still rises.
                if (bottomsheetFragment.activity != null && bottomsheetFragment.retryLayout != null) {
                    // The insert runs 500 ms later as kind 19 of this callback, which checks again
                    // that the sheet is still attached before touching the list.
                    Handler().postDelayed(
                        BurnRewardLoadCallback(19, bottomsheetFragment, commentSuperModel),
                        500L)
                    // Hides the retry view, since the list is about to hold at least one comment.
                    val retryButton: View? = bottomsheetFragment.retryLayout

                    if (retryButton != null) {
                        retryButton.visibility = View.GONE
                    }

                }
                // Incremented whatever happened above, so the title reflects the new total at
                // once; for example, a count of 4 becomes 5.
                bottomsheetFragment.commentCount += 1L
                val binding = bottomsheetFragment.binding
                val activity = bottomsheetFragment.activity
                var str = ""
                if (activity != null) {
                    // Prefer the application's localized text, fall back to the bundled resource
                    val applicationContext = activity.applicationContext
                    // Only an application context implementing ScrollStateAware gets a title word;
                    // otherwise str stays empty and the title reads just " (5)".
                    if (applicationContext != null && applicationContext is ScrollStateAware) {
                        str = StringResolver.resolve(applicationContext, R.string.comments,
                            (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                            ?: activity.resources.getString(R.string.comments)
                    }
                    // Turns literal backslash-n pairs from the resolved text into real line
                    // breaks.
                    str = str.replace("\\n", "\n")
                }
                (binding.contentView as TextViewLocalized).setText(str + " (" + bottomsheetFragment.commentCount + ")")


            }
            19 -> {
                val bottomsheetFragment = receiver as CommentsBottomSheet
                val ref = payload as VideoCommentSuperModel
                // Skips the insert when the sheet was detached during the 500 ms delay.
                if (bottomsheetFragment.activity == null) {
                } else {
                    // Puts the new comment at the top; the previous first row moves to index 1 and
                    // is refreshed along with row 0, and the final full refresh rebinds every row.
                    bottomsheetFragment.comments.add(0, ref)
                    bottomsheetFragment.adapter?.notifyItemInserted(0)
                    bottomsheetFragment.adapter?.notifyItemChanged(1)
                    bottomsheetFragment.adapter?.notifyItemChanged(0)
                    bottomsheetFragment.adapter?.notifyDataSetChanged()
                }


            }
            20 -> {
                val bottomsheetFragment = receiver as LikeBottomSheet
                val ref = payload as Ref.ObjectRef<Any>
                // When the list was empty the retry layout was showing; it is hidden because the
                // first entry is being added.
                if (bottomsheetFragment.comments.size == 0) {
                    val viewRetry = bottomsheetFragment.retryLayout

                    if (viewRetry != null) {
                        viewRetry.setVisibility(View.GONE)
                    }
                }
                // The ref's element must be a UserLiteModel or null, otherwise this cast throws.
                bottomsheetFragment.comments.add(0, ref.element as UserLiteModel?)
                bottomsheetFragment.commentAdapter?.notifyItemInserted(0)
                bottomsheetFragment.commentAdapter?.notifyItemChanged(1)
                bottomsheetFragment.commentAdapter?.notifyItemChanged(0)
                bottomsheetFragment.commentAdapter?.notifyDataSetChanged()


            }
            21 -> {
                val luckFrag = receiver as DailyLuckLocal91Frag
                val luckDto = payload as AppHomeDTO
                luckFrag.items.add(luckDto)
                // Appends to the end and reports that index; with 3 items before the add, the new
                // one sits at index 3.
                luckFrag.adapter.notifyItemInserted(luckFrag.items.size - 1)
            }
            22 -> {
                val adapter = receiver as HomeFragmentAdapter
                val item = payload as AppHomeDTO
                try {
                    // Returns quietly when the adapter has no context or fragment, so nothing is
                    // shown.
                    if (adapter.context == null) return
                    val frag = adapter.fragment ?: return
                    val fragment = DaldeNixFragmentForHome()
                    val bundle = Bundle()
                    bundle.putString("apiUrl", item.getApiUrl())
                    bundle.putString("title", item.getTitle())
                    fragment.arguments = bundle
                    // Replaces the content of flParent with the new fragment, which receives
                    // apiUrl and title as arguments, under the tag "useRewards"; the back-stack
                    // entry lets Back return to the previous content.
                    frag.childFragmentManager.beginTransaction().addToBackStack(null)
                        .replace(R.id.flParent,
                            fragment,
                            "useRewards").commitAllowingStateLoss()
                } catch (e: IllegalStateException) {
                    e.message
                    return
                }

            }
            23 -> {
                val fragment = receiver as SeeAllProductListing
                val saleProductDTO = payload as SaleProductDTO
                // A null self means the listing is no longer usable, so the update is dropped.
                if (fragment.self == null) {
                } else {
                    val items = fragment.items
                    // Expects a non-empty list: the last row receives the sale data and its
                    // mini-app model; with 5 rows, row 4 is updated and refreshed.
                    items[items.size - 1].saleProductDataTwo = saleProductDTO
                    items[items.size - 1]
                        .saleProductDataTwo
                        .setMiniAppModel(AppUtils2.getMallMiniApp(saleProductDTO))
                    fragment.adapter?.notifyItemChanged(items.size - 1)
                }

            }
            24 -> {
                val bottomsheetFragment = receiver as NewsCommentsSheet
                val ref = payload as NewsCommentDTO
                if (bottomsheetFragment.activity == null) {
                } else {
                    // The sheet's list is typed for users; its adapter shows these comments.
                    (bottomsheetFragment.comments as ArrayList<Any?>).add(0, ref)
                    bottomsheetFragment.adapter?.notifyItemInserted(0)
                    bottomsheetFragment.adapter?.notifyItemChanged(1)
                    bottomsheetFragment.adapter?.notifyItemChanged(0)
                    bottomsheetFragment.adapter?.notifyDataSetChanged()
                    // Scrolls to the top so the freshly inserted comment is visible.
                    bottomsheetFragment.commentsRecycler?.scrollToPosition(0)
                }

            }
            25 -> {
                val bottomsheetFragment = receiver as NewsLikeSheet
                val ref = payload as Ref.ObjectRef<Any>
                // Same empty-list check as kind 20, using a safe call in place of the explicit
                // null test.
                if (bottomsheetFragment.comments.size == 0) {
                    bottomsheetFragment.retryLayout?.setVisibility(View.GONE)
                }
                bottomsheetFragment.comments.add(0, ref.element as UserLiteModel?)
                bottomsheetFragment.adapter?.notifyItemInserted(0)
                bottomsheetFragment.adapter?.notifyItemChanged(1)
                bottomsheetFragment.adapter?.notifyItemChanged(0)
                bottomsheetFragment.adapter?.notifyDataSetChanged()

            }
            26 -> {
                val fragment = receiver as AuthenticationWhatsAppFragment
                val triple = payload as GcmCipher
                // Does nothing when the fragment has been detached.
                if (fragment.activity == null) {
                } else {
                    (triple.state as View).requestFocus()
                    // Focus is requested first so the input method attaches to that view;
                    // SHOW_IMPLICIT only asks for the keyboard and does not force it.
                    val imm = triple.output as InputMethodManager?
                    imm?.showSoftInput(triple.state as View, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else -> {
                // Reached for every taskId not handled above; the thumbnails are replaced
                // wholesale rather than merged.
                val timeLineView = receiver as TimeLineView
                val bitmapList = payload as ArrayList<Bitmap>
                timeLineView.thumbnails.clear()
                timeLineView.thumbnails.addAll(bitmapList)
                // Requests a redraw so the timeline paints the new thumbnails.
                timeLineView.invalidate()
            }
        }
    }
}
