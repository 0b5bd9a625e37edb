/*
 * Shows one channel's group chat. It reads the channel from the arguments, fills in the header
 * (name, image, description, member count, subscribe switch), attaches Firebase Realtime Database
 * listeners to the channel's content node, and posts messages by pushing maps to that node. Text
 * comes from the input box or from speech to text. Media goes through the picker, then
 * ImageEditActivity, then an upload, and only then is a message pushed. Subscribing calls a REST
 * endpoint, flips the local channel state on success and re-syncs the switch. firebaseRef and
 * chatAdapter are set up in onViewCreated, and the send paths and the broadcast receiver depend on
 * that.
 */
package org.jalnefen.inputmethod.payboard.channel

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import org.jalnefen.inputmethod.payboard.utils.LocalDB

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import com.google.firebase.FirebaseApp
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.money91.R
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.SwitchLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.enums.ChannelAction
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.VideoTrimDTO
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.chat.model.channel_model.ChannelContent
import com.elrevik.common.models.chat.model.channel_model.ChannelContentWrapper
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelMessageType
import com.elrevik.common.models.chat.model.channel_model.SubscriptionModel
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.models.winners.MediaResponse

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.util.ArrayList

import okhttp3.ResponseBody

import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.common.ServerValues
import org.jalnefen.inputmethod.payboard.firebasechat.FBNewChatAdapter
import org.jalnefen.inputmethod.payboard.firebasechat.MediaLoaderConfig
import org.jalnefen.inputmethod.payboard.firebasechat.MediaLoaderHolder
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMediaUtils as VideoUploader
import org.jalnefen.inputmethod.payboard.listeners.ApiCallResponseListenerGeneric
import org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener
import org.jalnefen.inputmethod.payboard.listeners.RecordingListner
import callbacks.ResultCallback as VideoUploadListener
import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.ImageQuality
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity
import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.IndexedClickAction

import resources.ResourceUtils

class ChannelGroupFragment : BaseFragment(), RecordingListner {
    /**
     * Replaced in onViewCreated when the arguments carry "CHANNEL_OBJ", so a value from setChannel
     * only survives if that key is absent.
     */
    private var channel: ChannelData? = null
    /**
     * Points at the channel's "content" node once onViewCreated resolves it. While it is null,
     * sendGroupMessage builds its map but the push is skipped by the safe calls.
     */
    var firebaseRef: DatabaseReference? = null
    private var itemPosition = 0
    /**
     * Assigned only in onViewCreated, when the channel has an id. ChatUpdateReceiver reads it on
     * every broadcast.
     */
    lateinit var chatAdapter: FBNewChatAdapter
    /**
     * Built by initPixOption. Its request code (135) is what the first branch of onActivityResult
     * matches.
     */
    var mediaOptions: Options? = null
    /**
     * Number of media uploads still in flight. Each sendMediaMessage call adds one and each upload
     * callback removes one. The label shows "(n)" only when n is above 1.
     */
    private var uploadingCount = 0
    /**
     * Kept so refreshSubscriptionState can detach it while setting isChecked and then reattach it,
     * so a programmatic change does not call the API.
     */
    private var switchListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Kept so onDestroyView can detach this value listener and the child listener below from the
     * same ref and query they were added to.
     */
    private var feedValueListener: ValueEventListener? = null
    private var chatChildListener: ChildEventListener? = null
    private var chatQuery: Query? = null
    /**
     * Page size passed to limitToLast for the child listener.
     */
    val totalFeedsToLoad = 20
    var lastKey = ""
    var prevKey = ""
    /**
     * Action sent on the next switch toggle. refreshSubscriptionState keeps it opposite to the
     * current state: subscribed means UNSUBSCRIBE.
     */
    private var action = ChannelAction.SUBSCRIBE.stringValue()
    /**
     * Passed to FBNewChatAdapter in onViewCreated. sendMediaMessage scrolls to its last index.
     */
    var contentList = ArrayList<ChannelContentWrapper>()
    /**
     * Paths returned by the picker. The next initPixOption call passes them as pre-selected URLs.
     */
    private var imagePaths = ArrayList<String>()
    private var selectedMedia = ArrayList<VideoTrimDTO>()
    fun setChannel(channel: ChannelData?) {
        this.channel = channel
    }

