/*
 * Shows a dashboard card of the user's network data, taken from an AppHomeDTO. onViewCreated reads
 * the DTO from the fragment arguments; when one exists, setData fills the heading, a horizontal
 * level graph, the expected monthly income and the active and inactive counts, and sets the click
 * listeners. Card clicks log an event and then open ActiveActivity or InActiveActivity with a
 * title extra. The refresh button logs an event and calls fetchNetworkState, which shows a
 * progress bar and enqueues a request handled by NetworkStateCallback. View lookups go through a
 * cache that onDestroyView empties.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.app_home.AppHomeDTO

import java.util.HashMap

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.network.refferals.ActiveActivity
import org.jalnefen.inputmethod.payboard.ui.network.refferals.InActiveActivity

import app.network.ReferGraphAdapter as LevelGraphAdapter
import client.features.main.ui.home.dashboard.NetworkStateCallback
import client.features.main.ui.home.dashboard.UserActionHelper

import resources.ResourceUtils

class NetworkCardFragment : Fragment() {

    companion object {
        fun newInstance(): NetworkCardFragment {
            return NetworkCardFragment()
        }
    }

    /**
     * This field is public, so a caller may set it before the view exists; onViewCreated
     * overwrites it whenever arguments are present.
     */
    var appHomeDTO: AppHomeDTO? = null



    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops references to the destroyed hierarchy, so the next view's lookups search
        // again instead of returning old views.
        viewCache?.clear()
    }

    /**
     * This is used to Store all the views of inflated view
     */
    private var viewCache: HashMap<Int, View?>? = null


    /**
     * Looks an ID up in the current root view once, then serves it from the lazily created
     * viewCache; for example, a second call for R.id.graphView skips the search. A null result is
     * stored but still counts as a miss, and with no root view the method returns null without
     * caching anything.
     */
    private fun <T : View> findViewById(viewID: Int): T? {

        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var cachedView = viewCache!![viewID]
        if (cachedView == null) {
            val rootView = view ?: return null
            cachedView = rootView.findViewById<View>(viewID)
            viewCache!![viewID] = cachedView
        }
        @Suppress("UNCHECKED_CAST")
        return cachedView as T?
    }



    var fView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        // fView outlives view destruction, so it is first detached from any previous parent; if
        // inflation then throws, that older view (or null) is returned.
        if (fView != null) {
            (fView?.parent as? ViewGroup)?.removeView(fView)
        }

        try {
            fView = inflater.inflate(R.layout.network_graph_new_layout, container, false)
        } catch (e: InflateException) {
        }

        return fView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            appHomeDTO = it.getSerializable("AppHomeDTO") as AppHomeDTO
        }


        if (appHomeDTO != null) {
            setData()
        }
    }

    fun setData() {


        // Every cached lookup below uses !!, so a missing view throws here and the catch ends
        // setData early, leaving the later text and listeners unset.
        try {
            view?.findViewById<TextView>(com.money91.R.id.txtHeading)
                ?.setText(ResourceUtils.getString(PayBoardIndicApplication.getAppContext(), com.money91.R.string.my_network_card))
            findViewById<RecyclerView>(R.id.graphView)!!.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter receives levelDTOS, which is null when any link in the DTO chain is
            // missing.
            findViewById<RecyclerView>(R.id.graphView)!!.adapter =
                LevelGraphAdapter(context, appHomeDTO?.userNetworkDTO?.data?.levelDTOS)

            // Only the income, the counts and the network-card listener depend on an attached
            // context; the refresh and inactive listeners are set without one.
            context?.let {
                // The text is the rs_symbol string followed by the income's string form.
                findViewById<TextViewLocalized>(R.id.txtMonthlyCount)!!.text =
                    ResourceUtils.getString(it, com.money91.R.string.rs_symbol) + appHomeDTO?.userNetworkDTO?.data?.expectedMonthlyIncome
                findViewById<TextView>(R.id.activeCount)!!.text =
                    appHomeDTO?.userNetworkDTO?.data?.totalActiveUsers.toString()
                findViewById<TextView>(R.id.inactiveCount)!!.text =
                    appHomeDTO?.userNetworkDTO?.data?.totalInActiveUsers.toString()
                findViewById<LinearLayout>(R.id.networkCard)!!.setOnClickListener {
                    activity?.let { fragmentActivity ->
                        UserActionHelper.instance.logEvent(
                            fragmentActivity,
                            "ActivatedDashBoard_Clicked",
                            Bundle()
                        )
                    }
                    // Here, it is the clicked view; its application context resolves the title
                    // sent under ActiveActivity.KEY_TITLE.
                    startActivity(
                        Intent(
                                activity,
                                ActiveActivity::class.java
                            )
                            .putExtra(
                                ActiveActivity.KEY_TITLE,
                                it.context.applicationContext.resources.getString(R.string.main_active_users)
                            )
                    )

                }

            }
            findViewById<ImageView>(R.id.refreshButton)!!.setOnClickListener {
                  activity?.let { fragmentActivity ->
                UserActionHelper.instance.logEvent(
                    fragmentActivity,
                    "RefreshDasboard_Clicked",
                    Bundle()
                )
            }
                // If the fragment is detached, the log call is skipped, but the request is still
                // made.
                fetchNetworkState()

            }
            findViewById<LinearLayout>(R.id.inactiveLayout)!!.setOnClickListener {
                activity?.let { fragmentActivity ->
                    UserActionHelper.instance.logEvent(
                        fragmentActivity,
                        "In_ActivatedDashBoard_Clicked",
                        Bundle()
                    )
                }
                    startActivity(
                        Intent(
                            activity,
                            InActiveActivity::class.java
                        )
                            .putExtra(
                                InActiveActivity.KEY_TITLE,
                                it.context.applicationContext.resources.getString((R.string.main_inactive_users))
                            )
                    )

            }


        } catch (e: Exception) {
            e.message
            return
        }


    }


    /**
     * Method to refresh network state per user request.
     */
    private fun fetchNetworkState() {

        // The progress bar is shown before the call is enqueued; NetworkStateCallback holds this
        // fragment to handle the asynchronous result.
        val callable =
            ApiClient.getClient(activity).create(PayBoardApi::class.java).getActiveNetworkStats(true)

        findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.VISIBLE
        callable.enqueue(NetworkStateCallback(this))
    }

}
