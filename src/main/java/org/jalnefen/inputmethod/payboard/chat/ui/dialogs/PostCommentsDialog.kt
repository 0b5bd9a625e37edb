/*
 * Shows a full-screen dialog that lists the comments on one channel post and lets the user add a
 * comment. onViewCreated reads a serialized ChannelContentWrapper and an optional database path
 * from the arguments, and points channelRef at the post's node under CHANNEL_CONTENTS_MSG. It then
 * registers ContentMessagesListener on that node and PostCommentsListener on its last 1000
 * children, passing each the dialog itself. sendMessage pushes a new message under channelRef,
 * then writes the updated wrapper under postDbReference. onDestroyView detaches both listeners, so
 * they last only as long as the view.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jalnefen.inputmethod.payboard.utils.LocalDB as UserPreferences
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.money91.R
import com.elrevik.common.models.chat.model.channel_model.ChannelContentComment
import com.elrevik.common.models.chat.model.channel_model.ChannelContentWrapper
import com.elrevik.common.models.chat.model.channel_model.PostComment

import de.hdodenhof.circleimageview.CircleImageView

import org.jalnefen.inputmethod.indic.R as IndicR
import org.jalnefen.inputmethod.payboard.channel.ChannelContentFragment
import org.jalnefen.inputmethod.payboard.chat.adapter.PostCommentAdapter
import org.jalnefen.inputmethod.payboard.utils.ServerTimestamps

class PostCommentsDialog : DialogFragment() {

    /**
     * Set only when the arguments carry "postDBRefer"; while it is null, sendMessage skips writing
     * the wrapper.
     */
    var postDbReference: DatabaseReference? = null

    private var channelRef: DatabaseReference? = null
    private var channelContentWrapper: ChannelContentWrapper? = null
    private var contentMessagesListener: ValueEventListener? = null
    private var postCommentsListener: ChildEventListener? = null
    /**
     * Kept so that the child listener is removed from the same query it was added to.
     */
    private var commentsQuery: Query? = null
    /**
     * sendMessage copies this value unchanged into the post's comment summary.
     */
    var msgCount = 0
    lateinit var postCommentAdapter: PostCommentAdapter
    /**
     * Becomes true once this dialog has sent a comment.
     */
    var isMyPost = false
    var postCommentList: ArrayList<PostComment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogBTSlideAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(IndicR.layout.dialog_post_comments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup depends on the "channelContentWrapper" argument; without it no listener is
        // attached and the send and back buttons get no handlers.
        if (arguments != null) {
            if (arguments?.containsKey("channelContentWrapper")!!) {
                channelContentWrapper =
                    arguments?.getSerializable("channelContentWrapper") as ChannelContentWrapper?
                val database = FirebaseDatabase.getInstance(FirebaseApp.getInstance(ChannelContentFragment.channelFBDBName))
                val nodeKey = channelContentWrapper?.nodeId
                // channelRef stays null when the wrapper or its nodeId is missing, so every later
                // ?. call on it does nothing.
                channelRef = if (channelContentWrapper != null && null != nodeKey) {
                    database.getReference("CHANNEL_CONTENTS_MSG").child(nodeKey)
                } else null
                // Keeps this node's data cached locally and refreshed even while no listener is
                // active.
                channelRef?.keepSynced(true)
                // This listener and the child listener below are both removed in onDestroyView,
                // so they do not outlive the dialog's view.
                val messagesListener = ContentMessagesListener(this)
                channelRef?.addValueEventListener(messagesListener)
                contentMessagesListener = messagesListener

                // The profile image loads only when one is stored; otherwise the layout's own
                // image stays.
                if (UserPreferences.getInstance().getProfileImage(requireContext()) != null) {
                    val profilePic = UserPreferences.getInstance().getProfileImage(requireContext())
                    Glide.with(requireActivity()).load(profilePic).placeholder(R.drawable.placeholder_img).into(
                        requireView().findViewById<CircleImageView>(IndicR.id.userImage)!!
                    )
                }

                val postDBRefer = arguments?.getString("postDBRefer")
                if (postDBRefer != null) {
                    postDbReference = database.getReference(postDBRefer)
                }

                requireView().findViewById<RecyclerView>(IndicR.id.commentRV)!!.layoutManager =
                    LinearLayoutManager(requireContext())
                // The adapter is handed postCommentList, the list the dialog keeps for its
                // comments.
                postCommentAdapter = PostCommentAdapter(
                    requireActivity(),
                    postCommentList
                )
                requireView().findViewById<RecyclerView>(IndicR.id.commentRV)!!.adapter =
                    postCommentAdapter
                val commentsListener = PostCommentsListener(this)
                // Only the last 1000 children in default key order are delivered; older ones never
                // reach the listener.
                commentsQuery = channelRef?.limitToLast(1000)
                commentsQuery?.addChildEventListener(commentsListener)
                postCommentsListener = commentsListener
                // Input is trimmed, so "  hi " sends "hi"; blank input sends nothing and the field
                // is not cleared.
                requireView().findViewById<ImageButton>(IndicR.id.btn_send)?.setOnClickListener {
                    requireView().findViewById<EditText>(IndicR.id.etMessageComment)?.let { input ->
                        val message = input.text.toString().trim()
                        if (message.isNotEmpty()) {
                            sendMessage(message)
                            input.setText("")
                        }
                    }
                }
                requireView().findViewById<ImageView>(IndicR.id.img_back)?.setOnClickListener { dismissDialog() }
            }
        }
    }

    /**
     * Listeners are removed before super while the references are still set; nulling them makes a
     * second call a no-op.
     */
    override fun onDestroyView() {
        contentMessagesListener?.let { channelRef?.removeEventListener(it) }
        postCommentsListener?.let { commentsQuery?.removeEventListener(it) }
        contentMessagesListener = null
        postCommentsListener = null
        super.onDestroyView()
    }

    fun sendMessage(msg: String) {
        val senderId = UserPreferences.getInstance().getUserId(activity)
        var senderName: String? = UserPreferences.getInstance().getUserName(activity)
        if (senderName == null) {
            // Without a user name, show a masked phone number instead
            senderName = "+91-****"
            val userPhone: String? = UserPreferences.getInstance().getMobileNumber(activity)
            if (userPhone != null) senderName += userPhone.takeLast(
                3
            )
        }
        val lastUpdated = ServerTimestamps.instance.serverTimestamp()
        val messageData = mapOf(
            "last_updated_at" to lastUpdated,
            "msg" to msg,
            "msg_type" to "TEXT",
            "sender_name" to senderName,
            "sender_id" to senderId
        )
        // push() adds a child under a newly generated key, so each send adds an entry instead of
        // overwriting one.
        channelRef?.push()?.setValue(messageData)
        // The post's comment summary is created on the first send and updated in place afterwards.
        if (channelContentWrapper?.content_comment == null) {
            channelContentWrapper?.content_comment = ChannelContentComment(
                msg, msgCount, senderName, senderId
            )
        } else {
            channelContentWrapper?.content_comment?.last_msg = msg
            channelContentWrapper?.content_comment?.msg_count = msgCount
            channelContentWrapper?.content_comment?.sender_id = senderId
            channelContentWrapper?.content_comment?.sender_name = senderName
        }
        // The throw sits inside a safe call's argument, so a missing nodeId throws only when
        // postDbReference is set.
        postDbReference?.child(channelContentWrapper?.nodeId?:throw NullPointerException())?.setValue(channelContentWrapper)
        isMyPost = true
    }

    /**
     * Works on an existing instance but returns a new dialog; the bundle keys match those that
     * onViewCreated reads. A null postDBRefer leaves postDbReference unset.
     */
    fun newInstance(
        channelContentWrapper: ChannelContentWrapper,
        postDBRefer: String?,
    ): PostCommentsDialog {
        val postCommentsDialog = PostCommentsDialog()
        val bundle = Bundle()

        bundle.putSerializable("channelContentWrapper", channelContentWrapper)
        bundle.putString("postDBRefer", postDBRefer)
        postCommentsDialog.arguments = bundle
        return postCommentsDialog
    }

    /**
     * Used by the back button to close the dialog.
     */
    private fun dismissDialog() {
        dismiss()
    }
}
