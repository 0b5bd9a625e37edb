/*
 * Runs one of many unrelated deferred actions, chosen by an integer type, using two untyped slots,
 * owner and payload, whose meaning and cast depend on that type. A caller builds the runnable with
 * the type and both values, then hands it to a thread, handler or executor, which calls run; run
 * casts the slots for the selected case, does the work and returns. Only the queue-draining case
 * writes back to payload, replacing it with each next task so the same instance can be dispatched
 * again. A slot value of the wrong type for its case fails with a ClassCastException when run is
 * called.
 */
package app.tasks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.LongSparseArray
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import app.callbacks.MyStickersFragment
import app.callbacks.SearchRequest
import app.dispatch.TaskDispatcher
import app.executors.AppExecutors
import app.lifecycle.ActivityCallbackHolder
import app.listeners.ActivityListener
import logging.LogWrapper as DebugLogger
import resources.ResourceUtils
import app.support.RecentEmojiStore
import com.fasterxml.jackson.databind.node.b_2
import com.google.firebase.messaging.t_2
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerPackDetailsActivity
import com.money91.R
import com.elrevik.common.models.VideoCommentSuperModel
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO
import com.elrevik.common.utils.UserPrefs
import com.soundcloud.android.crop.CropImageActivity
import io.fotoapparat.parameter.v_2
import io.fotoapparat.view.CameraView
import com.google.firebase.database.core.view.Event
import java.util.concurrent.CountDownLatch
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineDispatcher as u_2
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.receivers.Mall91CallActionReceiver
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.CommentsFragment
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailFragment
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoCommentsFragment
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoDetailFragment
import org.jalnefen.inputmethod.payboard.videotrimmer.view.TimeLineView

class DispatchRunnable : Runnable {
    /**
     * Owner and payload do not keep fixed roles. For type 3, owner holds the task arguments and
     * payload holds the task. Types 8 and 9 put the same receiver type in opposite slots.
     */
    val owner: Any?
    var payload: Any?
    val type: Int

