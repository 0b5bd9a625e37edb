/*
 * Shows a full-screen list of a group's members, leaving out the signed-in user, lets the user
 * pick some, and passes the picks to a listener. onCreateView inflates the layout and builds the
 * binding only when every required child view is found. onViewCreated reads the "groupData"
 * argument, turns each other member into a ConnectionData row for ChatListAdapter, and sends
 * search text to the adapter's filter. The selection flag shared through ChatListAdapter drives
 * the names summary and the send button. A tap on send copies the selection to groupMemberListener
 * and dismisses the dialog.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import chat.ui.adapters.ChatListAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FeedItemBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.money91.R
import com.money91.R.id as ViewIds
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.hideView
import org.jalnefen.inputmethod.payboard.ui.dashboard.showView
import java.io.Serializable

/**
 * Full-screen dialog listing the members of a group, except the current user, for selection.
 */
class ChatSelectMemberDialog : DialogFragment() {

    /**
     * Stays null until onCreateView has found every child view; the typed getters below read their
     * views through it and yield null before then.
     */
    @JvmField var binding: FeedItemBinding? = null

    // The dialog_select_members views, typed (FeedItemBinding tag 1 stores them as View/Object).
    private val memberList: RecyclerView? get() = binding?.llShareCount as RecyclerView?
    private val sendButton: FloatingActionButton? get() = binding?.ivShare as FloatingActionButton?
    private val selectedNamesText: TextView? get() = binding?.lnrLike as TextView?
    private val searchInput: EditText? get() = binding?.tvBookmark as EditText?
    @JvmField var adapter: ChatListAdapter? = null
    /** Told which members were picked (the payment of a group chat). */
    @JvmField
    var groupMemberListener: GroupMemberListener? = null
    /**
     * Filled in onViewCreated and used there to leave the signed-in user out of the list.
     */
    private var currentUserHashId: String = ""

