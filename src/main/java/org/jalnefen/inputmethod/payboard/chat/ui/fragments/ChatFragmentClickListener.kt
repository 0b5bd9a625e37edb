/*
 * Routes every click on the chat screen through one View.OnClickListener class, where an integer
 * action code fixed at construction picks the branch, so each button gets its own instance. The
 * class keeps no state of its own. Every branch reads and changes state held on the ChatFragment,
 * such as its view binding, view model, recording flags, media player, timers and handler. The
 * codes cover reloading the newest page of messages, closing the screen, sending typed text,
 * toggling the emoji panel, joining the group, checking status, building the attachment menu,
 * starting, cancelling and sending a voice note, and playing it back. Any code not listed opens a
 * contact image dialog. Some branches post follow-up work to a main-thread Handler after a short
 * delay instead of doing it inline.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.view.inputmethod.InputMethodManager
import com.google.firebase.database.ChildEventListener
import com.money91.R
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.chat.model.ChatGroupMembers
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import java.util.ArrayList
import java.util.Timer
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatHistoryListener
import org.jalnefen.inputmethod.payboard.firebasechat.ZoomImageDialogFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.gone
import org.jalnefen.inputmethod.payboard.ui.dashboard.hideKeyboard
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import m1.ProgressTask

import resources.ResourceUtils

/**
 * The fragment is the screen whose fields every branch reads and writes. Because action is a val,
 * one listener instance always runs the same branch.
 */
