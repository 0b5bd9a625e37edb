/*
 * Lets the user pick chat contacts or groups to forward a message to, or to send content that
 * another app shared in. onCreate checks whether it was opened by a share of image, video or plain
 * text, titles the screen to match, sets up a search toolbar and fills the list from
 * ChatGlobals.items through ChatListAdapter. A selection flag held on the ChatListAdapter class
 * controls whether the line of selected names and the send button are visible. forwardToConnection
 * and forwardToGroup open GenericActivityForFragment in a new task. Before that, copyShareExtras
 * moves the shared content onto the new intent and blanks the source intent's action.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.utils.UserPrefs

import app.chat.util.ConnectionRepository

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.elrevik.common.models.chat.model.ChatMarker

import chat.ui.adapters.ChatListAdapter

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.ChatGlobals
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3

import fonts.FontManager

class MessageForwardActivity : AppCompatActivity() {
    /**
     * Set in onCreate. The selection observer reads its markers to build the line of selected
     * names.
     */
    @JvmField
    var forwardAdapter: ChatListAdapter? = null
    /**
     * Holds the search toolbar's inflated menu (menu_search), not the main toolbar menu created in
     * onCreateOptionsMenu.
     */
    private var optionsMenu: Menu? = null
    /**
     * The search action on the search toolbar. onOptionsItemSelected expands it when the main
     * toolbar's search item is tapped.
     */
    private var searchMenuItem: MenuItem? = null
    /** Opened by a share (ACTION_SEND) instead of a forward. */
    @JvmField
    var isSendIntent = false

    // activity_message_forward
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextViewLocalized
    private lateinit var searchToolbar: Toolbar
    private lateinit var chatList: RecyclerView
    private lateinit var selectNameText: TextView
    private lateinit var fabSendButton: FloatingActionButton
    /**
     * Stays null if the SearchView's text field lookup returns nothing. All styling below uses
     * safe calls for that reason.
     */
    private var searchEditText: EditText? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_forward)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbarTitle)
        searchToolbar = findViewById(R.id.searchToolbar)
        chatList = findViewById(R.id.rvForwardChats)
        selectNameText = findViewById(R.id.selectNameText)
        fabSendButton = findViewById(R.id.fabSendButton)

        setSupportActionBar(toolbar)

        // Only ACTION_SEND with a non-null type starting with image/, video/ or text/plain counts
        // as a share. For example, a shared application/pdf leaves isSendIntent false, and the
        // screen acts as a forward.
        intent?.let {
            val action = it.action
            val type = it.type
            if (Intent.ACTION_SEND == action && type != null) {
                if (type.startsWith("image/") || type.startsWith("video/") ||
                        type.startsWith("text/plain")) isSendIntent = true
            }
        }

        val title: TextViewLocalized? = toolbarTitle
        if (isSendIntent) title?.text = resources.getString(R.string.send_to)
        else title?.text = resources.getString(R.string.forward_to)

        title?.typeface = FontManager.getInstance().typeface(this)

        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.setHomeAsUpIndicator(resources.getDrawable(R.drawable.back_arrow_white))

        searchToolbar.let {
            it.inflateMenu(R.menu.menu_search)
            optionsMenu = it.menu
            // Uses the same listener class as the send button, but with a different integer
            // argument.
            it.setNavigationOnClickListener(ForwardSendClickListener(this, 1))
            searchMenuItem = optionsMenu?.findItem(R.id.action_filter_search)
            MenuItemCompat.setOnActionExpandListener(searchMenuItem,
                MessageSearchCollapseListener(this))
            // The cast requires the action_filter_search item in menu_search to carry an androidx
            // SearchView. A missing action view throws here.
            val searchView = (optionsMenu?.findItem(R.id.action_filter_search)?.actionView
                    as SearchView).apply {
                isSubmitButtonEnabled = false
                // search_plate, search_close_btn and search_src_text are the SearchView's internal
                // child ids. Clearing the plate background makes the field blend into the toolbar.
                findViewById<View>(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT)
                val close = findViewById<View>(R.id.search_close_btn) as ImageView
                close.setImageResource(R.drawable.ic_close)
                searchEditText = findViewById<View>(R.id.search_src_text) as EditText?
                searchEditText?.hint = "Search..."
                searchEditText?.setHintTextColor(Color.parseColor("#999999"))
                searchEditText?.textSize = 14f
                searchEditText?.setTextColor(resources.getColor(R.color.black))
                setOnQueryTextListener(ForwardSearchQueryListener(this, this@MessageForwardActivity))
            }
        }

        chatList.apply {
            layoutManager = LinearLayoutManager(this@MessageForwardActivity, LinearLayoutManager.VERTICAL, false)
            @Suppress("UNCHECKED_CAST")
            forwardAdapter = ChatListAdapter(this@MessageForwardActivity, ChatGlobals.items as ArrayList<ChatMarker>, ForwardSelectionListener(this@MessageForwardActivity),
                !isSendIntent)
            adapter = forwardAdapter
        }
        // Redraws the whole list on every status emission, for as long as this activity's
        // lifecycle is active.
        ChatGlobals.statusLiveData.observe(this, FunctionObserver {
            forwardAdapter?.notifyDataSetChanged()
        })
        ConnectionRepository.syncChatContacts(this)

        // Runs each time the shared selection flag changes. A null value is handled like false.
        ChatListAdapter.selectionMode.observe(this, FunctionObserver { isSelected ->
            if (isSelected == true) {
                selectNameText.visibility = View.VISIBLE
                ViewUtils.show(fabSendButton)
                // Show the names of all selected contacts and groups, comma separated
                forwardAdapter?.apply {
                    // The first named item becomes the start of the text, and each later one is
                    // added after ", ". For example, markers [connection Sales, group Team] give
                    // "Sales, Team". Items that are neither ConnectionData nor UserGroupData are
                    // skipped.
                    var name = ""
                    for (item in markers) {
                        if (name.isBlank()) {
                            if (item is ConnectionData)
                                name = item.name
                            else if (item is UserGroupData)
                                name = item.subject
                            // Skipping here keeps a leading comma off the text. If the first
                            // item's name is blank, name stays blank, and the next item is treated
                            // as the first.
                            continue
                        }
                        if (item is ConnectionData)
                            name = "$name, ${item.name}"
                        else if (item is UserGroupData)
                            name = "$name, ${item.subject}"
                    }
                    selectNameText.text = name
                }
                // The click listener is set again on every true emission. The latest listener
                // replaces the previous one.
                fabSendButton.setOnClickListener(ForwardSendClickListener(this, 0))
            } else {
                selectNameText.visibility = View.GONE
                ViewUtils.hide(fabSendButton)
            }
        })
        // The selection flag lives on the adapter class and is shared, so it is reset on each
        // launch. The observer above receives it once the screen starts, and hides the send button.
        ChatListAdapter.selectionMode.value = false
    }

    /**
     * Inflates the main toolbar's menu, which holds the action_search item handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home_fwd, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_search -> {
                // The hidden search toolbar is revealed first, then its action view is expanded,
                // so the query field opens straight away.
                setSearchVisible(true)
                searchMenuItem?.expandActionView()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    // Copies the content shared into this activity onto the given intent
    fun copyShareExtras(intent: Intent) {
        // Inside apply, setAction, putExtra and the other setters act on the passed intent.
        // getIntent() resolves to this activity's own launch intent, because Intent has no such
        // method.
        intent.apply {
            val intentToCopy = getIntent()
            intentToCopy?.let {
                val action = it.action
                val type = it.type
                if (Intent.ACTION_SEND == action && type != null) {
                    // With no auth token, the user is logged out and the app restarted, and
                    // nothing is copied. The source action is not blanked in this branch.
                    if (UserPrefs.getAuthToken(this@MessageForwardActivity) == null)
                        AppUtils.logoutAndRestart(this@MessageForwardActivity)
                    else if (type.startsWith("image/")) {
                        try {
                            // A missing stream extra makes the cast to Uri throw. The exception is
                            // swallowed, so the target may get no stream, yet the source action is
                            // still blanked below.
                            val imageUri = it.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri
                            setAction(intentToCopy.getAction())
                            setType(intentToCopy.type)
                            putExtra(Intent.EXTRA_STREAM, imageUri)
                        } catch (ignored: Exception) {
                        }
                        // Blanking the source action makes the ACTION_SEND check fail on later
                        // calls. A share is therefore copied onto at most one outgoing intent.
                        intentToCopy.action = ""
                    } else if (type.startsWith("video/")) {
                        try {
                            val videoUri = it.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri
                            setAction(intentToCopy.getAction())
                            setType(intentToCopy.type)
                            putExtra(Intent.EXTRA_STREAM, videoUri)
                        } catch (ignored: Exception) {
                        }
                        intentToCopy.action = ""
                    } else if (type.startsWith("text/plain")) {
                        try {
                            setAction(intentToCopy.getAction())
                            setType(intentToCopy.type)
                            // Only the first clip item's text is copied, under the key SHARE_TEXT.
                            // With no clip data, action and type are still set but no text is
                            // added.
                            if (intentToCopy.clipData != null) {
                                if (intentToCopy.clipData!!.itemCount > 0) {
                                    val item = intentToCopy.clipData?.getItemAt(0)
                                    putExtra("SHARE_TEXT", item?.text)
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                        intentToCopy.action = ""
                    }
                }
            }
        }

    }

    fun forwardToConnection(connectionData: ConnectionData) {
        // The contact is looked up by its XMPP id and inserted into the local database if absent,
        // so the chat screen opened next can find it there.
        val user = AppDB.getInstance(this).connectionsDataDao().getUsersByXmppId(connectionData.xmppUserId)
        if (user == null) {
            AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().insertAllConnection(connectionData)
        }
        val intent = Intent(this, GenericActivityForFragment::class.java)
        // NEW_TASK with CLEAR_TASK starts the chat as the root of a fresh task, which removes this
        // activity and anything beneath it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // This must run before the chat extras are added, since it may also set the intent's
        // action and type.
        copyShareExtras(intent)
        intent.putExtra("FRAGMENT_TO_OPEN", "contactChat")
        intent.putExtra("chatPairData", connectionData)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("is_notif", true)
        startActivity(intent)
    }

    fun forwardToGroup(group: UserGroupData) {
        // Works like forwardToConnection but makes no database check, and passes only the group id
        // to the group chat screen.
        val intent = Intent(this, GenericActivityForFragment::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        copyShareExtras(intent)
        intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat")
        intent.putExtra("groupId", group.id)
        intent.putExtra("is_notif", true)
        startActivity(intent)
    }

    fun setSearchVisible(show: Boolean) {
        // Passing true shows the search toolbar; the work is done by AppUtils3's revealToolbar.
        val hiddenToolbar = searchToolbar
        AppUtils3.instance.revealToolbar(this, hiddenToolbar, show)
    }
}