    private val userGroupData = UserGroupData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root view comes back unattached and is returned as the
        // fragment's view.
        val view = layoutInflater.inflate(R.layout.dialog_select_members, null, false)
        // Id of the child view currently looked up, reported when it is missing
        var missingId = ViewIds.constLayout
        // Each lookup that finds nothing leaves the block through return@run, with missingId still
        // holding that view's id. For example, a layout without searchEditText stops there, and
        // the exception below names searchEditText.
        run {
            val constLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.constLayout)
                    ?: return@run
            missingId = ViewIds.emptyView
            val emptyView = ViewBindings.findChildViewById<TextViewLocalized>(view, ViewIds.emptyView)
                    ?: return@run
            missingId = ViewIds.fabSendButton
            val fabSendButton = ViewBindings.findChildViewById<FloatingActionButton>(view, ViewIds.fabSendButton)
                    ?: return@run
            missingId = ViewIds.ivClose
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, ViewIds.ivClose)
                    ?: return@run
            missingId = ViewIds.nonKycUserList
            val nonKycUserList = ViewBindings.findChildViewById<RecyclerView>(view, ViewIds.nonKycUserList)
                    ?: return@run
            missingId = ViewIds.recyclerSuggestion
            val recyclerSuggestion = ViewBindings.findChildViewById<RecyclerView>(view, ViewIds.recyclerSuggestion)
                    ?: return@run
            missingId = ViewIds.rlForNonKycUsers
            val rlForNonKycUsers = ViewBindings.findChildViewById<RelativeLayout>(view, ViewIds.rlForNonKycUsers)
                    ?: return@run
            missingId = ViewIds.rl_progress_bar
            val rlProgressBar = ViewBindings.findChildViewById<RelativeLayout>(view, ViewIds.rl_progress_bar)
                    ?: return@run
            missingId = ViewIds.searchEditText
            val searchEditText = ViewBindings.findChildViewById<EditText>(view, ViewIds.searchEditText)
                    ?: return@run
            missingId = ViewIds.searchLayout
            val searchLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.searchLayout)
                    ?: return@run
            missingId = ViewIds.selectNameText
            val selectNameText = ViewBindings.findChildViewById<TextView>(view, ViewIds.selectNameText)
                    ?: return@run
            missingId = ViewIds.text_title
            val textTitle = ViewBindings.findChildViewById<TextViewLocalized>(view, ViewIds.text_title)
                    ?: return@run
            missingId = ViewIds.txtContinueWithoutKyc
            val txtContinueWithoutKyc = ViewBindings.findChildViewById<TextViewLocalized>(view, ViewIds.txtContinueWithoutKyc)
                    ?: return@run
            // The root must be a ConstraintLayout, or this cast throws; the arguments follow the
            // order of the binding's constructor.
            val newBinding = FeedItemBinding(
                    view as ConstraintLayout, constLayout, emptyView, fabSendButton, ivClose,
                    nonKycUserList, recyclerSuggestion, rlForNonKycUsers, rlProgressBar, searchEditText,
                    searchLayout, selectNameText, textTitle, txtContinueWithoutKyc
            )
            binding = newBinding
            // The return inside the inline run leaves onCreateView itself, so the throw below is
            // reached only when a lookup failed.
            return newBinding.root
        }
        // getResourceName yields the full "package:type/entry" name, which makes the message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
            )
            // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the status bar colour set
            // next to be drawn.
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.statusBarColor = Color.BLACK
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logFirebaseEvent("SHOW_USERLIST_PAYMENT")
        currentUserHashId = UserPrefs.getXmppAuthId(context)
        // The list gets its layout manager before its adapter, so rows can be laid out as soon as
        // the adapter is attached.
        memberList?.layoutManager = LinearLayoutManager(activity)

        arguments?.let {
            // The caller must put a UserGroupData under "groupData"; a missing or other-typed
            // value makes this cast throw.
            val groupData = (it.getSerializable("groupData") as UserGroupData)
            val members = groupData.groupMembers
            activity?.let { activity ->
                val users = ArrayList<ChatMarker>()
                // For members A (the current user), B and C, the rows built here are B and C, in
                // the same order.
                for (groupMembers in members) {
                    if (groupMembers.hashId != currentUserHashId) {
                        val connectionData = ConnectionData()
                        connectionData.name = groupMembers.name
                        connectionData.xmppUserId = groupMembers.hashId
                        connectionData.contactNo = groupMembers.phoneNumber
                        connectionData.image = groupMembers.imageUrl
                        users.add(connectionData)
                    }
                }
                // When no other member remains, for example a group holding only the current user,
                // the binding's tvCommentsCount view is shown and the list stays empty.
                if(users.size == 0)
                {
                    binding?.tvCommentsCount?.visibility = View.VISIBLE
                }
                adapter = ChatListAdapter(activity, users, ContactSelectListener(this), true)
                memberList?.adapter = adapter
                // hasSelection is shared through ChatListAdapter and observed with the view's
                // lifecycle owner, so this observer is removed when the dialog's view is
                // destroyed.
                ChatListAdapter.hasSelection.observe(viewLifecycleOwner) { isSelected ->
                    if (isSelected) {
                        selectedNamesText?.visibility = View.VISIBLE
                        sendButton?.showView()
                        adapter?.let {
                            // Names are joined with ", ". A selected ConnectionData named "Ben"
                            // followed by a UserGroupData with subject "Trip" gives "Ben, Trip".
                            // Items of any other type are skipped. A blank first name leaves the
                            // string blank, so the next item starts it afresh.
                            var usersString: String = ""
                            for (chatData in it.selectedItems) {
                                if (usersString.isBlank()) {
                                    if (chatData is ConnectionData) {
                                        usersString = chatData.name
                                    } else if (chatData is UserGroupData) {
                                        usersString = chatData.subject
                                    }
                                } else {
                                    if (chatData is ConnectionData) {
                                        usersString += ", ${chatData.name}"
                                    } else if (chatData is UserGroupData) {
                                        usersString += ", ${chatData.subject}"
                                    }
                                }
                            }
                            selectedNamesText?.text = usersString
                        }
                        // The click listener is set again on every true value; each one replaces
                        // the last and reads the adapter's selection at tap time.
                        sendButton?.setOnClickListener {
                            // The listener receives a new list holding the adapter's current
                            // selection, or an empty list when there is no adapter.
                            val picked = ArrayList<ChatMarker>(adapter?.selectedItems ?: ArrayList())
                            groupMemberListener?.onMembersSelected(picked)
                            // The dialog is dismissed only after the listener has been told, so it
                            // gets the picks before the dialog closes.
                            this@ChatSelectMemberDialog.dismiss()
                        }
                    } else {
                        selectedNamesText?.visibility = View.GONE
                        sendButton?.hideView()
                    }
                }

                // The flag is shared beyond this dialog and may still be true from an earlier use.
                // Setting it to false here makes the observer hide the names and the send button
                // at the start.
                ChatListAdapter.hasSelection.value = false
            }
        }
        // When no arguments or no activity were present, adapter stays null and typing has no
        // effect.
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The adapter's Filter runs the filtering off the main thread and publishes the
                // result later, so quick typing can start several filter passes in a row.
                adapter?.filter?.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Told which members were picked when the send button is tapped. Serializable, so a listener
     * can be placed in a Bundle.
     */
    interface GroupMemberListener : Serializable {
        /**
         * Called with the copied selection when send is tapped, just before the dialog dismisses
         * itself.
         */
        fun onMembersSelected(members: MutableList<out ChatMarker?>)
    }
}
