/*
 * Shows a per-level list of referral network figures in a RecyclerView, in one of three modes
 * chosen by the usersType argument. newInstance packs the mode, a level list and an optional
 * clickable-level limit into the arguments Bundle. onViewCreated reads them back, sets the column
 * captions, and then either binds the passed levels at once or calls
 * apiFetchNetworkOrderEarningStats. That method hides the list, picks a Retrofit call by mode,
 * parses the JSON reply with Gson and rebinds the list with the fetched levels, which stays
 * invisible whenever the fetch is skipped, fails or returns no levels.
 */
package org.jalnefen.inputmethod.payboard.ui.referearn

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.app_home.LevelDTO
import com.elrevik.common.models.referearn.NetworkStateResponseModel
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment
import okhttp3.ResponseBody
import app.shared.core.main.ui.levels.LevelAdapter
import app.shared.core.main.ui.levels.LevelClickListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import common.lib.base.helpers.LocaleHelper

class MyNetworkChildFragment : AnalyticsBaseFragment() {

    /**
     * Mode string. Only "network_earning", "order_earning" and "local_shop_order_earning" have a
     * branch in onViewCreated; any other value sets no captions and binds no adapter.
     */
    private var usersType: String = "network_earning"
    /**
     * Levels shown in network_earning mode. They are replaced from the arguments and become null
     * when the stored value is not an ArrayList.
     */
    private var levels: List<LevelDTO>? = ArrayList()
    /**
     * Passed to LevelAdapter in network_earning mode, and stays 1 unless the arguments carry
     * MAX_CLICKABLE_LEVEL.
     */
    private var maxClickableLevel = 1L

    override fun getRootLayoutId(): Int = R.layout.fragment_child_network

    companion object

    /**
     * Builds a fragment whose arguments hold the mode, the levels and the limit. The levels are
     * stored only when the list is an ArrayList; otherwise null is stored under the key. Example:
     * maxClickableLevel = 3 stores 3, and the fragment uses 3. The default -1 stores nothing, so
     * the field keeps its initial 1.
     */
    fun newInstance(
        usersType: String,
        levels: List<LevelDTO>,
        maxClickableLevel: Long = -1,
    ): MyNetworkChildFragment {
        val fragment = MyNetworkChildFragment()
        val args = Bundle()
        args.putString("usersType", usersType)
        args.putSerializable("levels", levels as? ArrayList<out LevelDTO>)
        // A negative value leaves the clickable level unset
        if (maxClickableLevel >= 0)
            args.putLong("MAX_CLICKABLE_LEVEL", maxClickableLevel)
        fragment.arguments = args
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            if (arguments?.containsKey("usersType")!!)
                // Concatenation turns a null string into the text "null", which matches no mode
                // below.
                usersType = "" + arguments?.getString("usersType")

            if (arguments?.containsKey("levels")!!)
                levels = arguments
                    ?.getSerializable("levels") as? ArrayList<LevelDTO>

            if (arguments!!.containsKey("MAX_CLICKABLE_LEVEL"))
                // The 0 default is never used, since the key was just checked.
                maxClickableLevel = arguments!!.getLong("MAX_CLICKABLE_LEVEL", 0)
        }

