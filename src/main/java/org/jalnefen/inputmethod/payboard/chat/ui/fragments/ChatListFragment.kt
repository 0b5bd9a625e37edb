/*
 * Shows the chat list: group, connection and invited-contact rows held in a view model shared with
 * the host activity. A background coroutine rebuilds that list from three local tables and
 * ConnectionRepository, sorts it, and hands it to the RecyclerView on the main thread. Alongside
 * the list it measures time spent on the screen: onResume starts a session and registers the
 * fragment with the dashboard activity, recordTimeSpent splits a session after more than 30
 * seconds of inactivity, and onPause writes the open session. While an action mode is active,
 * toggleSelection keeps the selection in step with the adapter and the mute menu items.
 * expandImage animates a thumbnail into a full-size preview panel.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import chat.ui.adapters.ChatListAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FormVariantBinding
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.channel_model.MuteDuration
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import io.persona3.android.pms.ads.DispatchingClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.ChatSelectionListener
import network.RetrofitProvider
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ItemListViewModel
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.MediaUtils
import app.chat.util.ConnectionRepository
import sorting.GroupSortComparator
import fonts.FontManager
import permissions.PermissionUtils

/**
 * A fragment representing a list of Items.
 */
class ChatListFragment : ScreenTrackingFragment(), ChatSelectionListener {
    @JvmField
    var pendingRefresh = false
    /**
     * Assigned only in onViewCreated. toggleSelection and getAdapter read it, so calling either
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChatListAdapter
    /**
     * Holds the zoom AnimatorSet started by expandImage. The next expandImage call cancels it
     * first, so two zooms never drive the preview panel at the same time.
     */
    @JvmField
    var currentAnimator: Animator? = null
    /**
     * toggleSelection does nothing while this is null, so selection only works during an action
     * mode. The mode is finished as soon as the selection becomes empty.
     */
    @JvmField
    var actionMode: ActionMode? = null
    var menu: Menu? = null
    /**
     * toggleSelection sets the visibility of this item and unmuteItem. When both are non-null,
     * exactly one of them is visible.
     */
    var muteItem: MenuItem? = null
    var unmuteItem: MenuItem? = null
    /**
     * Stays 0 until onViewCreated reads the platform's short animation time. expandImage uses it
     * as the duration of the zoom.
     */
    @JvmField
    var animationDuration: Int = 0
    @JvmField
    var binding: FormVariantBinding? = null
    /**
     * Set by setUserVisibleHint and at the end of onResume. onPause writes a session only while it
     * is true, then sets it back to false.
     */
    var userVisible = false
    /**
     * Koin's sharedViewModel takes the instance from the activity's scope, so the list outlives a
     * recreation of this fragment's view.
     */
    val viewModel: ItemListViewModel by sharedViewModel()

    /** The chat rows (users and groups) kept in the shared view model's list. */
    @Suppress("UNCHECKED_CAST")
    val chatItems: ArrayList<ChatMarker>
        get() = viewModel.items as ArrayList<ChatMarker>
    /**
     * Both times stay -1 until onResume sets them to the current time. recordTimeSpent and onPause
     * compute durations from them.
     */
    var lastActivityTime: Long = -1
    var sessionStartTime: Long = -1
    /**
     * The insertion order follows the order of selection. selectedPositions maps each selected
     * marker to the list index it had when it was selected. toggleSelection always adds to and
     * removes from both together.
     */
    @JvmField
    val selectedItems = LinkedHashSet<ChatMarker>()
    val selectedPositions = HashMap<ChatMarker, Int>()

    /**
     * The callback is built with a reference to this fragment, so it can reach the fields above.
     */
    @JvmField val actionModeCallback: ActionMode.Callback = ChatListActionModeCallback(this)

