/*
 * Shows a full-screen dialog for picking chat contacts, either for a new group or to add members
 * to an existing one. onCreateView inflates the layout and builds a SelectContactGroupBinding, and
 * onViewCreated relies on it: it reads the arguments, sets localized labels, wires listeners and
 * fills two lists. The selectable list holds the chat contacts from ConnectionRepository except
 * those named in alreadySelected. Both adapters share selectedMembers, so a pick made through one
 * is seen by the other. The member limit passed to UserListAdapter depends on selectionType.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import chat.ui.adapters.ConnectionAdapter
import chat.ui.adapters.UserListAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.utils.ScrollStateAware
import app.chat.util.ConnectionRepository
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter.GroupMemberAction

class SelectContactGroupDialog : DialogFragment() {

    /**
     * Backing list of UserListAdapter; it starts empty and is filled in onViewCreated after the
     * adapter has been attached.
     */
    private val contactList = ArrayList<ConnectionData>()
    /**
     * The same list object is handed to both ConnectionAdapter and UserListAdapter, so they read
     * and change one shared selection.
     */
    @JvmField val selectedMembers = ArrayList<ConnectionData>()
    /**
     * Ids compared against ConnectionData.xmppUserId; matching contacts are hidden from the list,
     * and for type 12 the count is subtracted from the member limit.
     */
    private var alreadySelected = ArrayList<String>()
    lateinit var connectionAdapter: UserListAdapter
    lateinit var selectedAdapter: ConnectionAdapter
    /**
     * Only 11 and 12 get a nonzero member limit; when the arguments lack the key, onViewCreated
     * sets it to 11.
     */
    @JvmField var selectionType = 0
    @JvmField var groupId = 0L
    @JvmField
    var isFragment = false
    /** Told which members were added (CallbackDispatcher kind 7); null when nobody listens. */
    @JvmField
    var memberAction: GroupMemberAction? = null
    /**
     * Assigned in onCreateView only when every required view is found; onViewCreated reads it
     * without checks, so it must run after onCreateView.
     */
    lateinit var binding: SelectContactGroupBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless full-screen slide style; it is set in onCreate so that it applies before the
        // dialog is built.
        this.setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogSlideAnim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val dialogView = inflater.inflate(R.layout.dialog_select_contact_group, container, false)
        // Updated before each lookup, so when one returns null the block exits and the exception
        // below names the first view that was missing.
        var missingId = R.id.circleProgressBar
        run {
            val progressBar = ViewBindings.findChildViewById<CircleProgressBar>(dialogView, R.id.circleProgressBar)
                ?: return@run
            missingId = R.id.contactRV
            val contactRV = ViewBindings.findChildViewById<RecyclerView>(dialogView, R.id.contactRV)
                ?: return@run
            missingId = R.id.contactSelectedRV
            val contactSelectedRV = ViewBindings.findChildViewById<RecyclerView>(dialogView, R.id.contactSelectedRV)
                ?: return@run
            missingId = R.id.createButton
            val createButton = ViewBindings.findChildViewById<FloatingActionButton>(dialogView, R.id.createButton)
                ?: return@run
            missingId = R.id.descriptiontext
            val descriptionText = ViewBindings.findChildViewById<TextViewLocalized>(dialogView, R.id.descriptiontext)
                ?: return@run
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(dialogView, R.id.divider)
                ?: return@run
            missingId = R.id.img_back
            val imgBack = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.img_back)
                ?: return@run
            missingId = R.id.messageText
            val messageText = ViewBindings.findChildViewById<TextViewLocalized>(dialogView, R.id.messageText)
                ?: return@run
            missingId = R.id.newGrouptext
            val newGroupText = ViewBindings.findChildViewById<TextViewLocalized>(dialogView, R.id.newGrouptext)
                ?: return@run
            missingId = R.id.rl_progress_bar
            val progressLayout = ViewBindings.findChildViewById<RelativeLayout>(dialogView, R.id.rl_progress_bar)
                ?: return@run
            missingId = R.id.searchView
            val searchView = ViewBindings.findChildViewById<SearchView>(dialogView, R.id.searchView)
                ?: return@run
            missingId = R.id.toolBar
            val toolBar = ViewBindings.findChildViewById<RelativeLayout>(dialogView, R.id.toolBar)
                ?: return@run
            binding = SelectContactGroupBinding(dialogView as ConstraintLayout, progressBar, contactRV,
                contactSelectedRV, createButton, descriptionText, divider, imgBack, messageText,
                newGroupText, progressLayout, searchView, toolBar)
            return binding.rootContainer
        }
        // Reached only when a lookup failed; the message carries the full resource name held in
        // missingId.
        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        try {
            if (dialog != null) {
                val activity = activity
                if (activity != null) {
                    // The status bar color changes only when the dialog, its activity and its
                    // window all exist; any exception is printed and the dialog still shows.
                    val window = dialog.window ?: return
                    window.statusBarColor = ContextCompat.getColor(activity, R.color.gray_24)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Prefers the application's translated strings, falls back to the bundled resource
    private fun localizedString(context: Context, resId: Int): String {
        val appContext = context.applicationContext
        // Looks up the resource's entry name in languageStrings only when the application context
        // is ScrollStateAware; otherwise the text is empty.
        val text = if (appContext != null && appContext is ScrollStateAware) {
            (appContext as PayBoardIndicApplication).languageStrings[appContext.resources.getResourceEntryName(resId)] as String?
                ?: context.resources.getString(resId)
        } else {
            ""
        }
        // Turns a literal backslash followed by n into a real line break, so stored text written
        // as A, backslash, n, B shows on two lines.
        return text.replace("\\n", "\n")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // A failed cast or lookup in this block is printed and skipped, and the fields keep
            // whatever values they already had.
            try {
                // contacts in this list are left out of the selectable contacts
                if (bundle.containsKey("alreadySelected")) {
                    alreadySelected = bundle.getSerializable("alreadySelected") as ArrayList<String>
                }
                if (bundle.containsKey("groupId")) groupId = bundle.getLong("groupId", 0)
                selectionType = if (bundle.containsKey("selectionType")) bundle.getInt("selectionType", 0) else 11
                if (bundle.containsKey("isFragment")) isFragment = bundle.getBoolean("isFragment", false)


                // Only type 12 sets this label from the Add_more_member string; other types keep
                // the layout's own text.
                if (selectionType == 12) {
                    binding.recordedTimeLabel.text = activity?.let { localizedString(it, R.string.Add_more_member) }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            context?.let { ctx ->
                val selectedText = localizedString(ctx, R.string.selected)
                // The localized string is used as a format pattern, with the current size of
                // selectedMembers as its argument; this runs only when arguments exist.
                binding.recordedTime.text = String.format(selectedText, selectedMembers.size)
            }
        }

        activity?.let { act ->
            binding.replyLayout.queryHint = localizedString(act, R.string.search)
            binding.replyLayout.setOnQueryTextFocusChangeListener(SearchFocusListener(this, act))
        }
        binding.replyLayout.setOnQueryTextListener(SearchQueryListener(this))
        // Both buttons share ActionClickListener with this fragment; this one gets index 0 and the
        // button wired at the end gets 1.
        binding.btnDeleteAudio.setOnClickListener(ActionClickListener(this, 0))

        activity?.let { act ->

            binding.barVisualizerRecording.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.btnPlayPauseAudio.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // Selected members are listed horizontally; this adapter's SelectionChangeListener
            // gets index 0, while the contact list's gets index 1.
            selectedAdapter = ConnectionAdapter(act, selectedMembers, true,
                SelectionChangeListener(this, 0))
            binding.btnPlayPauseAudio.adapter = selectedAdapter

            // Limit read from the pay_board_user_data preferences, 150 when the key is unset.
            val groupLimit = requireContext().getSharedPreferences("pay_board_user_data", 0)
                    .getInt("PRIVATE_GROUP_MEMBERS_LIMIT", 150)
            // 12 counts the already selected members against the group limit
            val finalLimit =
                    when (selectionType) {
                        // For example, a limit of 150 with 20 members already in the group leaves
                        // 130 new picks; any type other than 11 or 12 gets 0.
                        12 -> groupLimit - alreadySelected.size
                        11 -> groupLimit
                        else -> 0
                    }
            connectionAdapter = UserListAdapter(activity, contactList, selectedMembers, SelectionChangeListener(this, 1), finalLimit)
            binding.barVisualizerRecording.adapter = connectionAdapter
            // Skips any contact whose xmppUserId is in alreadySelected, so existing members are
            // not offered again.
            for (connection in ConnectionRepository.getAllChatContacts()) {
                if (!alreadySelected.contains(connection.xmppUserId)) {
                    contactList.add(connection)
                }
            }
            // The adapter was built over the still-empty list, so it must be told the contents
            // changed before it shows the added contacts.
            connectionAdapter.notifyDataSetChanged()
        }
        binding.btnSendAudio.setOnClickListener(ActionClickListener(this, 1))
    }

    companion object {
        /** Kept for the decompiled readers (GroupMemberClickListener); carries no state. */
        @JvmField
        val NO_SELECTION = 0

        /** Read by the decompiled click listeners to make sure the class is loaded; carries no state. */
        @JvmField
        var `$r8$clinit` = 0
    }
}