    /**
     * Sends a SubscriptionModel and shows the subProgress spinner until a callback runs. Success
     * is judged by the JSON body's "httpStatus" being 200. On success it flips
     * channel.isSubscribed, moves subscriber_count by one (10 becomes 11 on a subscribe),
     * refreshes the header, broadcasts "groups_refresh" and calls onResult(null). Any other
     * outcome shows a toast and calls onError.
     */
    fun apiSubscribeUnsubscribe(chatId: Int, action: String, listener: ApiCallResponseListenerGeneric<Any>) {
        // A detached fragment returns here without notifying the listener.
        if (context == null) {
            return
        }
        if (AppUtils.isNetworkAvailable(context)) {
            val model = SubscriptionModel(chatId as Integer, action, 0)
            val call = ApiClient.getClient(context).create(PayBoardApi::class.java).subscribeUnsubscribe(model)
            val progressBar = requireView().findViewById<CircleProgressBar>(R.id.subProgress)
            progressBar.visibility = View.VISIBLE
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The view may be gone by the time the callback runs, so the lookup is
                    // nullable here, unlike before the enqueue.
                    val progressBar = view?.findViewById<CircleProgressBar>(R.id.subProgress)
                    progressBar?.visibility = View.GONE
                    // The spinner is hidden before this check, so it is cleared even when the
                    // toast and listener are skipped.
                    if (context == null) {
                        return
                    }
                    Toast.makeText(context, ResourceUtils.getString(context, R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show()
                    listener.onError()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (context == null) {
                        return
                    }
                    try {
                        val progressBar = view?.findViewById<CircleProgressBar>(R.id.subProgress)
                        progressBar?.visibility = View.GONE
                        // An empty body counts as an error, but no toast is shown.
                        if (response.body() == null) {
                            listener.onError()
                            return
                        }
                        // The body can be read once. A non-JSON body throws and ends in the catch
                        // below, which calls onError.
                        val json = JSONObject(response.body()!!.string())
                        if (json.has("httpStatus") && json.getInt("httpStatus") == 200) {
                            if (channel != null) {
                                // The state is toggled rather than derived from the action sent.
                                // This relies on the local flag matching what the request asked
                                // for.
                                channel!!.isSubscribed = !channel!!.isSubscribed!!
                                // The count is only adjusted when the server supplied one. A null
                                // count stays null.
                                if (channel!!.subscriber_count != null) {
                                    if (channel!!.isSubscribed!!) {
                                        channel!!.subscriber_count = channel!!.subscriber_count!! + 1
                                    } else {
                                        channel!!.subscriber_count = channel!!.subscriber_count!! - 1
                                    }
                                }
                            }
                            refreshSubscriptionState()
                            // Notifies any receiver registered for the "groups_refresh" action.
                            activity?.sendBroadcast(Intent("groups_refresh"))
                            listener.onResult(null)
                        } else {
                            Toast.makeText(context, ResourceUtils.getString(context, R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show()
                            listener.onError()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.onError()
                    }
                }
            })
        } else {
            // Without a network only a toast is shown. The listener is never called on this path.
            Toast.makeText(context, ResourceUtils.getString(context, R.string.oops_no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Counts the upload and updates the label: the first in-flight upload shows an empty count,
     * the second shows "(2)". It then uploads the file. Only after a successful upload does
     * sendGroupMessage push the serialized media message. Failed or empty uploads just decrement
     * the counter.
     */
    private fun sendMediaMessage(media: VideoTrimDTO, caption: String) {
        uploadingCount++
        if (uploadingCount > 1) {
            val uploadingCountText = requireView().findViewById<TextView>(R.id.uploadingCountText)
            "($uploadingCount)".also { uploadingCountText.text = it }
        } else {
            val uploadingCountText = requireView().findViewById<TextView>(R.id.uploadingCountText)
            uploadingCountText.text = ""
        }
        val uploadingLayout = requireView().findViewById<LinearLayout>(R.id.uploadingLayout)
        if (uploadingLayout != null) {
            uploadingLayout.visibility = View.VISIBLE
        }
        val linearLayoutManager = requireView().findViewById<RecyclerView>(R.id.chatListRV)
        linearLayoutManager.scrollToPosition(contentList.size - 1)
        if (media.mediaType == MediaType.IMAGE) {
            PayBoardIndicApplication.trackEvent("chat_image_share")
            // The timestamp name is used both for the locally saved copy and for the message's
            // name field, which links the two.
            val name = System.currentTimeMillis().toString()
            val imageMessage = ImageChatMessage()
            imageMessage.name = name
            if (caption.isNotEmpty()) {
                imageMessage.caption = caption
            }
            // The full-size file is saved locally under that name before a compressed copy is made
            // for upload.
            AppUtils.saveImageFile(requireContext(), Uri.fromFile(File(media.dstFile)), name)
            val uriWhereImageExistsCompressed = AppUtils.compressImage(requireContext(), Uri.fromFile(File(media.dstFile)))
            AppUtils.uploadImage(requireContext(), uriWhereImageExistsCompressed, object : MediaUploadListener {
                override fun onMediaUploaded(mediaResponse: MediaResponse?) {
                    // The counter is decremented before the response is checked, so a null
                    // response still releases its slot. Example with three in flight: first
                    // callback leaves 2 and shows "(2)", the next leaves 1 with an empty label,
                    // and the last leaves 0 and hides the layout.
                    uploadingCount--
                    if (uploadingCount > 0) {
                        val linearLayout = view?.findViewById<LinearLayout>(R.id.uploadingLayout)
                        linearLayout?.visibility = View.VISIBLE
                        if (uploadingCount > 1) {
                            val uploadingCountText = view?.findViewById<TextView>(R.id.uploadingCountText)
                            "($uploadingCount)".also { uploadingCountText?.text = it }
                        } else {
                            val uploadingCountText = view?.findViewById<TextView>(R.id.uploadingCountText)
                            uploadingCountText?.text = ""
                        }
                    } else {
                        val linearLayout = view?.findViewById<LinearLayout>(R.id.uploadingLayout)
                        linearLayout?.visibility = View.GONE
                    }
                    // With no response nothing is pushed and the user gets no error message.
                    if (mediaResponse != null) {
                        imageMessage.mediaResponse = mediaResponse
                        val json = Gson().toJson(imageMessage)
                        sendGroupMessage(json, ChannelMessageType.IMAGE.channelType)
                    }
                }
            })
        } else if (media.mediaType == MediaType.VIDEO) {
            PayBoardIndicApplication.trackEvent("chat_video_share")
            VideoUploader.uploadVideo(requireContext(), media, object : VideoUploadListener {
                // A failed video upload only updates the counter. No message is sent.
                override fun onFailure() {
                    uploadingCount--
                    if (uploadingCount > 0) {
                        val linearLayout = view?.findViewById<LinearLayout>(R.id.uploadingLayout)
                        linearLayout?.visibility = View.VISIBLE
                        if (uploadingCount > 1) {
                            val uploadingCountText = view?.findViewById<TextView>(R.id.uploadingCountText)
                            "($uploadingCount)".also { uploadingCountText?.text = it }
                        } else {
                            val uploadingCountText = view?.findViewById<TextView>(R.id.uploadingCountText)
                            uploadingCountText?.text = ""
                        }
                    } else {
                        val linearLayout = view?.findViewById<LinearLayout>(R.id.uploadingLayout)
                        linearLayout?.visibility = View.GONE
                    }
                }

                override fun onSuccess(chatVideoResponse: Any?) {
                    uploadingCount--
                    if (uploadingCount > 0) {
                        val linearLayout = view?.findViewById<LinearLayout>(R.id.uploadingLayout)
                        linearLayout?.visibility = View.VISIBLE
                        if (uploadingCount > 1) {
                            val uploadingCountText = view?.findViewById<TextView>(R.id.uploadingCountText)
                            "($uploadingCount)".also { uploadingCountText?.text = it }
                        } else {
                            val uploadingCountText = view?.findViewById<TextView>(R.id.uploadingCountText)
                            uploadingCountText?.text = ""
                        }
                    } else {
                        val linearLayout = view?.findViewById<LinearLayout>(R.id.uploadingLayout)
                        linearLayout?.visibility = View.GONE
                    }
                    if (chatVideoResponse != null) {
                        // The uploader's result arrives as Any. It is cast here, and the caption
                        // is attached only when non-empty.
                        val chatResponse = chatVideoResponse as ChatVideoResponse
                        if (caption.isNotEmpty()) {
                            chatResponse.caption = caption
                        }
                        val json = Gson().toJson(chatResponse)
                        sendGroupMessage(json, ChannelMessageType.VIDEO.channelType)
                    }
                }
            })
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_channel_groups
    }

    /**
     * Speech-to-text callback. The trimmed text is checked first for size and then against the
     * not-allowed rules, each with its own toast. Text that passes is sent as TEXT_MESSAGE and the
     * input box is cleared. A null result is ignored.
     */
    override fun done(result: String?) {
        if (result != null) {
            if (AppUtils.isMessageTooBig(result.trim())) {
                // shows a toast with the default duration
                activity?.let {
                    Toast.makeText(it, ResourceUtils.getString(activity, R.string.message_to_big), Toast.LENGTH_SHORT).show()
                }
            } else if (AppUtils.isMessageNotAllowed(activity, result.trim())) {
                activity?.let {
                    Toast.makeText(it, ResourceUtils.getString(activity, R.string.message_cant_send), Toast.LENGTH_SHORT).show()
                }
            } else {
                sendGroupMessage(result.trim(), ChannelMessageType.TEXT_MESSAGE.channelType)
                requireView().findViewById<EditTextLocalized>(R.id.edt_chatscreen_typeyourmessage).setText("")
            }
        }
    }

    /**
     * Hides the empty-state label, works out who is sending, and wraps the payload in a
     * ChannelContent. It then pushes a map with the content, a server timestamp, the sender name
     * and the user id as a new child of firebaseRef. push() creates a key that sorts in time
     * order.
     */
    fun sendGroupMessage(msg: String, msgType: String) {
        val noContent = view?.findViewById<TextViewLocalized>(R.id.noContent)
        if (noContent != null) {
            noContent.visibility = View.GONE
        }
        val userId = LocalDB.getInstance().getUserId(activity)
        var senderName = LocalDB.getInstance().getUserName(activity)
        // With no stored user name, a masked placeholder is used. If a mobile number exists, its
        // last three digits are appended, so a number ending in 210 gives the placeholder followed
        // by "210".
        if (senderName == null) {
            senderName = "+91-****"
            val mobileNumber = LocalDB.getInstance().getMobileNumber(activity)
            if (mobileNumber != null) {
                senderName += mobileNumber.takeLast(3)
            }
        }

        // The name lookups above run first. Without an activity or a user id, nothing is pushed.
        if (activity == null || userId == null) {
            return
        }

        val content = ChannelContent()
        content.type = msgType
        var tickerText = ""
        // Both text types store the message in text. IMAGE and VIDEO store the JSON string built
        // by sendMediaMessage in obj. Any other type gets only its type set.
        if (msgType == ChannelMessageType.TEXT.channelType) {
            content.text = msg
        } else if (msgType == ChannelMessageType.TEXT_MESSAGE.channelType) {
            content.text = msg
        } else if (msgType == ChannelMessageType.IMAGE.channelType) {
            content.obj = msg
            tickerText = "${ResourceUtils.getString(context, R.string.uplod_image)} $senderName"
        } else if (msgType == ChannelMessageType.VIDEO.channelType) {
            content.obj = msg
            tickerText = "${ResourceUtils.getString(context, R.string.uplod_video)} $senderName"
        }

        // The server timestamp lets the database fill in the time on write, instead of trusting
        // the device clock.
        val map: Map<String, Any?> = mapOf(
                "msg" to content,
                "last_updated_at" to ServerValues.getTimestamp(),
                "sender_name" to senderName,
                "user_id" to userId
        )
        firebaseRef?.push()?.setValue(map)
    }

    fun setItemPosition(position: Int) {
        itemPosition = position
    }

    /**
     * Handles two stages. The picker result (the mediaOptions request code) opens
     * ImageEditActivity with the chosen paths under request 137. The editor's result is a list of
     * VideoTrimDTO, each sent by sendMediaMessage. Only the first item gets the caption: three
     * items with caption "hi" send "hi", "", "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mediaOptions != null && requestCode == mediaOptions!!.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Stored so the next initPixOption call pre-selects these paths.
            imagePaths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS)
            val imageEditIntent = Intent(activity, ImageEditActivity::class.java)
            imageEditIntent.putExtra("images", imagePaths)
            imageEditIntent.putExtra("isComment", true)
            startActivityForResult(imageEditIntent, 137)
        } else if (requestCode == 137 && resultCode == Activity.RESULT_OK && data != null) {
            selectedMedia = data.getSerializableExtra(Pix.IMAGE_RESULTS) as ArrayList<VideoTrimDTO>
            if (selectedMedia.size > 0) {
                var caption = ""
                if (data.hasExtra("CAPTION")) {
                    caption = data.getStringExtra("CAPTION")
                }
                for (i in selectedMedia.indices) {
                    if (i == 0) {
                        sendMediaMessage(selectedMedia[0], caption)
                    } else {
                        sendMediaMessage(selectedMedia[i], "")
                    }
                }
            }
        }
    }

    /**
     * Any grant entry of -1 (denied) shows a long toast and stops. An empty grant array passes the
     * loop. Request 199 builds the picker options if they are missing. Request 9921 opens the
     * picker with the current options.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (permission in grantResults) {
            if (permission == -1) {
                Toast.makeText(
                        activity,
                        ResourceUtils.getString(activity, R.string.all_permissions_not_grated),
                        Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        if (requestCode == 199) {
            if (mediaOptions == null) {
                initPixOption()
            }
        } else if (requestCode == 9921) {
            Pix.start(this, mediaOptions)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so each registration has exactly one
        // matching removal.
        requireActivity().registerReceiver(messageChangesReceiver, IntentFilter("com.chat.listmessageupdate"))
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(messageChangesReceiver)
    }

    override fun onDestroyView() {
        // Each listener is removed from the object it was added to: the value listener from
        // firebaseRef and the child listener from the limited query. Nulling them afterwards stops
        // a second removal.
        feedValueListener?.let { firebaseRef?.removeEventListener(it) }
        chatChildListener?.let { chatQuery?.removeEventListener(it) }
        feedValueListener = null
        chatChildListener = null
        super.onDestroyView()
    }

    val messageChangesReceiver: ChatUpdateReceiver = ChatUpdateReceiver()

    /**
     * On "com.chat.listmessageupdate" it redraws the whole list rather than a single row.
     */
    inner class ChatUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            chatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A blocked user loses the input bar and sees the block message, but still gets the feed. With
     * a channel id present, it binds the header, asks the REST API for fresh details (handled by
     * ChannelInfoCallback), resolves firebaseRef and builds the adapter. It then attaches a value
     * listener to the whole node and a child listener to the last totalFeedsToLoad entries, and
     * wires the input, mic, send, media and refresh controls to helper listeners that get this
     * fragment and the database.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (LocalDB.getInstance().isUserBlocked(context)) {
            val bottomLayout = requireView().findViewById<View>(R.id.messageBottom_layout)
            bottomLayout.visibility = View.GONE
            val blockMsg = requireView().findViewById<TextViewLocalized>(R.id.blockMsg)
            blockMsg.visibility = View.VISIBLE
        }

        initPixOption()
        val imgBack = requireView().findViewById<ImageView>(R.id.img_back)
        imgBack.setOnClickListener {
            activity?.onBackPressed()
        }
        val rvChats = requireView().findViewById<RecyclerView>(R.id.chatListRV)
        rvChats.layoutManager = LinearLayoutManager(activity)

        // Uses the database of the Firebase app named by ChannelContentFragment.channelFBDBName,
        // not the default app.
        val databaseReference = FirebaseDatabase.getInstance(FirebaseApp.getInstance(ChannelContentFragment.channelFBDBName))
        val arguments = arguments
        if (arguments != null && arguments.containsKey("CHANNEL_OBJ")) {
            channel = arguments.getSerializable("CHANNEL_OBJ") as ChannelData
            if (channel != null && channel!!.id != null) {
                bindChannelDetails()

                val service = ApiClient.getClient(activity).create(PayBoardApi::class.java)

                service.getChannelDetails(channel!!.id!!).enqueue(ChannelInfoCallback(this))

                // Without a topic URL the path is built from the name and id: name "news" and id
                // 42 give CHANNEL-CONTENTS/news-42/content.
                if (channel!!.channelTopicUrl != null) {
                    firebaseRef = databaseReference.getReference(channel!!.channelTopicUrl!!).child("content")
                } else {
                    firebaseRef = databaseReference.getReference("CHANNEL-CONTENTS")
                            .child(channel!!.name + "-" + channel!!.id)
                            .child("content")
                }

                // keepSynced keeps a local copy of this node in sync while the app runs.
                firebaseRef?.keepSynced(true)
                val context = requireContext()
                if (context != null) {
                    // Hands the same content ref to MediaLoaderHolder, which reads it once through
                    // its MediaLoaderConfig listener.
                    MediaLoaderHolder.reference = firebaseRef
                    MediaLoaderHolder.listener = MediaLoaderConfig()
                    MediaLoaderHolder.reference.addListenerForSingleValueEvent(MediaLoaderHolder.listener)
                }
                chatAdapter = FBNewChatAdapter(requireActivity(), contentList, childFragmentManager, channel)
                rvChats.adapter = chatAdapter

                val relativeLayout = requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar)
                relativeLayout.visibility = View.VISIBLE
                feedValueListener = FeedValueListener(this).also { firebaseRef?.addValueEventListener(it) }
                requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.VISIBLE
                // Only the newest totalFeedsToLoad (20) children reach ChatValueListener. The
                // swipe-to-refresh listener gets the database for loading more.
                chatQuery = firebaseRef?.limitToLast(totalFeedsToLoad)
                chatChildListener = ChatValueListener(this).also { chatQuery?.addChildEventListener(it) }
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener(RefreshListener(this, databaseReference))

                requireView().findViewById<EditTextLocalized>(R.id.edt_chatscreen_typeyourmessage).addTextChangedListener(TextWatcherAdapter(this, databaseReference))

                requireView().findViewById<ImageButton>(R.id.btn_chatscreen_mic).setOnClickListener(MicClickListener(this, databaseReference))

                requireView().findViewById<ImageButton>(R.id.btn_chatscreen_send).setOnClickListener(SendClickListener(this, databaseReference))

                requireView().findViewById<ImageButton>(R.id.mediaButton).setOnClickListener(MediaClickListener(this, databaseReference))
            }
        }
    }

    /**
     * The fragment registers itself as the recording listener, so the transcript arrives in
     * done().
     */
    fun showSpeechToTextDialog() {
        val speechToTextDialogFragment = SpeechToTextDialogFragment()
        speechToTextDialogFragment.setRecordingListener(this)
        speechToTextDialogFragment.show(childFragmentManager, "speechToText")
    }

    /**
     * Returns the action the next switch toggle will send.
     */
    fun getAction(): String {
        return action
    }

    fun getChannel(): ChannelData? {
        return channel
    }

    fun getItemPosition(): Int {
        return itemPosition
    }

    /**
     * Builds the picker options. Request code 135 is the code onActivityResult checks first. The
     * save path is the external storage root plus a fixed folder name. The paths picked last time
     * are passed as pre-selected.
     */
    fun initPixOption() {
        val mediaSavePath = Environment.getExternalStorageDirectory().path + File.separatorChar + "M91"
        mediaOptions = Options()
                .setRequestCode(135)
                .setCount(3)
                .setFrontFacing(false)
                .setImageQuality(ImageQuality.HIGH)
                .setPreSelectedUrls(imagePaths)
                .setScreenOrientation(1)
                .setPath(mediaSavePath)
    }

    /**
     * Fills the header from channel and wires the profile image, share and switch listeners. A
     * null isSubscribed is defaulted to false first, because refreshSubscriptionState and the
     * switch listener both read it with !!.
     */
    fun bindChannelDetails() {
        if (channel?.isSubscribed == null) {
            channel?.isSubscribed = false
        }
        requireView().findViewById<TextView>(R.id.groupSubject).text = channel?.name
        if (channel!!.imageUrl != null) {
            // A cached copy of the channel image is loaded with Glide when the file exists.
            // Otherwise AppUtils fetches it from the URL.
            val photoFile = AppUtils.getCachedFile(context, channel!!.imageUrl)
            if (photoFile.exists()) {
                Glide.with(requireActivity()).load(photoFile.absolutePath).into(requireView().findViewById<CircleImageView>(R.id.profile_image))
            } else {
                AppUtils.loadImage(context, requireView().findViewById<CircleImageView>(R.id.profile_image), channel!!.imageUrl)
            }
            requireView().findViewById<CircleImageView>(R.id.profile_image).setOnClickListener(IndexedClickAction(0, this))
        }
        requireView().findViewById<TextView>(R.id.descriptiontext).text = channel!!.description
        refreshSubscriptionState()
        requireView().findViewById<LinearLayout>(R.id.share_image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The share text is the formatted group message with the name and description
                // wrapped in asterisks, then two line breaks, then the app share message with the
                // user's link. The link falls back to an empty string when none is stored.
                val userName = LocalDB.getInstance().getShareLink(context) ?: ""
                var shareMsg = "\n \n"
                shareMsg = java.lang.String.format(ResourceUtils.getString(context, R.string.group_share_msg), "*" + channel?.name + "*", "*" + channel?.description + "*") + shareMsg + java.lang.String.format(ResourceUtils.getString(context, R.string.app_share_message_with_user_specific_link), userName, "\n")
                AppUtils.shareChannel(context, channel, AppUtils.formatShareText(shareMsg), null)
            }
        })
        // Sends the current action without changing it. Because action is always opposite to the
        // stored state, turning the switch on while unsubscribed sends SUBSCRIBE. Without a
        // network the listener does nothing.
        switchListener = CompoundButton.OnCheckedChangeListener { arg0, arg1 ->
            if (channel != null) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    if (channel!!.isSubscribed!!) {
                        // unsubscribe
                        PayBoardIndicApplication.trackEvent("group_leave_clicked")
                        apiSubscribeUnsubscribe(channel!!.id!!.toInt(), action, LeaveGroupListener())
                    } else {
                        // subscribe
                        PayBoardIndicApplication.trackEvent("group_join_clicked")
                        apiSubscribeUnsubscribe(channel!!.id!!.toInt(), action, JoinGroupListener())
                    }
                }
            }
        }
        requireView().findViewById<SwitchLocalized>(R.id.switch_NotifyMe).setOnCheckedChangeListener(switchListener)
    }

    /**
     * Writes the formatted member count and sets the switch to the stored state. The listener is
     * removed and reattached around the isChecked change, because otherwise the change would fire
     * it and call the API again. It then sets action to the opposite of the new state.
     */
    fun refreshSubscriptionState() {
        requireView().findViewById<TextView>(R.id.memberCount).text = ServerValues.formatCount(channel?.subscriber_count?.toLong()).toString()
        if (channel != null) {
            val isSubscribed: Boolean = channel!!.isSubscribed!!
            requireView().findViewById<SwitchLocalized>(R.id.switch_NotifyMe).setOnCheckedChangeListener(null)
            requireView().findViewById<Switch>(R.id.switch_NotifyMe).isChecked = isSubscribed
            if (switchListener != null) {
                requireView().findViewById<SwitchLocalized>(R.id.switch_NotifyMe).setOnCheckedChangeListener(switchListener)
            }
            action = if (isSubscribed) {
                ChannelAction.UNSUBSCRIBE.stringValue()
            } else {
                ChannelAction.SUBSCRIBE.stringValue()
            }
        }
    }
}