class ChatFragmentClickListener(val fragment: ChatFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Clears the unread counter and hides the new-messages banner before the reload
                // starts.
                fragment.unreadMessageCount = 0
                fragment.binding?.newMessagesLayout?.visibility = View.GONE
                val viewModel = fragment.viewModel
                // The fetched count starts again from zero, and a new ChatHistoryListener replaces
                // the stored one on each click. The cast below depends on it being a
                // ChildEventListener.
                viewModel.fetchedMessageCount = 0
                // In a Firebase key-ordered query, endAt is inclusive. With pageSize 20, the
                // listener receives at most the 20 highest keys that are not above lastMessageKey.
                viewModel.childEventListener = ChatHistoryListener(viewModel)
                // Load the last page of messages ending at the last known key
                viewModel.messagesQuery?.orderByKey()?.endAt(viewModel.lastMessageKey)?.limitToLast(viewModel.pageSize)
                        ?.addChildEventListener(viewModel.childEventListener as ChildEventListener)
            }
            // Action 10 collapses the menu when a binding exists, restores the emoji icon, and
            // then hands control to the activity's back handling.
            10 -> {
                fragment.binding?.menuCard?.let { fragment.revealMenu(it, true) }
                fragment.resetEmojiIcon()
                fragment.activity?.onBackPressed()
            }
            1 -> {
                // The menu is closed before any send. The !! throws if the binding is already
                // gone.
                fragment.revealMenu(fragment.binding?.menuCard!!, true)
                // Only text that is non-blank after trimming goes on. Whitespace-only input does
                // nothing except close the menu.
                if (fragment.binding?.inputBar?.messageInput?.getText()!!.trim().isNotEmpty()) {
                    val message = fragment.binding?.inputBar?.messageInput?.getText().toString().trim()
                    val msg = fragment.binding?.inputBar?.messageInput?.getText().toString().trim()
                    // In a group whose type is the string PUBLIC_GROUP, text that
                    // AppUtils.containsUrl flags is refused. Nothing is sent, and the input stays
                    // as typed.
                    if (fragment.viewModel.userGroupData?.groupType.equals("PUBLIC_GROUP")) {
                        if (AppUtils.containsUrl(fragment.binding?.inputBar?.messageInput?.getText().toString().trim())) {
                            val activity = fragment.activity
                            if (activity != null) {
                                var errorText = ""
                                val applicationContext = activity.applicationContext
                                // Localized text is looked up only when the application context is
                                // ScrollStateAware, and it is then cast for its languageData. If
                                // resolve gives null, the plain resource string is used. In any
                                // other case errorText stays empty.
                                if (applicationContext is ScrollStateAware) {
                                    errorText = StringResolver.resolve(applicationContext, R.string.message_cant_send_url,
                                            (applicationContext as PayBoardIndicApplication).languageData) as String?
                                            ?: activity.resources.getString(R.string.message_cant_send_url)
                                }
                                // Literal backslash-n sequences in the text are turned into real
                                // line breaks before the text is passed to h0.
                                org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, errorText.replace("\\n", "\n"))
                            }
                            // Returning here leaves both the input text and contactNameCache
                            // untouched.
                            return
                        }
                    }
                    var finalMessage = fragment.binding?.inputBar?.messageInput?.getText().toString().trim()
                    // For each cached member whose "@name" appears in the text, every occurrence
                    // of that name is replaced with the member's phone number, including
                    // occurrences without the @. For example, "hi @Sam" with an entry named Sam
                    // and number 555 becomes "hi @555".
                    val iterator: MutableIterator<Map.Entry<String, ChatGroupMembers>> = fragment.contactNameCache.entries.iterator()
                    while (iterator.hasNext()) {
                        val ent: Map.Entry<String, ChatGroupMembers> = iterator.next()
                        if (finalMessage.contains("@" + ent.value.name)) {
                            finalMessage = finalMessage.replace(fragment.contactNameCache[ent.key]!!.name, fragment.contactNameCache[ent.key]!!.phoneNumber)

                        }
                    }
                    // The text, with names already swapped for numbers, is sent as a TEXT-type
                    // message.
                    fragment.sendMessage(finalMessage, ChatMessageType.TEXT.messageType)

                    // The mention cache is cleared after sending so that entries do not carry over
                    // into the next message. After that the field is emptied and the send event is
                    // logged.
                    fragment.contactNameCache.clear()
                    fragment.binding?.inputBar?.messageInput?.setText("")
                    PayBoardIndicApplication.logEvent("group_shopping_chat_send_message_by_button")
                }
            }

            2 -> {
                // Action 2 toggles between the emoji panel and the soft keyboard. The smile button
                // icon always shows the mode the next tap will switch to.
                if (fragment.binding?.emojiContainer?.visibility == View.VISIBLE) {
                    fragment.binding?.inputBar?.messageInput?.requestFocus()
                    fragment.binding?.inputBar?.messageInput?.isFocusableInTouchMode=true
                    fragment.binding?.emojiContainer?.gone()
                    fragment.binding?.inputBar?.messageInput?.let {
                        val inputManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // SHOW_FORCED asks the InputMethodManager to show the keyboard for the
                        // input even though it was just hidden behind the panel.
                        inputManager.showSoftInput(it, InputMethodManager.SHOW_FORCED)
                    }
                    // The !! throws if the input bar binding is missing.
                    fragment.binding?.inputBar?.smileButton!!.setImageResource(R.drawable.ic_smiley_new)
                } else{
                    fragment.binding?.inputBar?.messageInput?.hideKeyboard()
                    // ChatUiTask(fragment, 5) runs on the main looper 50 ms after the keyboard
                    // hide request, once this click has returned.
                    Handler(Looper.getMainLooper()).postDelayed(ChatUiTask(fragment,5),50)
                    fragment.binding?.inputBar?.smileButton!!.setImageResource(R.drawable.ic_keyboard)
                }
            }
            3 -> {
                // The spinner is shown before joinGroupIfNeeded(false). This branch never hides it
                // again.
                fragment.binding?.progressBar?.visibility = View.VISIBLE
                fragment.joinGroupIfNeeded(false)
            }
            // Action 4 calls checkKycStatus with true and does nothing else.
            4 -> fragment.checkKycStatus(true)
            5 -> {
                fragment.resetEmojiIcon()
                val menuCard = fragment.binding?.menuCard
                if (menuCard != null) {
                    // The attachment entries are rebuilt only when the menu card is not already
                    // visible. When the card exists, ChatUiTask(fragment, 4) is posted either way.
                    if (menuCard.visibility != View.VISIBLE) {
                        // The double negation makes this false only when all three hold: the lock
                        // option has not been shown before, chatId is non-zero, and the group type
                        // is PUBLIC_GROUP. For example, a public group with chatId 5 that has
                        // never shown the option leaves out the lock entry, while any other group
                        // type includes it.
                        val showLockMsgOpt = !(!UserPrefs.isLockMessageOptShown(PayBoardIndicApplication.getInstance()) && fragment.viewModel.chatId != 0L && fragment.viewModel.groupType == "PUBLIC_GROUP")
                        // Entries are added in this order with fixed negative ids: camera -10,
                        // gallery -11, lock -13 (only when allowed), mini apps -14, and pay
                        // request -9.
                        val tempMiniAppList: ArrayList<MiniAppModel> = ArrayList()
                        var miniAppModel: MiniAppModel? = MiniAppModel()
                        miniAppModel?.displayName = ResourceUtils.getString(R.string.camera, PayBoardIndicApplication.getInstance())
                        miniAppModel?.id = -10L
                        tempMiniAppList.add(miniAppModel!!)
                        miniAppModel = MiniAppModel()
                        miniAppModel!!.id = -11L
                        miniAppModel!!.displayName = ResourceUtils.getString(R.string.gallery, PayBoardIndicApplication.getInstance())
                        tempMiniAppList.add(miniAppModel!!)
                        if (showLockMsgOpt) {
                            miniAppModel = MiniAppModel()
                            miniAppModel.id = -13L
                            miniAppModel.displayName = ResourceUtils.getString(R.string.lock_msg, PayBoardIndicApplication.getInstance())
                            tempMiniAppList.add(miniAppModel!!)
                        }
                        miniAppModel = MiniAppModel()
                        miniAppModel!!.id = -14L
                        miniAppModel!!.displayName = ResourceUtils.getString(R.string.mini_apps, PayBoardIndicApplication.getInstance())
                        tempMiniAppList.add(miniAppModel!!)
                        miniAppModel = MiniAppModel()
                        miniAppModel!!.id = -9L
                        miniAppModel!!.displayName = ResourceUtils.getString(R.string.pay_request_btn2, PayBoardIndicApplication.getInstance())
                        tempMiniAppList.add(miniAppModel!!)
                        // The assembled list goes to setupMiniAppList with the mode argument 2.
                        fragment.setupMiniAppList(2, tempMiniAppList)
                    }
                    // The no-argument Handler binds to the looper of the thread handling the click
                    // and runs the task 100 ms later.
                    Handler().postDelayed(ChatUiTask(fragment,4), 100)
                }
            }
            6 -> {
                // A tap while recording stops it only when recordingElapsed is strictly greater
                // than messageBatchSize. When the two are equal, the recording counts as too short
                // and an error is shown instead.
                if (fragment.isRecording) { //clicked while recording
                    if (fragment.recordingElapsed > fragment.messageBatchSize) {
                        fragment.isRecording = false
                        fragment.stopRecording()
                    } else {
                        val activity = fragment.activity
                        if (activity != null) {
                            var errorText = ""
                            val applicationContext = activity.applicationContext
                            if (applicationContext is ScrollStateAware) {
                                errorText = StringResolver.resolve(applicationContext, R.string.recording_error,
                                        (applicationContext as PayBoardIndicApplication).languageData) as String?
                                        ?: activity.resources.getString(R.string.recording_error)
                            }
                            org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, errorText.replace("\\n", "\n"))
                        }
                    }
                } else {
                    // Starting a recording hides the recording layout, shows the timer and
                    // play/pause controls, and sets isRecording before startRecording runs.
                    fragment.binding?.recordingLayout?.rootLayout?.gone()
                    fragment.binding?.recordingLayout?.recordingTime?.visibility = View.VISIBLE
                    fragment.binding?.recordingLayout?.btnPlayPauseAudio?.visibility = View.VISIBLE
                    fragment.isRecording = true
                    // Any playing audio is paused and reset first. If mediaPlayer is null, the !!
                    // throws, the catch swallows it, and recording still starts.
                    try {
                        if (fragment.mediaPlayer?.isPlaying!!) {
                            fragment.mediaPlayer?.pause()
                            fragment.mediaPlayer?.reset()
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                    fragment.startRecording()
                }
            }
            // Action 7 cancels a voice note and restores the normal input bar, with message field,
            // smile button and menu tool visible.
            7 -> {
                (fragment.binding?.recordingLayout?.barVisualizerRecorded as View?)?.gone()
                fragment.binding?.inputBar?.rootContainer?.visibility = View.VISIBLE
                fragment.stopRecorderSafely()
                fragment.binding?.recordingLayout?.rootLayout?.gone()
                // A view can have only one parent. Both reply containers are cleared so that
                // lockedRecordingView is detached before it is added back to the input bar.
                if (fragment.lockedRecordingView != null) {
                    fragment.binding?.inputBar?.replyLayout?.removeAllViews()
                    fragment.binding?.recordingLayout?.replyLayout?.removeAllViews()
                    fragment.binding?.inputBar?.replyLayout?.addView(fragment.lockedRecordingView)
                }
                try {
                    if (fragment.mediaPlayer?.isPlaying!!) {
                        fragment.mediaPlayer?.pause()
                        fragment.mediaPlayer?.reset()
                    }
                } catch (e: Exception) {
                    e.message
                }
                // Clearing isRecordingDisabled lets a new recording start later.
                fragment.isRecordingDisabled = false
                fragment.binding?.inputBar?.timeText?.clearAnimation()
                fragment.binding?.inputBar?.timeText?.visibility = View.INVISIBLE
                fragment.binding?.inputBar?.micImage?.visibility = View.INVISIBLE
                fragment.binding?.inputBar?.messageInput?.visibility = View.VISIBLE
                fragment.binding?.inputBar?.smileButton?.visibility = View.VISIBLE
                fragment.binding?.inputBar?.menuTool?.visibility = View.VISIBLE
                fragment.binding?.inputBar?.messageInput?.requestFocus()
                fragment.binding?.inputBar?.layoutEffect2?.gone()
                fragment.binding?.inputBar?.layoutEffect1?.gone()
                // Dropping audioFile discards the clip, so action 8 does nothing until a new file
                // exists.
                fragment.audioFile = null
            }
            8 -> {
                // Action 8 sends a voice note, and only when the fragment is attached and a
                // recorded file exists. The UI is reset and recording is stopped before the length
                // is checked.
                if (fragment.activity != null) {
                    if (fragment.audioFile != null) {
                        fragment.binding?.inputBar?.timeText?.clearAnimation()
                        fragment.binding?.inputBar?.timeText?.visibility = View.INVISIBLE
                        fragment.binding?.inputBar?.micImage?.visibility = View.INVISIBLE
                        fragment.binding?.inputBar?.messageInput?.visibility = View.VISIBLE
                        fragment.binding?.inputBar?.smileButton?.visibility = View.VISIBLE
                        fragment.binding?.inputBar?.menuTool?.visibility = View.VISIBLE
                        fragment.binding?.inputBar?.messageInput?.requestFocus()
                        fragment.binding?.inputBar?.layoutEffect2?.gone()
                        fragment.binding?.inputBar?.layoutEffect1?.gone()
                        fragment.isRecordingDisabled = false
                        fragment.isRecording = false
                        fragment.stopRecording()
                        (fragment.binding?.recordingLayout?.barVisualizerRecorded as View?)?.gone()
                        fragment.binding?.inputBar?.rootContainer?.visibility = View.VISIBLE
                        fragment.stopRecorderSafely()
                        fragment.binding?.recordingLayout?.rootLayout?.gone()
                        // The same strict length rule as action 6 applies. Only clips longer than
                        // messageBatchSize are uploaded.
                        if (fragment.recordingElapsed > fragment.messageBatchSize) {
                             if (fragment.mediaPlayer?.isPlaying!!) {
                                // Preview playback is paused and the button is switched back to
                                // the play icon before the upload begins.
                                fragment.mediaPlayer?.pause()
                                 (fragment.binding?.recordingLayout?.btnPlayPauseRecordedAudio as ImageView?)?.setImageResource(R.drawable.ic_play_circle)
                            }
                            // The file path is uploaded, and the result is delivered to a
                            // ChatFragmentListener bound to this fragment.
                            AppUtils.uploadAudio(fragment.activity, fragment.audioFile?.path, ChatFragmentListener(fragment))
                        } else {
                            // For a short clip the recording timer is cancelled and an error is
                            // shown. audioFile is not cleared here.
                            fragment.recordingTimer?.cancel()
                            val activity = fragment.activity
                            if (activity != null) {
                                var errorText = ""
                                val applicationContext = activity.applicationContext
                                if (applicationContext is ScrollStateAware) {
                                    errorText = StringResolver.resolve(applicationContext, R.string.recording_error,
                                            (applicationContext as PayBoardIndicApplication).languageData) as String?
                                            ?: activity.resources.getString(R.string.recording_error)
                                }
                                org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, errorText.replace("\\n", "\n"))
                            }
                        }
                    }
                }
            }
            9 -> {
                // Every pending callback and message on the fragment's handler is removed, and the
                // handler is dropped. Any exception is swallowed so that playback control still
                // runs.
                try {
                    fragment.handler?.removeCallbacks(fragment.stopRecordingTask)
                    fragment.handler?.removeCallbacksAndMessages(null)
                    fragment.handler = null
                } catch (e: Exception) {
                    e.message
                }
                // Action 9 toggles playback of the recorded clip and switches the button between
                // the play and pause icons.
                if (fragment.mediaPlayer?.isPlaying!!) {
                    fragment.mediaPlayer?.pause()
                    (fragment.binding?.recordingLayout?.btnPlayPauseRecordedAudio as ImageView?)?.setImageResource(R.drawable.ic_play_circle)
                } else {
                    fragment.mediaPlayer?.start()
                    // MediaPlayer reports duration in milliseconds, so lastUpdateTime starts at
                    // the full clip length.
                    fragment.lastUpdateTime = fragment.mediaPlayer?.duration!!.toLong()
                    (fragment.binding?.recordingLayout?.btnPlayPauseRecordedAudio as ImageView?)?.setImageResource(R.drawable.ic_pause_circle)
                    // A new java.util.Timer runs ProgressTask(fragment, 2) on its own background
                    // thread, first after 80 ms and then every 80 ms, and is stored on the
                    // fragment as countdownTimer.
                    fragment.countdownTimer = Timer()
                    fragment.countdownTimer!!.schedule(ProgressTask(fragment,2), 80.toLong(), 80.toLong())
                }
            }
            else -> {
                // Any other code collapses the menu and, if connectionData is set, shows its
                // image, number and name in a ZoomImageDialogFragment on the child fragment
                // manager under the tag "dialog details".
                fragment.revealMenu(fragment.binding?.menuCard!!, true)
                if (fragment.viewModel.connectionData != null) {
                    val connectionItem: ConnectionData = fragment.viewModel.connectionData!!
                    val customDialog: ZoomImageDialogFragment = ZoomImageDialogFragment.newInstance(connectionItem.image, connectionItem.contactNo, connectionItem.name)
                    customDialog.show(fragment.childFragmentManager, "dialog details")
                }
            }
        }
    }
}