    /**
     * When more than 30,000 ms have passed since the last recorded activity, the session ending at
     * that activity is written and a new one starts now. Example: last activity at 100,000 and now
     * 140,000 gives a gap of 40,000, so a session is recorded and sessionStartTime becomes
     * 140,000. Now 120,000 gives a gap of 20,000, so only lastActivityTime moves.
     */
    override fun recordTimeSpent() {
        if (System.currentTimeMillis() - lastActivityTime > 30 * 1000) {
            // The idle threshold for other screens comes from user preferences and goes to
            // recordSession together with both timestamps.
            AppUtils2.sharedHelper.recordSession(lastActivityTime, sessionStartTime, SessionType.CHAT,
                    UserPrefs.getIdleScreenTimeThreshold(
                            PayBoardIndicApplication.getInstance()).timeSpentInOthersThresHold)
            sessionStartTime = System.currentTimeMillis()
        }
        lastActivityTime = System.currentTimeMillis()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment adds nothing to the options menu. The mute items it uses are only shown or
        // hidden in toggleSelection.
        setHasOptionsMenu(false)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false. The root must be a CoordinatorLayout, or
        // the cast when building the binding throws ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.fragment_chat_list, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.chat_list
        // Each lookup first stores its id in missingId. If the lookup returns null, the nesting
        // falls through to the throw at the end, which names exactly that view.
        val chatList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.chat_list)
        if (chatList != null) {
            missingId = R.id.container1
            val container1 = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.container1)
            if (container1 != null) {
                missingId = R.id.downloadKBLayout
                val downloadKBLayout = ViewBindings.findChildViewById<CardView>(rootView, R.id.downloadKBLayout)
                if (downloadKBLayout != null) {
                    missingId = R.id.expanded_image
                    val expandedImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.expanded_image)
                    if (expandedImage != null) {
                        missingId = R.id.fabButton
                        val fabButton = ViewBindings.findChildViewById<FloatingActionButton>(rootView,
                                R.id.fabButton)
                        if (fabButton != null) {
                            missingId = R.id.fabInviteButton
                            val fabInviteButton = ViewBindings.findChildViewById<FloatingActionButton>(rootView,
                                    R.id.fabInviteButton)
                            if (fabInviteButton != null) {
                                missingId = R.id.ivChat
                                val ivChat = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivChat)
                                if (ivChat != null) {
                                    missingId = R.id.kbButton
                                    val kbButton = ViewBindings.findChildViewById<TextViewLocalized>(rootView,
                                            R.id.kbButton)
                                    if (kbButton != null) {
                                        missingId = R.id.lnrChat
                                        val lnrChat = ViewBindings.findChildViewById<LinearLayout>(rootView,
                                                R.id.lnrChat)
                                        if (lnrChat != null) {
                                            missingId = R.id.lnrUserImageStrip
                                            val lnrUserImageStrip = ViewBindings.findChildViewById<LinearLayout>(
                                                    rootView, R.id.lnrUserImageStrip)
                                            if (lnrUserImageStrip != null) {
                                                missingId = R.id.messageText
                                                val messageText = ViewBindings.findChildViewById<TextViewLocalized>(
                                                        rootView, R.id.messageText)
                                                if (messageText != null) {
                                                    missingId = R.id.rlBackground
                                                    val rlBackground = ViewBindings.findChildViewById<RelativeLayout>(
                                                            rootView, R.id.rlBackground)
                                                    if (rlBackground != null) {
                                                        missingId = R.id.rl_progress_bar
                                                        val rlProgressBar = ViewBindings.findChildViewById<RelativeLayout>(
                                                                rootView, R.id.rl_progress_bar)
                                                        if (rlProgressBar != null) {
                                                            missingId = R.id.searchEditText
                                                            val searchEditText = ViewBindings.findChildViewById<EditTextLocalized>(
                                                                    rootView, R.id.searchEditText)
                                                            if (searchEditText != null) {
                                                                missingId = R.id.searchLayout
                                                                val searchLayout = ViewBindings.findChildViewById<LinearLayout>(
                                                                        rootView, R.id.searchLayout)
                                                                if (searchLayout != null) {
                                                                    missingId = R.id.tvUserName
                                                                    val tvUserName = ViewBindings.findChildViewById<TextView>(
                                                                            rootView, R.id.tvUserName)
                                                                    // The binding is built only when all sixteen child
                                                                    // views were found. The arguments must stay in the
                                                                    // order of the binding constructor's parameters.
                                                                    if (tvUserName != null) {
                                                                        binding = FormVariantBinding(
                                                                                rootView as CoordinatorLayout,
                                                                                chatList,
                                                                                container1,
                                                                                downloadKBLayout,
                                                                                expandedImage,
                                                                                fabButton,
                                                                                fabInviteButton,
                                                                                ivChat,
                                                                                kbButton,
                                                                                lnrChat,
                                                                                lnrUserImageStrip,
                                                                                messageText,
                                                                                rlBackground,
                                                                                rlProgressBar,
                                                                                searchEditText,
                                                                                searchLayout,
                                                                                tvUserName
                                                                        )
                                                                        return rootView
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName gives the full resource name of the
        // view that was missing.
        throw NullPointerException("Missing required view with ID: "
                + rootView.resources.getResourceName(missingId))
    }

    /**
     * When the screen was visible, the whole session from sessionStartTime to now is written
     * directly rather than through recordTimeSpent. The activity's interactionTimer is cleared so
     * it no longer points at this paused fragment, and both times restart at now.
     */
    override fun onPause() {
        super.onPause()
        if (userVisible) {
            val timeSpent = System.currentTimeMillis() - sessionStartTime
            Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, sessionStartTime,
                    System.currentTimeMillis(), timeSpent, SessionType.CHAT)
            val act = activity
            if (act is DashBoardActivity) {
                act.interactionTimer = null
            }

            sessionStartTime = System.currentTimeMillis()
            lastActivityTime = System.currentTimeMillis()
        }
        // Reset on every pause, so a second onPause without an onResume in between writes nothing.
        userVisible = false
    }


    /**
     * requestCode and grantResults are not read. Every result, including the request with code 113
     * from onViewCreated, gets the same fresh storage-permission check.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PermissionUtils.hasStoragePermissions(activity)) {

            MediaUtils.launchIo {
                // Runs on MediaUtils' IO launcher and passes false, where onViewCreated passes
                // true.
                AppUtils.fetchContactsAsync(requireContext(), false)
            }
        } else {
            PermissionUtils.requestStoragePermissions()
        }
    }

    /**
     * refreshList comes first so the list reloads on every return to the screen. After it, the
     * banner state is set, the activity link is registered and the session timing restarts.
     */
    override fun onResume() {
        super.onResume()
        refreshList()
        var isKbDownloadBannerRequired = false
        val PayBoardInstance = PayBoardIndicApplication.getInstance()
        val userPrefs = UserPrefs.getInstance()
        // The value is read from local key-value storage. Comparing with true makes a null result
        // count as false.
        isKbDownloadBannerRequired = (AppDB.getInstance(PayBoardInstance.applicationContext).keyValueLocalStorageDao().getBooleanValueFor(
                "showKbDownloadBanner") == true)
        // The banner is visible only when the flag is true and the named package is not installed.
        // In the other cases it is hidden.
        if (isKbDownloadBannerRequired) {
            if (AppUtils.isPackageInstalled(context, "com.kb91")) {
                binding?.statusImage?.visibility = View.GONE
            } else {
                binding?.statusImage?.visibility = View.VISIBLE
            }
        } else {
            binding?.statusImage?.visibility = View.GONE
        }
        if (activity is DashBoardActivity) {
            val main: DashBoardActivity = activity as DashBoardActivity
            // Cleared again in onPause, so the activity holds this fragment only between resume
            // and pause.
            main.interactionTimer = this
        }
        lastActivityTime = System.currentTimeMillis()
        sessionStartTime = System.currentTimeMillis()
        // For a fragment that is not paged, userVisibleHint defaults to true, so onPause will
        // record the session.
        userVisible = userVisibleHint
    }

    /**
     * Runs before onResume, so the layout manager and adapter are in place before the first
     * refreshList posts its update.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            (binding?.includedBinding as? RecyclerView)?.layoutManager =
                    LinearLayoutManager(activity,
                            LinearLayoutManager.VERTICAL,
                            false)
            // The adapter receives the chatItems list object from the view model itself, plus a
            // listener that wraps this fragment.
            adapter = ChatListAdapter(context,
                    chatItems, ChatListFragmentListener(this@ChatListFragment), false)
            (binding?.includedBinding as? RecyclerView)?.adapter = getAdapter()


            // Replaces the application-wide contact map each time the view is created, before the
            // group list is requested from the server.
            PayBoardIndicApplication.contactHashMap = AppUtils.loadPhoneContactsMap(
                    requireContext())
            loadChatGroups()
        }

        activity?.let { activity ->
            val prefs = UserPrefs.getInstance()
            // Contacts are fetched only when contact sync is enabled in the preferences. Without
            // storage permission it asks for it with request code 113, which arrives in
            // onRequestPermissionsResult.
            if (UserPrefs.isContactsSyncEnabled(activity)) {
                if (PermissionUtils.hasStoragePermissions(activity)) {
                    MediaUtils.launchIo {
                        AppUtils.fetchContactsAsync(activity, true)
                    }
                } else {
                    PermissionUtils.requestStoragePermission(activity,
                            this@ChatListFragment,
                            113,
                            null)
                }
            }

        }
        // The three views get separate ChatListClickListener instances, told apart only by the
        // integers 0, 1 and 2. expandImage uses 3 for the preview container.
        binding?.run {
            captionView?.setOnClickListener(ChatListClickListener(this@ChatListFragment, 0))
            innerView?.setOnClickListener(ChatListClickListener(this@ChatListFragment, 1))
            titleView?.setOnClickListener(ChatListClickListener(this@ChatListFragment, 2))
        }
        // Read here rather than at declaration because resources need an attached context.
        animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
    }

    /**
     * When the current list is empty, bottomContainer is shown until the background load finishes
     * and hides it. Each call starts a separate coroutine, so overlapping calls each post their
     * own result.
     */
    fun refreshList() {
        if (chatItems.size == 0) {
            (binding?.bottomContainer as? RelativeLayout)?.visibility = View.VISIBLE
        }
        context?.let {
            MediaUtils.launchIo {
                // A separate list is built off the main thread. chatItems is not touched inside
                // this background block; the result reaches the UI only through the posted
                // runnable.
                var tempList: ArrayList<ChatMarker> = ArrayList()
                // These identifiers are passed to allChatContactWithOut so the matching
                // connections are left out of the rows.
                val notSupport =
                        arrayListOf("4808fa487cdf5045cc7f867af38ed9c5",
                                "c599b77d52f6be797232bf17f36fc22a")
                tempList.clear()
                // Rows are appended in source order: groups, connections, already-invited phone
                // contacts, then repository contacts. Nothing here removes an entry that appears
                // in more than one source.
                tempList.addAll(AppDB.getInstance(PayBoardIndicApplication.getInstance())
                    .chatGroupDao().allGroup)
                tempList.addAll(AppDB.getInstance(PayBoardIndicApplication.getInstance())
                    .connectionsDataDao().allChatContactWithOut(notSupport))
                tempList.addAll(AppDB.getInstance(PayBoardIndicApplication.getInstance())
                        .phoneContactsDao()
                    .getNoM91PhoneContactsAlreadyInvited())

                tempList.addAll(ConnectionRepository.getAllChatContacts())

                // Sorting is skipped for zero or one row. Otherwise rows are compared by the
                // localized key, and ties fall through to surname and then first name.
                if (tempList.size > 1) {
                    tempList.sortWith(GroupSortComparator.Builder()
                            .addString(GroupSortComparator.SortParameter.LOCALIZED,
                                    true,
                                    true)
                            .addString(GroupSortComparator.SortParameter.SURNAME, true, true)
                            .addString(GroupSortComparator.SortParameter.FIRSTNAME,
                                    true,
                                    true)
                            .create())
                }
                // The coroutine can finish after the fragment is detached. In that case activity
                // is null and the result is dropped.
                withContext(Dispatchers.Main) {
                    if (activity == null) return@withContext
                    binding?.run {
                        // The update is posted to the RecyclerView, so it runs on the view's next
                        // message-loop pass rather than inside this coroutine.
                        if ((includedBinding as? RecyclerView) != null) {
                            (bottomContainer as? RelativeLayout)?.visibility = View.GONE
                            (includedBinding as? RecyclerView)?.post(ChatListUpdateRunnable(this@ChatListFragment,
                                    tempList))
                        }
                    }
                }
            }
        }
    }

    /**
     * This hint is the only other writer of userVisible, which decides whether onPause writes a
     * session.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }


    // Java reads the property's own getAdapter(); this Kotlin accessor gets another JVM name.
    @JvmName("requireAdapter")
    fun getAdapter(): ChatListAdapter {
        return adapter
    }

    /**
     * A new Retrofit service is created on each call. The request is enqueued asynchronously, and
     * GroupListCallback handles the response with a reference to this fragment.
     */
    fun loadChatGroups() {
        val apiService: PayBoardApi =
                RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java)
        apiService.fetchGroupList().enqueue(GroupListCallback(this))
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun toggleSelection(
                fragment: ChatListFragment,
                aPosition: Int
        ) {
            if (fragment.actionMode == null) {
                return
            }
            // Positions at or past the end of the list are ignored.
            if (aPosition < fragment.chatItems.size) {
                val items = fragment.selectedItems
                val positions = fragment.selectedPositions
                // Membership depends on ChatMarker's equals and hashCode. Two equal markers at
                // different positions count as one selection.
                if (items.contains(fragment.chatItems[aPosition])) {
                    items.remove(fragment.chatItems[aPosition])
                    positions.remove(fragment.chatItems[aPosition])
                } else {
                    items.add(fragment.chatItems[aPosition])
                    positions[fragment.chatItems[aPosition]] = aPosition
                }
                if (items.size > 0) {
                    // The title is simply the number of selected rows.
                    fragment.actionMode!!.title = items.size.toString() + ""
                } else {
                    fragment.actionMode!!.title = ""
                    fragment.actionMode!!.finish()
                }


                // Mute is offered when any selected connection or group has a null or NONE mute
                // duration. Other marker types do not affect it. Example: one muted group and one
                // unmuted contact shows Mute and hides Unmute. If every selected row is muted, or
                // the set is empty, Unmute is shown.
                var showMute = false
                items.forEach { marker ->
                    when (marker) {
                        is ConnectionData -> {
                            if (marker.muteDuration == null
                                    || marker.muteDuration == MuteDuration.NONE) {
                                showMute = true
                            }
                        }
                        is UserGroupData -> {
                            if (marker.muteDuration == null
                                    || marker.muteDuration == MuteDuration.NONE) {
                                showMute = true
                            }
                        }
                    }
                }

                fragment.muteItem?.run { isVisible = showMute }
                fragment.unmuteItem?.run { isVisible = !showMute }

                // The adapter's selection is replaced with a copy of this set and the whole list
                // is redrawn.
                fragment.adapter.selectedItems.clear()
                fragment.adapter.selectedItems.addAll(items)
                fragment.adapter.notifyDataSetChanged()
            }
        }

        /**
         * A connection takes priority when both data arguments are non-null. aImage provides the
         * start rectangle of the zoom, and the preview container provides the end rectangle.
         */
        @JvmStatic
        fun expandImage(
                aImage: ImageView,
                aConnectionData: ConnectionData?,
                aGroupData: UserGroupData?,
                listener: ChatListFragment
        ) {
            (listener.binding?.helperView as? RelativeLayout)?.setOnClickListener(
                    ChatListClickListener(listener, 3))
            // The preview image gets a DispatchingClickListener with code 4 that carries both data
            // arguments.
            listener.binding?.trailingImage?.setOnClickListener(
                    DispatchingClickListener(listener, aConnectionData, 4, aGroupData))
            // Cancelling first stops an earlier zoom from fighting the new one over the same
            // panel.
            listener.currentAnimator?.cancel()
            (listener.binding?.inputLayout as? TextView)?.typeface =
                    FontManager.getInstance().getTypeface(listener.context)
            // Without a context, the name and image are not filled, but the zoom animation below
            // still runs.
            listener.context?.let { context ->
                if (aConnectionData != null) {
                    // A null name leaves the text as it was. The one-on-one placeholder is passed
                    // for connections, and the group placeholder for groups.
                    aConnectionData.name?.let { name ->
                        (listener.binding?.inputLayout as? TextView)?.text =
                                name
                    }
                    (listener.binding?.leadingImage as? ImageView)?.let { imageView ->
                        com.fasterxml.jackson.databind.node.b_2.r(
                                R.drawable.ic_chat_placeholder_one_on_one,
                                Glide.with(context).load(aConnectionData.image), imageView)
                    }
                } else if (aGroupData != null) {
                    // A null subject leaves the text as it was, in the same way as a missing
                    // connection name.
                    aGroupData.subject?.let { name ->
                        (listener.binding?.inputLayout as? TextView)?.text =
                                name
                    }
                    (listener.binding?.leadingImage as? ImageView)?.let { imageView ->
                        com.fasterxml.jackson.databind.node.b_2.r(R.drawable.ic_chat_placeholder,
                                Glide.with(context).load(aGroupData.imageUrl), imageView)

                    }
                }
            }

            // Integer rectangles are needed because getGlobalVisibleRect fills Rect and Point.
            val startBounds = Rect()
            val finalBounds = Rect()
            val globalOffset = Point()
            // startBounds gets the thumbnail's visible area in screen coordinates. finalBounds and
            // globalOffset get the same for the preview container.
            aImage.getGlobalVisibleRect(startBounds)
            (listener.binding?.helperView as? RelativeLayout)?.getGlobalVisibleRect(finalBounds,
                    globalOffset)
            // Subtracting the container's offset from both rectangles puts them in the same
            // coordinate space as the container.
            startBounds.offset(-globalOffset.x, -globalOffset.y)
            finalBounds.offset(-globalOffset.x, -globalOffset.y)

            var startScale = 0F
            val startBoundsF = RectF(startBounds)
            val finalBoundsF = RectF(finalBounds)
            // The start rectangle is widened or heightened to match the final aspect ratio, so a
            // uniform scale can morph one into the other. Example: start 100x100 and final
            // 1000x2000 gives ratios 0.5 and 1, so the else branch runs: scale = 100/1000 = 0.1,
            // startHeight = 200, deltaHeight = 50, and the start becomes 100x200.
            if (finalBoundsF.width() / finalBoundsF.height()
                    > startBoundsF.width() / startBoundsF.height()) {
                // Final is wider than start, so heights are matched and the start is padded
                // equally on left and right. toInt drops any fraction of the padding.
                startScale = startBoundsF.height() / finalBoundsF.height()
                val startWidth: Float = startScale * finalBoundsF.width()
                val deltaWidth: Float = (startWidth - startBoundsF.width()) / 2
                startBoundsF.left -= deltaWidth.toInt()
                startBoundsF.right += deltaWidth.toInt()
            } else {
                startScale = startBoundsF.width() / finalBoundsF.width()
                val startHeight: Float =
                        startScale * finalBoundsF.height()
                val deltaHeight: Float = (startHeight - startBoundsF.height()) / 2
                startBoundsF.top -= deltaHeight.toInt()
                startBoundsF.bottom += deltaHeight.toInt()
            }

            // The panel and its containers must be visible before the animation starts, or it
            // would run unseen.
            listener.binding?.contentPanel?.visibility = View.VISIBLE
            (listener.binding?.helperView as? RelativeLayout)?.visibility = View.VISIBLE
            (listener.binding?.firstContainer as? LinearLayout)?.visibility = View.VISIBLE
            (listener.binding?.secondContainer as? LinearLayout)?.visibility = View.VISIBLE
            // A top-left pivot keeps the scaled panel anchored at the X and Y being animated, so
            // its corner follows the rectangle's left and top.
            listener.binding?.contentPanel?.pivotX = 0f
            listener.binding?.contentPanel?.pivotY = 0f
            // X, Y and both scales run together from the thumbnail's rectangle and scale to the
            // final rectangle at scale 1, with a decelerating curve.
            AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(listener.binding?.contentPanel,
                        View.X,
                        startBoundsF.left,
                        finalBoundsF.left))
                        .with(ObjectAnimator.ofFloat(listener.binding?.contentPanel,
                                View.Y,
                                startBoundsF.top,
                                finalBoundsF.top))
                        .with(ObjectAnimator.ofFloat(listener.binding?.contentPanel,
                                View.SCALE_X,
                                startScale,
                                1f))
                        .with(ObjectAnimator.ofFloat(listener.binding?.contentPanel,
                                View.SCALE_Y,
                                startScale,
                                1f))
                duration = listener.animationDuration.toLong()
                interpolator = DecelerateInterpolator()
                // FragmentAnimatorListener with code 1 receives this set's lifecycle events.
                addListener(FragmentAnimatorListener(listener, 1))
                start()
                // Stored after start so that the next expandImage call can cancel it.
                listener.currentAnimator = this
            }
            // A tap on the panel gets the computed start bounds, start scale and thumbnail, which
            // are the values of the zoom's starting state.
            listener.binding?.contentPanel?.setOnClickListener(
                    ImageZoomClickListener(listener, aConnectionData, aGroupData, startBoundsF, startScale, aImage))
        }
    }
}