    // Each type value selects one deferred action on the owner and payload.
    @OptIn(InternalCoroutinesApi::class)
    override fun run() {
        // Types 0 to 17 each have their own branch. Any other value, including a negative one,
        // falls to the final branch, which fails a continuation.
        when (this.type) {
            0 -> {
                // Events are raised in list order on the running thread, and an empty list does
                // nothing. The owner cast and the debug check are repeated for every event, so the
                // message is built only while debug logging is on.
                for (next in this.payload as ArrayList<Event>) {
                    val eventRaiser = this.owner as RecentEmojiStore
                    if ((eventRaiser.mContext as DebugLogger).isDebugEnabled()) {
                        (eventRaiser.mContext as DebugLogger).debug("Raising " + next.toString(), null)
                    }
                    next.raise()
                }
                return
            }
            1 -> {
                // The intent returned here carries the action string. The three extras (pack id,
                // provider authority and pack name) identify the pack to enable.
                val intent =
                    b_2.a("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                intent.putExtra(
                    "sticker_pack_id",
                    (this.payload as SearchRequest).identifier
                )
                intent.putExtra(
                    "sticker_pack_authority",
                    "com.money91.StickerContentProvider"
                )
                intent.putExtra(
                    "sticker_pack_name",
                    (this.payload as SearchRequest).name
                )
                // Request code 200 lets the fragment's result callback recognise this reply. If no
                // installed app handles the action, the system throws ActivityNotFoundException,
                // and a long toast shows the error text instead.
                try {
                    (this.owner as MyStickersFragment).startActivityForResult(
                        intent,
                        200
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        (this.owner as MyStickersFragment).getActivity(),
                        (this.owner as MyStickersFragment).resolveString(
                            R.string.error_adding_sticker_pack
                        ), Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
            // Sends the same request as type 1, but launches it from an activity owner and looks
            // up the error string through ResourceUtils with that activity.
            2 -> {
                val intent =
                    b_2.a("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                intent.putExtra(
                    "sticker_pack_id",
                    (this.payload as SearchRequest).identifier
                )
                intent.putExtra(
                    "sticker_pack_authority",
                    "com.money91.StickerContentProvider"
                )
                intent.putExtra(
                    "sticker_pack_name",
                    (this.payload as SearchRequest).name
                )
                try {
                    (this.owner as StickerPackDetailsActivity).startActivityForResult(
                        intent,
                        200
                    )
                } catch (e: ActivityNotFoundException) {
                    val activity = this.owner as StickerPackDetailsActivity
                    Toast.makeText(
                        activity,
                        ResourceUtils.getString(
                            R.string.error_adding_sticker_pack,
                            activity
                        ), Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
            // The owner array is spread into the task's varargs, so an array of two values reaches
            // the task as two parameters. The task runs on AppExecutors.executor rather than on
            // AsyncTask's default executor.
            3 -> {
                (this.payload as AsyncTask<Any?, Any?, Any?>).executeOnExecutor(
                    AppExecutors.executor,
                    *(this.owner as Array<Any?>)
                )
                return
            }
            4 -> {
                val dispatcher =
                    this.owner as TaskDispatcher
                // The latch is counted down after this check whether or not the check passed. A
                // thread blocked in await on the same latch therefore resumes once this step has
                // run.
                if ((dispatcher.payload as CropImageActivity).B.scale == 1.0f) {
                    (dispatcher.payload as CropImageActivity).B.a()
                }
                (this.payload as CountDownLatch).countDown()
                return
            }
            // Forwards the payload activity to the listener held by the callback holder. A
            // listener of another type fails the cast.
            5 -> {
                ((this.owner as ActivityCallbackHolder).listener as ActivityListener).onActivity(this.payload as Activity)
                return
            }
            6 -> {
                // The call runs while holding the monitor of the set reached through the payload.
                // Other code synchronized on that same set waits until the call returns.
                synchronized((this.payload as t_2).b as LinkedHashSet<*>) {
                    t_2.k(this.payload as t_2, this.owner as ByteArray)
                }
                return
            }
            7 -> {
                // After the owner value is stored in the view, requestLayout schedules a new
                // measure and layout pass.
                val cameraView = this.payload as CameraView
                cameraView.b = this.owner as v_2
                cameraView.requestLayout()
                return
            }
            // Types 8 and 9 make the same call with owner and payload swapped. The creator must
            // put the receiver in owner for type 8 and in payload for type 9.
            8 -> {
                (this.owner as kotlinx.coroutines.g_2).g(this.payload as u_2)
                return
            }
            9 -> {
                (this.payload as kotlinx.coroutines.g_2).g(this.owner as kotlinx.coroutines.android.HandlerDispatcher)
                return
            }
            10 -> {
                // Runs queued tasks; after 16 in a row it hands itself back to the dispatcher if needed.
                var j = 0
                // j counts the tasks run in this turn. After each task, the next one is fetched,
                // and an empty queue ends the method at once. For the first 16 tasks the loop
                // always continues. From then on it continues only while isDispatchNeeded is
                // false. For example, if dispatch is needed, the successor of the 16th task is
                // left in payload and this runnable is dispatched again instead of running it
                // here.
                var dispatcher: kotlinx.coroutines.internal.g_2
                do {
                    try {
                        (this.payload as Runnable).run()
                    } catch (th: Throwable) {
                        // A throwing task is reported through coroutine exception handling with an
                        // empty context. It does not stop the loop from fetching the next task.
                        handleCoroutineException(EmptyCoroutineContext, th)
                    }
                    dispatcher = this.owner as kotlinx.coroutines.internal.g_2
                    val runnable = dispatcher.v() ?: return
                    // Storing the next task in payload is what lets a redispatched run start from
                    // that task.
                    this.payload = runnable
                } while (++j < 16 || !dispatcher.a.isDispatchNeeded(dispatcher))
                dispatcher.a.dispatch(dispatcher, this)
                return
            }
            11 -> {
                // Cancels notification id 999 and then stops and clears the shared ringtone. With
                // a null manager, neither step happens.
                val notificationManager = this.payload as NotificationManagerCompat?
                if (notificationManager != null) {
                    notificationManager.cancel(999)
                    val ringtone = Mall91CallActionReceiver.ringtone
                    if (ringtone != null) {
                        ringtone.stop()
                        Mall91CallActionReceiver.ringtone = null
                    }
                }
                return
            }
            12 -> {
                (this.owner as EnableLockAdBoardActivity).startForegroundService(
                    this.payload as Intent?
                )
                return
            }
            13 -> {
                val fragment =
                    this.owner as VideoCommentsFragment
                // Comments are added only while the fragment has an activity. The new comment goes
                // to index 0 so it is listed first, and the adapter is then notified.
                if (fragment.activity != null) {
                    fragment.comments.add(
                        0,
                        this.payload as VideoCommentSuperModel
                    )
                    fragment.adapter.notifyItemInserted(0)
                    fragment.adapter.notifyItemChanged(1)
                    fragment.adapter.notifyItemChanged(0)
                    fragment.adapter.notifyDataSetChanged()
                }
                return
            }
            14 -> {
                val fragment =
                    this.owner as CommentsFragment
                if (fragment.activity != null) {
                    fragment.comments.add(
                        0,
                        this.payload as VideoCommentSuperModel
                    )
                    val adapter = fragment.adapter
                    // Inserting at index 0 shifts every row down by one. A selection at 3 moves to
                    // 4 so it stays on the same comment, while a negative value is left unchanged.
                    if (adapter.selectedPosition >= 0) {
                        adapter.selectedPosition += 1
                    }
                    fragment.adapter.notifyItemInserted(0)
                    fragment.adapter.notifyItemChanged(1)
                    fragment.adapter.notifyItemChanged(0)
                    fragment.adapter.notifyDataSetChanged()
                }
                return
            }
            15 -> {
                // Builds a local comment from the request text, the current time and the stored
                // user id, picture and name. The nickname is the first and last names joined by
                // one space, so A and B give "A B".
                val videoCommentSuperModel =
                    VideoCommentSuperModel()
                videoCommentSuperModel.comment =
                    (this.payload as ContentCommentRequestDTO).comment
                videoCommentSuperModel.createdAt =
                    System.currentTimeMillis()
                videoCommentSuperModel.setxAuthId(
                    UserPrefs.getXmppId(PayBoardIndicApplication.getInstance())
                )
                videoCommentSuperModel.userProfileImage =
                    UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance())
                videoCommentSuperModel.userNickName =
                    UserPrefs.getFirstName(PayBoardIndicApplication.getInstance()) + " " +
                            UserPrefs.getLastName(PayBoardIndicApplication.getInstance())
                val postFragment =
                    this.owner as PostDetailFragment
                // Hands the comment to the comments fragment, then raises the post's count by one
                // and shows it. A count of 4 displays as "5".
                postFragment.commentsFragment.postCommentLater(videoCommentSuperModel)
                val videoDetail =
                    postFragment.postDetailWrapper.postdata.videoDetail
                videoDetail.postDetail.commentCount = videoDetail.postDetail
                    .commentCount + 1
                postFragment.commentCountText.text =
                    postFragment.postDetailWrapper.postdata.videoDetail.postDetail.commentCount.toString()
                return
            }
            // Does the same as type 15, but for a video detail fragment, whose wrapper and count
            // label use different field names.
            16 -> {
                val videoCommentSuperModel2 =
                    VideoCommentSuperModel()
                videoCommentSuperModel2.comment =
                    (this.payload as ContentCommentRequestDTO).comment
                videoCommentSuperModel2.createdAt =
                    System.currentTimeMillis()
                videoCommentSuperModel2.setxAuthId(
                    UserPrefs.getXmppId(PayBoardIndicApplication.getInstance())
                )
                videoCommentSuperModel2.userProfileImage =
                    UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance())
                videoCommentSuperModel2.userNickName =
                    UserPrefs.getFirstName(PayBoardIndicApplication.getInstance()) + " " +
                            UserPrefs.getLastName(PayBoardIndicApplication.getInstance())
                val videoDetailFragment =
                    this.owner as VideoDetailFragment
                videoDetailFragment.commentsFragment.postCommentLater(
                    videoCommentSuperModel2
                )
                val postDetail3 =
                    videoDetailFragment.wrapperPostDetail
                        .postdata.videoDetail
                postDetail3.postDetail.commentCount = postDetail3.postDetail
                    .commentCount + 1
                videoDetailFragment.tvCommentsCount.text =
                    videoDetailFragment.wrapperPostDetail
                        .postdata.videoDetail.postDetail.commentCount
                        .toString()
                return
            }
            17 -> {
                val timeLineView =
                    this.owner as TimeLineView
                // The frames reference is replaced, not merged. invalidate then requests a redraw
                // so the new bitmaps are drawn on the next pass.
                timeLineView.frames = this.payload as LongSparseArray<Bitmap?>
                timeLineView.invalidate()
                return
            }
            else -> {
                (this.payload as Continuation<Any?>).intercepted()
                    .resumeWith(Result.failure(this.owner as Exception))
                // Resumes the payload continuation through its context's interceptor, with the
                // owner exception as a failure result. The exception is then thrown at the point
                // where that continuation was suspended.
                return
            }
        }
    }

    /**
     * The two constructors store the same three values. They differ only in parameter order, so
     * callers may pass the type first or last.
     */
    constructor(type: Int, owner: Any?, payload: Any?) {
        this.type = type
        this.owner = owner
        this.payload = payload
    }

    constructor(payload: Any?, owner: Any?, type: Int) {
        this.type = type
        this.owner = owner
        this.payload = payload
    }
}
