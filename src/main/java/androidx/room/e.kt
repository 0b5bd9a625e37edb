/*
 * Lets many unrelated deferred actions share one Runnable type by pairing a task code with up to
 * three untyped arguments. run() branches on taskType and casts receiver, firstArg and secondArg
 * to the types that branch expects. The branches cover player, DRM and media listener events, Play
 * services task completion, a blocking HTTPS user-detail request, home-tab clicks, app-list
 * conversion, bidding checks and Retrofit callback delivery. The constructor sets the fields once
 * and run() only reads them, so the arguments must already match the branch chosen by the code.
 */
package androidx.room

import retrofit2.Response

import retrofit2.Callback

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture
import bridge.ClickListener2
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation as ChatMessageStore
import com.appsflyer.internal.AFa1aSDK
import com.fasterxml.jackson.databind.node.b_2
import com.google.android.exoplayer2.Format as a1_2
import com.google.android.exoplayer2.t1_2
import com.google.android.exoplayer2.Timeline.Period as v2_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableList.Builder as f0_2
import com.google.firebase.messaging.EnhancedIntentService as j
import com.elrevik.common.models.SupportedAppDetail
import com.elrevik.common.models.adda.BiddingDetailDTO
import com.elrevik.common.models.adda.CheckBiddingRequestDTO
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.HomeDataActionType
import com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher as GuestCommentSendCallback
import com.google.android.exoplayer2.drm.DrmSessionEventListener as ResultNotifier
import community.CommunityCategoriesAdapter
import com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher as CityTextWatcher
import com.google.android.exoplayer2.source.MediaSourceEventListener as ConnectionController
import com.google.android.exoplayer2.source.MediaLoadData as ConnectionListAdapter
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId as ConnectionSearchAdapter
import ads.events.DispatchingCallback
import io.sentry.SentryLevel
import io.sentry.android.core.f_2
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardCardHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.EarnRewardsFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixFragmentForHome
import org.jalnefen.inputmethod.payboard.ui.dashboard.PopularOnRoviFragment
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment
import org.jalnefen.inputmethod.payboard.utils.ActionSpan2
import org.jalnefen.inputmethod.payboard.utils.CollapsibleTextHelper
import app.payment.ComponentHolder
import playback.PlaybackHolder
import retrofit2.m
import app.runnable.TaskRunnable
import session.SessionCallback
import session.SessionFailure
import app.session.SessionHub
import app.support.RecentEmojiStore
import tabs.BidTabListener
import tasks.TaskContinuation
import callbacks.TrimCallback

/**
 * Runnable that performs one of several deferred actions, chosen by [taskType],
 * on [receiver] with [firstArg] and [secondArg].
 */
class e : Runnable {
    /**
     * Picks the branch in run(); any value outside 0 to 19, negatives included, goes to the else
     * branch and is treated as a Retrofit failure delivery.
     */
    @JvmField
    val taskType: Int
    /**
     * Usually the object the action is performed on, but some branches treat it only as a holder
     * whose fields are read.
     */
    @JvmField
    val receiver: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val firstArg: Any?

    constructor(taskType: Int, firstArg: String?, receiver: Any?, secondArg: Any?) {
        this.taskType = taskType
        this.receiver = receiver
        this.secondArg = secondArg
        this.firstArg = firstArg
    }

