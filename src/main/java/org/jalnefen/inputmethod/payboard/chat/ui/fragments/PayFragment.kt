/*
 * Shows a list of pay cards loaded from the server, records the time spent on this screen as chat
 * sessions, and listens for two chat broadcasts while started. onViewCreated may start a contacts
 * sync and then calls fetchPayCards, which shows the progress bar and passes the response to a
 * PaySearchCallback wrapped in an ApiResponseCallback. onResume fetches the group list each time
 * the screen comes back. The companion helpers let callbacks find a card in payCards, or refill
 * people-group cards from the local database and redraw the list. recordTimeSpent, onPause and
 * onResume all read and reset lastResumeTime and sessionStartTime.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.models.app_home.AppHomeDataViewType
import com.elrevik.common.models.app_home.PayCard
import com.elrevik.common.models.chat.model.PayItemMarker
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer
import org.jalnefen.inputmethod.payboard.firebasechat.ChatGlobals
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.ui.binding.LayoutRetryBinding
import app.ui.binding.ProfileToolbarBinding
import listeners.ChatSelectionListener
import app.chat.util.ConnectionRepository
import services.ServiceFactory
import network.RetrofitProvider
import permissions.PermissionUtils
import sorting.GroupSortComparator

class PayFragment : ScreenTrackingFragment(), ChatSelectionListener {

    @JvmField
    var binding: ProfileToolbarBinding? = null
    @JvmField
    var adContainer: MyAdViewContainer? = null

    /**
     * Cards searched by findCardIndex and changed in place by refreshPayGroups; findCardIndex uses
     * an index here directly as a RecyclerView scroll position.
     */
    @JvmField
    val payCards = ArrayList<PayCard>()
    /**
     * Timestamps from System.currentTimeMillis; they stay at -1 until onResume sets them.
     */
    var lastResumeTime: Long = -1
    var sessionStartTime: Long = -1

    /**
     * Registered in onStart for the contact sync action and unregistered in onStop; the second
     * constructor argument is 0 here and 1 for groupUpdateReceiver.
     */
    val contactSyncReceiver = ChatActionReceiver(this, 0)
    val groupUpdateReceiver = ChatActionReceiver(this, 1)

    /**
     * A session is recorded only when the gap is over 30000 ms, and lastResumeTime always moves to
     * now. With a resume at 0 and a call at 45000, a session is recorded and sessionStartTime
     * becomes 45000; a second call at 50000 sees a gap of 5000 and only updates lastResumeTime.
     */
    override fun recordTimeSpent() {
        val currentTime = System.currentTimeMillis()
        // record a session once more than 30 seconds passed since the last check
        if (currentTime - lastResumeTime > 30000L) {
            AppUtils3.recordSession(
                lastResumeTime,
                sessionStartTime,
                SessionType.CHAT,
                UserPrefs.getIdleScreenTimeThreshold(activity).timeSpentInOthersThresHold
            )
            sessionStartTime = System.currentTimeMillis()
        }
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, and the binding is then built by hand from the three required
        // children.
        val view = layoutInflater.inflate(R.layout.fragment_pay, null, false)
        // Holds the ID of the last view looked up, so the exception names the first required view
        // that was not found.
        var missingId = R.id.payCardsList
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.payCardsList)
        if (recyclerView != null) {
            missingId = R.id.progress_bar
            val progressBar: CircleProgressBar? = ViewBindings.findChildViewById(view, R.id.progress_bar)
            if (progressBar != null) {
                missingId = R.id.retryLayout
                val retryView: View? = ViewBindings.findChildViewById(view, R.id.retryLayout)
                if (retryView != null) {
                    binding = ProfileToolbarBinding(
                        view as ConstraintLayout, recyclerView, progressBar, LayoutRetryBinding.bind(
                            retryView
                        ), 5
                    )
                    return binding!!.root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onPause() {
        super.onPause()
        // Measured from the latest resume, or from the latest new session started by
        // recordTimeSpent.
        val timeSpentOnThisScreen = System.currentTimeMillis() - sessionStartTime
        Utils.createSessionBeanAndInsert(
            PayBoardIndicApplication.getInstance(),
            null,
            sessionStartTime,
            System.currentTimeMillis(),
            timeSpentOnThisScreen,
            SessionType.CHAT
        )
        if (activity is DashBoardActivity) {
            (activity as DashBoardActivity).interactionTimer = null
        }

        // Both timestamps are reset so a later recordTimeSpent call does not count the paused
        // interval as screen time.
        sessionStartTime = System.currentTimeMillis()
        lastResumeTime = System.currentTimeMillis()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val ctx = context
        if (ctx != null) {
            // Runs only while the fragment is attached to a context; GroupListCallback handles the
            // result.
            RetrofitProvider.getInstance(ctx).create(PayBoardApi::class.java).fetchGroupList()
                .enqueue(GroupListCallback(this))
        }

        if (context != null && context is DashBoardActivity) {
            (context as DashBoardActivity).hideAppBar()
        }

        lastResumeTime = System.currentTimeMillis()
        sessionStartTime = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            // This registration is guarded by a null check on activity. The second one is wrapped
            // in try/catch, so a failure is printed instead of thrown.
            val intentFilter = IntentFilter("com.chat.action_contact_sync")
            activity!!.registerReceiver(contactSyncReceiver, intentFilter)
        }
        try {
            val intentFilter = IntentFilter("com.fbchat.listmessageupdate")
            requireActivity().registerReceiver(groupUpdateReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        if (activity != null) {
            // Unregistering here pairs with the registration in onStart, so each receiver is
            // registered only while the fragment is started.
            activity!!.unregisterReceiver(contactSyncReceiver)
        }
        try {
            requireActivity().unregisterReceiver(groupUpdateReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Ads held by adContainer are released whenever the fragment stops.
        adContainer?.destroyAds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activityObj = activity
        if (activityObj != null && activityObj is DashBoardActivity) {
            // contacts are synced only when enabled; without permission it is requested first
            if (UserPrefs.isContactsSyncEnabled(activityObj)) {
                if (PermissionUtils.hasContactsPermission(activityObj)) {
                    AppUtils.fetchContactsAsync(activityObj, true)
                } else {
                    // 113 is the request code that the permission result will carry back.
                    PermissionUtils.requestPermission(activity, this, 113, null)
                }
            }
        }

        fetchPayCards()
    }

    private fun fetchPayCards() {
        val callback = PaySearchCallback(this)
        val apiCall = ServiceFactory.create(PayBoardApi::class.java)
            .fetchCardByHomeAppType(0, "PAY_TAB")
        (binding?.containerView as CircleProgressBar?)?.visibility = View.VISIBLE
        apiCall.enqueue(ApiResponseCallback(callback, 1))
    }

    companion object {
        @JvmStatic
        fun findCardIndex(f: PayFragment, cardData: PayCard, scrollTo: Boolean): Int {
            for (i in f.payCards.indices.reversed()) {
                if (f.payCards[i].apiUrl != null && f.payCards[i].apiUrl == cardData.apiUrl &&
                    f.payCards[i].viewtype == cardData.viewtype) {

                    if (scrollTo && f.binding != null) {
                        val recyclerView = f.binding!!.profileLayout as RecyclerView?
                        recyclerView?.post(Runnable { recyclerView.smoothScrollToPosition(i) })
                    }
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun refreshPayGroups(f: PayFragment) {
            for (card in f.payCards) {
                if (card.viewtype === AppHomeDataViewType.PAY_PEOPLE_GROUP) {
                    card.payItem = buildPayCandidates()
                }
            }

            if (f.binding != null) {
                val recyclerView = f.binding!!.profileLayout as RecyclerView?
                if (recyclerView != null) {
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }

        @JvmStatic
        fun buildPayCandidates(): ArrayList<PayItemMarker> {
            val candidates = ArrayList<PayItemMarker>()

            // These IDs are passed to allChatContactWithOut so the matching connections are left
            // out of the result.
            val notSupport = ArrayList<String>()
            notSupport.add("4808fa487cdf5045cc7f867af38ed9c5")
            notSupport.add("c51ce410c124a10e0db5e4b97fc2af39")

            candidates.clear()

            val groups = AppDB.getInstance(PayBoardIndicApplication.getInstance())
                .chatGroupDao()
                .getAllGroup()
            candidates.addAll(groups)

            val connections = AppDB.getInstance(PayBoardIndicApplication.getInstance())
                .connectionsDataDao()
                .allChatContactWithOut(notSupport)
            candidates.addAll(connections)

            val inviteContacts = AppDB.getInstance(PayBoardIndicApplication.getInstance())
                .phoneContactsDao()
                .getNoM91PhoneContactsAlreadyInvited()
            candidates.addAll(inviteContacts)

            val chatItems = ChatGlobals.items
            candidates.addAll(ConnectionRepository.getAllChatContacts())

            // Lists of zero or one item are returned unsorted, since their order cannot change.
            if (candidates.size > 1) {
                candidates.sortWith(GroupSortComparator(13))
            }

            return candidates
        }
    }
}
