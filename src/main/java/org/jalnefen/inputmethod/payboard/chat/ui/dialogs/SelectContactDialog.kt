/*
 * Shows a full-screen dialog that loads the user's connections from the server page by page, lets
 * the user pick some of them, and then either opens a group-invite dialog for a new group or posts
 * the picks as new members of an existing group. The arguments built by newInstance set the mode
 * and the IDs to hide from the list. onViewCreated reads those arguments, wires the search box,
 * back button, both lists and the submit button, and starts the first fetch. getContactList
 * appends each page to contactList, while the picks live in selectedList. addNewMembers sends the
 * picks and, when the body reports status 200, closes the dialog and passes the returned members
 * to the listener given through setListener.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import retrofit2.Call

import retrofit2.Callback

import okhttp3.ResponseBody

import retrofit2.Response

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.elrevik.common.models.chat.model.AddGroupMember
import com.elrevik.common.models.chat.model.AddUserGroupMemeberRequestDTO
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.ConnectionsResponse
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import chat.ui.adapters.UserListAdapter as ConnectionSelecterAdapter
import chat.ui.adapters.ConnectionAdapter as SelectedConnectionAdapter
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter.GroupMemberAction
import com.elrevik.common.models.chat.model.GroupType
import common.support.core.api.ChatApiService
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import resources.ResourceUtils

class SelectContactDialog : DialogFragment() {
    /**
     * Assigned only inside the activity?.let block in onViewCreated, yet the search listener and
     * getContactList both call it, so they rely on that block having run.
     */
    internal lateinit var connectionAdapter: ConnectionSelecterAdapter
    internal lateinit var slectedAdapter: SelectedConnectionAdapter
    /**
     * xmppUserIds that are dropped from every fetched page; in add mode their count is also
     * subtracted from the selection limit.
     */
    private var alreadySelected: ArrayList<String> = ArrayList()
    /**
     * Grows by one page per successful fetch and is never cleared here; this same list object is
     * given to the connection adapter, which is why appending is followed by notifyDataSetChanged.
     */
    private var contactList = ArrayList<ConnectionData>()
    /**
     * The same list object is passed to both adapter constructors and read by the submit button,
     * so it holds the user's current picks.
     */
    internal var selectedList = ArrayList<ConnectionData>()
    /**
     * Paging state: starts true and turns false after an empty page, an error body, a failure or a
     * parse exception; once false, getContactList does nothing for the life of this fragment.
     */
    private var isMore = true
    /**
     * Advances only after a page that returned at least one item, so a failed page is never
     * skipped over.
     */
    private var pageIndex: Int = 0
    /**
     * Stays 0 when the argument is missing; only addNewMembers reads it, as the request id.
     */
    private var groupId: Long = 0
    /**
     * Compared against createGroupType and addMemberType; the default 0 matches neither.
     */
    private var dialogType: Int = 0
    private var createListener: GroupMemberAction? = null
    /**
     * Each of these getters runs findViewById again on every access, and requireView throws if the
     * view isn't created yet or is already destroyed, so they are only usable from onViewCreated
     * until the view goes away.
     */
    private val newGrouptext: TextView get() = requireView().findViewById(R.id.newGrouptext)
    internal val descriptiontext: TextView get() = requireView().findViewById(R.id.descriptiontext)
    internal val searchView: SearchView get() = requireView().findViewById(R.id.searchView)
    internal val img_back: ImageView get() = requireView().findViewById(R.id.img_back)
    internal val toolBar: RelativeLayout get() = requireView().findViewById(R.id.toolBar)
    private val contactRV: RecyclerView get() = requireView().findViewById(R.id.contactRV)
    private val contactSelectedRV: RecyclerView get() = requireView().findViewById(R.id.contactSelectedRV)
    private val createButton: FloatingActionButton get() = requireView().findViewById(R.id.createButton)
    /**
     * These two use view? instead of requireView, so the network callbacks get null and skip the
     * update when a response arrives after the view is gone.
     */
    private val rl_progress_bar: RelativeLayout? get() = view?.findViewById(R.id.rl_progress_bar)
    private val messageText: TextView? get() = view?.findViewById(R.id.messageText)

    /**
     * setStyle has to run here, before DialogFragment builds its dialog, for the frameless
     * full-screen style to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen dialog without a frame
        setStyle(STYLE_NO_FRAME, com.money91.R.style.FullScreenDialogSlideAnim)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_select_contact_group, container, false)
        return view
    }

    // Dialog will be start
    override fun onStart() {
        super.onStart()
        // The window is read in onStart because the dialog exists by then; with no dialog,
        // activity or window the status bar keeps its colour, and any exception is only printed.
        val dialog = dialog
        if (dialog != null) {
            try {
                val context = activity
                if (context != null) {
                    val color = ContextCompat.getColor(context, com.money91.R.color.chat_theme_color)
                    // Set Status Bar Color for Lollipop and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (dialog.window != null) dialog.window!!.statusBarColor = color
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            try {
                if (bundle.containsKey("alreadySelected"))
                    // If the stored value isn't an ArrayList, the cast throws, the catch below
                    // prints it, and groupId and selectionType are then left unread.
                    alreadySelected = bundle.getSerializable("alreadySelected") as ArrayList<String>
                if (bundle.containsKey("groupId"))
                    groupId = bundle.getLong("groupId", 0)
                // A missing key gives 0, which leaves maxSize at 0 and sends the submit button
                // down the add-members path.
                dialogType = bundle.getInt("selectionType", 0)
                if (dialogType == addMemberType) {
                    newGrouptext.text =
                            activity?.let { ResourceUtils.getString(it, com.money91.R.string.Add_more_member) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Shows the number of picks, which is 0 on first display; this text is set only when
            // arguments exist.
            context?.let {
                descriptiontext.text = String.format(
                        ResourceUtils.getString(it, com.money91.R.string.selected),
                        selectedList.size
                )
            }
        }


        // SearchView Setup  for query
        // --------------------------------------------------------------------
        activity?.let {
            searchView.queryHint = ResourceUtils.getString(it, com.money91.R.string.search)
            searchView.setOnQueryTextFocusChangeListener(SearchFocusChangeListener(it, this))
        }
        // Both typing and submitting run the adapter's filter on the same text; returning true
        // marks the event as handled.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String?): Boolean {
                connectionAdapter.filter.filter(newText.toString())
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                connectionAdapter.filter.filter(query.toString())
                return true
            }
        })
        // click listener for the back button
        // --------------------------------------------------------------
        img_back.setOnClickListener { dismiss() }

        // RecyclerView Setup for list and Adapter
        activity?.let { mContext ->

            contactRV.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            contactSelectedRV.layoutManager = LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            slectedAdapter =
                    SelectedConnectionAdapter(mContext, selectedList, true, SelectedConnectionListener(this))
            contactSelectedRV.adapter = slectedAdapter

            // Selection limit handed to the connection adapter, e.g. add mode with 40 IDs in
            // alreadySelected gives 150 − 40 = 110; create mode gives 150; any other type gives 0.
            val maxSize = when (dialogType) {
                createGroupType -> 150
                // members already in the group count against the limit
                addMemberType -> {
                    150 - alreadySelected.size
                }
                else -> 0
            }


            // contactList and selectedList are passed as objects, so later appends to contactList
            // are shown after notifyDataSetChanged.
            connectionAdapter = ConnectionSelecterAdapter(mContext, contactList, selectedList, ConnectionSelectionListener(this), maxSize)
            contactRV.adapter = connectionAdapter
            // To get Contact List
            getContactList()
        }

        // click listener for the submit button
        // --------------------------------------------------------------
        createButton.setOnClickListener {
            // check list isn't empty and create a new group member on the server
            if (selectedList.isNotEmpty()) {
                // create a list of the selected members' IDs
                val groupMembers = selectedList.map { it.xmppUserId }.toCollection(ArrayList())
                // to create new create dialogue and create group
                if (dialogType == createGroupType) {
                    // create a dialog with the required information
                    val dialog = GroupChatInviteDialog.newInstance(selectedList, GroupType.CHAT)
                    // get the fragment manager for adding the fragment
                    val fragmentManager = requireActivity().supportFragmentManager
                    // remove the current fragment
                    fragmentManager.findFragmentByTag("SelectContactDialog")?.let {
                        // The lookup finds this dialog only if it was shown under the tag
                        // "SelectContactDialog"; otherwise it stays open under the invite dialog.
                        // commit() schedules the removal rather than running it at once.
                        fragmentManager.beginTransaction().remove(it).commit()
                    }
                    // show the dialog in its place
                    dialog.show(fragmentManager, "CreateGroupDialog")
                } else {
                    // Every type other than createGroupType ends here, including the default 0.
                    addNewMembers(selectedList)
                }
            } else {
                // Notify if no contact is selected
                activity?.let {
                    Toast.makeText(it, ResourceUtils.getString(it, com.money91.R.string.nothing_selected), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // To get Contact List from the server
    internal fun getContactList() {
        // Does nothing when there is no activity, no network or no further page; the offline case
        // gives the user no feedback here.
        if (activity != null && AppUtils.isNetworkAvailable(activity) && isMore) {
            // The spinner covers only the first load, so fetching later pages doesn't hide rows
            // already shown.
            if (rl_progress_bar != null && contactList.size == 0)
                rl_progress_bar?.visibility = View.VISIBLE
            ApiClient.getClient(activity).create(ChatApiService::class.java).getConnections(pageIndex)
                    .enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(
                                call: Call<ResponseBody?>, response: Response<ResponseBody?>
                        ) {
                            // Results that arrive after the fragment has lost its activity are
                            // dropped, so paging state is left unchanged.
                            if (activity != null) {
                                if (rl_progress_bar != null)
                                    rl_progress_bar?.visibility =
                                            View.GONE
                                try {
                                    val body = response.body()
                                    if (body != null) {
                                        val gson = Gson()
                                        val listModel = gson.fromJson(
                                                body.string(),
                                                ConnectionsResponse::class.java
                                        )
                                        // An empty page means the end of the list: isMore becomes
                                        // false and pageIndex stays put.
                                        if (listModel.data.isNotEmpty()) {
                                            for (data in listModel.data)
                                                // e.g. page 0 returns 20 connections, 3 of them
                                                // already in alreadySelected: 17 are appended and
                                                // pageIndex goes from 0 to 1.
                                                if (!alreadySelected.contains(data.xmppUserId))
                                                    contactList.add(data)
                                            connectionAdapter.notifyDataSetChanged()
                                            isMore = true
                                            pageIndex++
                                        } else isMore = false
                                    } else {
                                        // A null body stops paging whether or not there is an
                                        // error body; only the error-body case shows an error
                                        // through AppUtils.
                                        if (response.errorBody() != null) {
                                            isMore = false
                                            AppUtils.handleErrorResponse(
                                                    context,
                                                    response
                                            )
                                        } else isMore = false
                                    }
                                    // Runs after every outcome of a received response, so the
                                    // empty-list text matches contactList after each fetch.
                                    noUseMessage()
                                } catch (e: Exception) {
                                    // A malformed body ends paging, so the next call to
                                    // getContactList will not retry.
                                    e.printStackTrace()
                                    isMore = false
                                }
                            }
                        }

                        // A transport failure also ends paging, and the empty text appears if
                        // nothing was loaded before.
                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            if (activity != null) {
                                if (rl_progress_bar != null)
                                    rl_progress_bar?.visibility =
                                            View.GONE
                                isMore = false
                                noUseMessage()
                            }
                        }
                    })
        }
    }

    /**
     * Shows the empty-list text only while contactList has no items; with no view, both branches
     * do nothing.
     */
    private fun noUseMessage() {
        if (messageText != null && contactList.isEmpty()) {
            messageText?.visibility = View.VISIBLE
        } else if (messageText != null)
            messageText?.visibility = View.GONE
    }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * Must be called before a successful add for the returned members to be delivered; with no
     * listener set, the dialog still closes.
     */
    fun setListener(istener: GroupMemberAction) {
        this.createListener = istener
    }

    // For Adding New Members to the group
    private fun addNewMembers(selectedList: ArrayList<ConnectionData>) {
        // Sends only xmppUserIds, in the same order as the picks.
        val groupMembersXAuthIds = ArrayList<String>()
        for (data in selectedList) groupMembersXAuthIds.add(data.xmppUserId)
        val requestDTO = AddUserGroupMemeberRequestDTO()
        requestDTO.id = groupId
        requestDTO.groupMembersXAuthIds = groupMembersXAuthIds
        val call = ApiClient.getClient(activity).create(
                PayBoardApi::class.java
        ).addGroupMembers(requestDTO)

        // Uses view?, so a missing view just skips the spinner.
        rl_progress_bar?.visibility = View.VISIBLE
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val body = response.body()
                if (body != null) {
                    try {
                        val gson = Gson()
                        val addGroupMember =
                                gson.fromJson(body.string(), AddGroupMember::class.java)
                        // Success is judged by the httpStatus field in the parsed body, not by the
                        // HTTP response code.
                        if (addGroupMember.httpStatus == 200L) {

                            if (addGroupMember.message != null) Toast.makeText(
                                    context,
                                    addGroupMember.message,
                                    Toast.LENGTH_SHORT
                            ).show()

                            // The dialog is dismissed before the listener runs, so the listener
                            // must not rely on this dialog's views.
                            dismissDialog()

                            if (createListener != null) createListener!!.updateMembers(addGroupMember.groupMembers)
                        } else {
                            // When the body's status is not 200, the server's message is shown.
                            // It uses the application context because the fragment may already
                            // be detached.
                            if (addGroupMember.message != null) Toast.makeText(
                                    PayBoardIndicApplication.getInstance(),
                                    addGroupMember.message,
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                    }
                } else if (response.errorBody() != null) AppUtils.handleErrorResponse(
                        context,
                        response
                )
                // Hidden after every onResponse outcome, including a swallowed parse exception,
                // which shows no message at all.
                rl_progress_bar?.visibility = View.GONE
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // On a transport failure only the spinner is hidden: the dialog stays open with
                // the picks intact, so the user can press submit again.
                rl_progress_bar?.visibility = View.GONE
            }
        })
    }

    companion object {
        /**
         * Fixed values (12 and 11) compared with the "selectionType" argument.
         */
        val addMemberType: Int
            get() = 12

        val createGroupType: Int
            get() = 11

        /**
         * Writes all three keys read in onViewCreated; groupId is stored in create mode too, but
         * only addNewMembers uses it.
         */
        fun newInstance(alreadySelected: ArrayList<String>, type: Int, groupId: Long): SelectContactDialog {
            val fragment = SelectContactDialog()
            val bundle = Bundle()
            bundle.putSerializable("alreadySelected", alreadySelected)
            bundle.putInt("selectionType", type)
            bundle.putLong("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