    /**
     * Stores the same four fields as the other constructor and only takes its parameters in a
     * different order. The other constructor can be told apart because it takes an Int first and a
     * String? second, while this one takes the Int third.
     */
    constructor(receiver: Any?, firstArg: Any?, taskType: Int, secondArg: Any?) {
        this.taskType = taskType
        this.receiver = receiver
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    override fun run() {
        // Every branch casts its arguments without checking, so an argument of the wrong type
        // makes run() throw ClassCastException.
        when (taskType) {
            0 -> QueryInterceptorDatabase.k(
                receiver as QueryInterceptorDatabase,
                firstArg as String,
                secondArg as Array<Any>
            )

            1 -> QueryInterceptorDatabase.p(
                receiver as QueryInterceptorDatabase,
                firstArg as String,
                secondArg as List<*>
            )

            2 -> WorkerUpdater.c(
                receiver as SettableFuture<*>,
                firstArg as WorkManagerImpl,
                secondArg as WorkRequest
            )

            3 -> AFa1aSDK.a(receiver as AFa1aSDK, firstArg as Context, secondArg as Intent)

            4 -> {
                val playerHolder = receiver as t1_2
                val playlistSource = firstArg as f0_2<*>
                val currentOrCreateMediaItem = secondArg as ConnectionSearchAdapter
                // The playlist is built once here and then copied into an ImmutableList on the
                // holder, so later changes to the builder do not reach playbackHolder.
                val playlist = playlistSource.build()
                (playerHolder.c as ClickListener2).apply {
                    val player = this.player
                    val playbackHolder = this.playbackHolder
                    playbackHolder.playlist = ImmutableList.copyOf(playlist)
                    // With a three-item playlist, currentItem becomes item 0 and lastItem becomes
                    // secondArg. An empty playlist leaves both as they were, while the playlist
                    // field is still replaced.
                    if (playlist.isNotEmpty()) {
                        playbackHolder.currentItem = playlist[0] as ConnectionSearchAdapter
                        playbackHolder.lastItem = currentOrCreateMediaItem
                    }
                    // mediaSource is created only the first time and is reused afterwards, but the
                    // timeline on the next line is refreshed on every run.
                    if ((playbackHolder.mediaSource as ConnectionSearchAdapter?) == null) {
                        playbackHolder.mediaSource = PlaybackHolder.create(
                            player,
                            playbackHolder.playlist as ImmutableList<*>?,
                            playbackHolder.currentItem as ConnectionSearchAdapter?,
                            playbackHolder.shareHolder as v2_2?
                        )
                    }
                    playbackHolder.updateTimeline(player.getCurrentTimeline())
                }
            }

            5 -> {
                val entry = receiver as ComponentHolder
                (entry.second as BidTabListener).apply {
                    // reset() runs before bindTabs, so the binding starts from a cleared listener
                    // state.
                    reset()
                    bindTabs(
                        firstArg as a1_2,
                        secondArg as ChatMessageStore
                    )
                }
            }

            6 -> {
                // Passes on the window index and period id stored on the dispatcher together with
                // the Exception taken from secondArg.
                val reporter = receiver as GuestCommentSendCallback
                (firstArg as ResultNotifier).onDrmSessionManagerError(
                    reporter.windowIndex,
                    reporter.mediaPeriodId,
                    secondArg as Exception
                )
            }

            7 -> {
                // Works like the DRM branch above, but forwards the MediaLoadData-typed argument
                // as a downstream format change.
                val credentials = receiver as CityTextWatcher
                (firstArg as ConnectionController).onDownstreamFormatChanged(
                    credentials.windowIndex,
                    credentials.mediaPeriodId,
                    secondArg as ConnectionListAdapter
                )
            }

            8 -> {
                b_2.v((receiver as RecentEmojiStore).mContext)
                // This branch always ends in a NullPointerException.
                throw NullPointerException()
            }

            9 -> {
                val loaderHolder = receiver as CommunityCategoriesAdapter
                loaderHolder.loader.apply {
                    // prepare() is called before dispatch, so the loader is ready before the two
                    // arguments reach it.
                    prepare()
                    dispatch(
                        firstArg as a1_2,
                        secondArg as ChatMessageStore
                    )
                }
            }

            10 -> {
                val barrier = receiver as Callable<*>
                val executor = firstArg as Executor
                val completionSource = secondArg as TaskCompletionSource<*>
                // The Callable is run inside the try, so an exception it throws, or a result that
                // is not a Task, is stored as a failure on completionSource. Otherwise that
                // failure would leave run().
                try {
                    (barrier.call() as Task<Any?>).continueWith(executor, TaskContinuation(1, completionSource))
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            11 -> {
                val processor = receiver as j
                val intent = firstArg as Intent
                val completionSource = secondArg as TaskCompletionSource<Void>
                // The finally block sets a null result even when handleIntent throws, so anyone
                // waiting on the task is released. The exception then still leaves run().
                try {
                    processor.handleIntent(intent)
                } finally {
                    completionSource.setResult(null)
                }
            }

            12 -> {
                val hub = receiver as SessionHub
                val userId = firstArg as String?
                val callback = secondArg as SessionCallback
                try {
                    // A null hub.second turns into the text "null/metaverse". The URL constructor
                    // rejects it, and the catch below reports that with code 1.
                    val url = URL("${hub.second as String?}/metaverse")
                    val conn = url.openConnection() as HttpsURLConnection
                    conn.requestMethod = "POST"
                    conn.doOutput = true
                    conn.doInput = true
                    conn.setRequestProperty("Content-Type", "application/json")
                    conn.setRequestProperty("Accept", "application/json")

                    val postData = JSONObject().apply {
                        put("userId", userId)
                        put("api", "getUserDetail")
                    }

                    val os = conn.outputStream
                    os.write(postData.toString().toByteArray())
                    os.flush()
                    os.close()

                    // Only a 200 response whose JSON has "success" set to true reaches the
                    // callback through TaskRunnable code 7. For example, a 200 with success false
                    // and a 404 both fall through to the code 0 failure.
                    if (conn.responseCode == 200) {
                        val responseReader = BufferedReader(InputStreamReader(conn.inputStream))
                        val builder = StringBuilder()
                        var line: String?
                        while (responseReader.readLine().also { line = it } != null) {
                            builder.append(line)
                        }
                        val jsonObject = JSONObject(builder.toString())
                        if (jsonObject.optBoolean("success")) {
                            (hub.fourth as Handler).post(TaskRunnable(7, callback, jsonObject))
                            return
                        }
                    }
                    (hub.fourth as Handler).post(SessionFailure(callback, Exception("Not 200 response code"), 0))
                } catch (e2: Exception) {
                    (hub.fourth as Handler).post(SessionFailure(callback, e2, 1))
                }
            }

            13 -> {
                val fileManager = receiver as f_2
                val action = secondArg as Runnable
                val filePath = firstArg as String?

                try {
                    // Any Throwable from the action is caught here. It is logged as a warning only
                    // when filePath is non-null, so a null path drops the error without any trace.
                    action.run()
                } catch (e: Throwable) {
                    filePath?.let {
                        fileManager.b.getLogger().log(SentryLevel.WARNING, "Failed to execute $it")
                    }
                }
            }

            14 -> {
                val controller = receiver as HomeFragmentAdapter
                val data = firstArg as AppHomeDTO?
                val binding = secondArg as DashboardCardHolder
                try {
                    // Reading the adapter's context is wrapped so that an IllegalStateException
                    // ends the task quietly instead of leaving run().
                    if (controller.context == null) return
                } catch (e: IllegalStateException) {
                    e.message
                    return
                }
                val fragment = controller.fragment ?: return

                try {
                    if (data == null) return
                    val list = data.getTabRewardsCardAsync() ?: return
                    // The list can be empty, in which case the task is dropped without any
                    // click.
                    val firstItem = list.firstOrNull() ?: return

                    // Each card type clicks its own tab text when its page is not already shown.
                    if (data.getTabRewardsCardAsync()[0].getType().equals(HomeDataActionType.POPULAR_ON_ROVI)) {
                        // The tags map card types to tabs: POPULAR_ON_ROVI uses "popular",
                        // EARN_REWARDS uses "earnRewards" and USER_REWARDS uses "useRewards". A
                        // type not in this list clicks nothing.
                        val rawChild = fragment.getChildFragmentManager().findFragmentByTag("popular")
                        val target = rawChild as PopularOnRoviFragment?
                        if (target == null || !target.isVisible()) {
                            // The tab is clicked only when its fragment has not been added or is
                            // hidden, so a page that is already shown is not opened again.
                            binding.popularOnRoviText.performClick()
                        }
                    } else if (data.getTabRewardsCardAsync()[0].getType().equals(HomeDataActionType.EARN_REWARDS)) {
                        val rawChild = fragment.getChildFragmentManager().findFragmentByTag("earnRewards")
                        val target = rawChild as EarnRewardsFragment?
                        if (target == null || !target.isVisible()) {
                            binding.earnRewardsText.performClick()
                        }
                    } else if (data.getTabRewardsCardAsync()[0].getType().equals(HomeDataActionType.USER_REWARDS)) {
                        val rawChild = fragment.getChildFragmentManager().findFragmentByTag("useRewards")
                        val target = rawChild as DaldeNixFragmentForHome?
                        if (target == null || !target.isVisible()) {
                            binding.useRewardsText.performClick()
                        }
                    }
                } catch (e2: IllegalStateException) {
                    e2.message
                    return
                }
            }

            15 -> {
                val fragment = receiver as OneAppWebViewFragment
                val targetList = secondArg as ArrayList<Map<*, *>>

                val appDetails = ArrayList<SupportedAppDetail>()
                // Each map becomes one SupportedAppDetail built from the "displayName", "id" and
                // "icon" values. A missing key gives null, and a value that is not a String
                // throws. An empty input list still delivers an empty list to the fragment.
                for (map in targetList) {
                    val detail = SupportedAppDetail()
                    detail.setAppName(map["displayName"] as String?)
                    detail.setPackageName(map["id"] as String?)
                    detail.setIconBase64(map["icon"] as String?)
                    appDetails.add(detail)
                }
                fragment.onSupportedAppsReceived(
                    firstArg as String,
                    appDetails
                )
            }

            16 -> {
                val item = receiver as TrimCallback
                // The BooleanRef is read when run() executes, not when the task is built, so the
                // caller sharing the ref can still change it up to that point.
                val wasTrimmed = (firstArg as Ref.BooleanRef).element
                val array = secondArg as File
                // The callback receives the file's absolute path when the flag is true and null
                // when it is false.
                item.onTrimmed(if (wasTrimmed) array.absolutePath else null)
            }

            17 -> {
                val dto = firstArg as BiddingDetailDTO
                val inputField = secondArg as EditText
                val request = CheckBiddingRequestDTO(
                    dto.biddingId!!,
                    inputField.text.toString().toDouble()
                )
                (receiver as Adda91BusinessViewModel).checkBiddingStatus(request)
            }

            18 -> {
                ((receiver as ActionSpan2).view as CollapsibleTextHelper).setTruncatedText(
                    firstArg as TextView,
                    secondArg as CharSequence
                )
            }

            19 -> {
                val response = secondArg as Response<Any?>
                val controllerHolder = (receiver as DispatchingCallback<*>).target as m<Any?>
                // When the call reports that it was canceled, the callback gets an
                // IOException("Canceled") through onFailure and the response in secondArg is never
                // delivered.
                if (controllerHolder.b.isCanceled) {
                    (firstArg as Callback<Any?>).onFailure(controllerHolder, IOException("Canceled"))
                } else {
                    (firstArg as Callback<Any?>).onResponse(controllerHolder, response)
                }
            }

            else -> {
                // For every task code without its own branch, secondArg must be a Throwable, which
                // is passed to onFailure together with the call taken from the DispatchingCallback
                // target.
                val throwable = secondArg as Throwable
                val controller = (receiver as DispatchingCallback<*>).target as m<Any?>
                (firstArg as Callback<Any?>).onFailure(controller, throwable)
            }
        }
    }
}