        // This layout animation plays when the RecyclerView first lays out its items.
        val controller = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_down_to_up_graph
        )
        requireView().findViewById<RecyclerView>(R.id.levelRecyclerView)?.layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.levelRecyclerView)?.layoutAnimation =
            controller
        // network_earning binds the levels from the arguments without any request. The two order
        // modes set order captions and fetch their levels from the server.
        if (usersType ==
            "network_earning"
        ) {
            requireView().findViewById<TextViewLocalized>(R.id.tvOrderCommissionHint)?.visibility =
                View.GONE
            requireView().findViewById<TextViewLocalized>(R.id.tvCount)?.text =
                LocaleHelper.instance.getString(activity, com.money91.R.string.active)
            requireView().findViewById<TextViewLocalized>(R.id.tvEarning)?.text =
                LocaleHelper.instance.getString(activity, com.money91.R.string.mall91_balance)
            requireView().findViewById<RecyclerView>(R.id.levelRecyclerView)?.visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.levelRecyclerView)?.adapter =
                LevelAdapter(
                    activity, maxClickableLevel,
                    levels, usersType, LevelClickListener(this)
                )
        } else if (usersType == "order_earning") {
            requireView().findViewById<TextViewLocalized>(R.id.tvOrderCommissionHint)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextViewLocalized>(R.id.tvCount)?.text =
                LocaleHelper.instance.getString(activity, com.money91.R.string.order_count)
            requireView().findViewById<TextViewLocalized>(R.id.tvEarning)?.text =
                LocaleHelper.instance.getString(activity, com.money91.R.string.order_commission)
            apiFetchNetworkOrderEarningStats()
        } else if (usersType == "local_shop_order_earning") {
            // Unlike order_earning, this mode leaves tvOrderCommissionHint at its layout
            // visibility.
            requireView().findViewById<TextViewLocalized>(R.id.tvCount)?.text =
                LocaleHelper.instance.getString(activity, com.money91.R.string.order_count)
            requireView().findViewById<TextViewLocalized>(R.id.tvEarning)?.text =
                LocaleHelper.instance.getString(activity, com.money91.R.string.order_commission)
            apiFetchNetworkOrderEarningStats()
        }
    }


    private fun apiFetchNetworkOrderEarningStats() {
        // Returns at once with no activity, since the network check, the client and the toast all
        // need it.
        if (activity == null)
            return

        // INVISIBLE rather than GONE keeps the list's space in the layout while the request runs
        // or after it fails.
        view?.findViewById<RecyclerView>(R.id.levelRecyclerView)?.visibility =
            View.INVISIBLE
        if (AppUtils.isNetworkAvailable(activity)) {
            val service = ApiClient.getClient(activity).create(ApiService::class.java)
            // Stays null for any other mode, so nothing is enqueued and the list stays hidden.
            var call: Call<ResponseBody>? = null
            if (usersType == "order_earning") {
                call = service.orderEarnings
            } else if (usersType == "local_shop_order_earning") {
                call = service.getLocalShopOrderEarnings()
            }

            // enqueue runs the request off the main thread, and on Android Retrofit delivers both
            // callbacks on the main thread, so views can be touched inside them.
            call?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The fragment may be detached by the time the reply arrives; if so, nothing
                    // is updated.
                    if (activity == null)
                        return

                    // Retrofit gives a null body for non-2xx replies, which leaves the list
                    // hidden.
                    if (response.body() != null) {
                        try {
                            val parsedResponse: NetworkStateResponseModel?
                            val gson = Gson()
                            // string() reads the whole body once. Malformed JSON throws and lands
                            // in the catch below.
                            parsedResponse = gson.fromJson(response.body()!!.string(), NetworkStateResponseModel::class.java)
                            if (parsedResponse != null) {
                                // A missing or empty level list keeps the list invisible.
                                if (parsedResponse.data != null && parsedResponse.data.levelDTOS != null && parsedResponse.data.levelDTOS.size > 0) {
                                    val recyclerView =
                                        view?.findViewById<RecyclerView>(R.id.levelRecyclerView)
                                    if (recyclerView != null) {
                                        recyclerView.visibility = View.VISIBLE
                                        // Fetched levels get -1 as the limit and no click
                                        // listener, unlike the adapter built in network_earning
                                        // mode.
                                        recyclerView.adapter = LevelAdapter(
                                            activity,
                                            -1,
                                            parsedResponse.data.levelDTOS,
                                            usersType,
                                            null
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            view?.findViewById<RecyclerView>(R.id.levelRecyclerView)
                                ?.visibility = View.INVISIBLE
                        }
                    }
                }

                // Network or conversion errors keep the list hidden and show the user no message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (activity == null)
                        return

                    view?.findViewById<RecyclerView>(R.id.levelRecyclerView)?.visibility =
                        View.INVISIBLE
                }
            })
        } else {
            // Without a connection, no request is made. The user sees a short toast and the list
            // stays invisible.
            Toast.makeText(
                activity,
                LocaleHelper.instance.getString(activity, com.money91.R.string.oops_no_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
