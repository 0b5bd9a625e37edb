/*
 * Shows a searchable list of districts for the state stored in LocalDB, sorted by name and fetched
 * from the network. onViewCreated sets up the RecyclerView with a CityNewsAdapter built on the
 * shared cityList, shows the current state name, starts loadCities and filters the adapter on each
 * search text change. loadCities checks connectivity, shows a progress overlay and, when a
 * response arrives, parses the "data" array into CityModel entries, sorts them and notifies the
 * adapter. A failed call, an error body or an empty body shows a retry layout, whose button calls
 * loadCities again through the companion and then hides that layout.
 */
package org.jalnefen.inputmethod.payboard.ui.news

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.CityModel
import kotlinx.android.synthetic.main.fragment_city.*
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment
import org.jalnefen.inputmethod.payboard.utils.NetworkUtils
import org.jalnefen.inputmethod.payboard.utils.OfflineHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.jalnefen.inputmethod.payboard.rest.ApiService
import shared.app.core.network.RetrofitClient
import org.jalnefen.inputmethod.payboard.utils.LocalDB

import java.io.IOException
import java.util.Collections
import java.util.Comparator

import resources.ResourceUtils

class CityFragment : AnalyticsBaseFragment() {

    /**
     * Stays null when no activity is attached, so every later use goes through a safe call.
     */
    var adapter: CityNewsAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * The same list instance is passed to the adapter, and loadCities clears and refills it in
     * place instead of replacing it.
     */
    val cityList = mutableListOf<CityModel>()

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_city
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerViewCity?.layoutManager = layoutManager
        adapter = activity?.let {
            CityNewsAdapter(it,cityList,"city")
        }
        recyclerViewCity?.adapter = adapter
        // The label is set only when the stored state has a name; it is built from the localized
        // "state" string, then " : ", then that name.
        if (LocalDB.getInstance().getStateList(activity).name != null)
            txtCurrentLocation?.text =
                ResourceUtils.getString(context, com.money91.R.string.state)+" : "+LocalDB.getInstance().getStateList(activity).name
        loadCities()
        etSearchLocation?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                adapter?.let {
                    // A new CityNewsFilter is created on every edit, and the query is trimmed
                    // first, so "  pune " is filtered as "pune".
                    val filter = CityNewsFilter(it)
                    filter.filter(s.toString().trim())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * String.compareTo is case-sensitive, so "Zeta" sorts before "agra" because uppercase letters
     * have lower char codes.
     */
    object CityNameComparator : Comparator<CityModel> {

        override fun compare(lhs: CityModel, rhs: CityModel): Int {
            return lhs.name.compareTo(rhs.name)
        }
    }

    /**
     * loadCities reads this var, so assigning another comparator changes the order of the next
     * load.
     */
    var nameComparator: Comparator<CityModel> = CityNameComparator

    private fun loadCities() {
        // With no network, no request is made and the retry layout is not shown; OfflineHandler
        // receives the activity instead.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            rl_progress_bar?.visibility = View.VISIBLE
            LocalDB.getInstance().getStateList(context)
            val apiService =
                RetrofitClient.getClient(activity).create(ApiService::class.java)
             // The stored state's id is sent as a string, and the result arrives later through the
             // callback below.
             apiService.getCities(LocalDB.getInstance().getStateList(activity).id.toString()).enqueue(object :
                Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    // The callback can run after the fragment's view is gone, and showErrorLayout
                    // calls requireView, so it returns early in that case.
                    if (activity == null || view == null) return
                    rl_progress_bar?.visibility = View.GONE
                    showErrorLayout(this@CityFragment,this@CityFragment.resources.getString(com.money91.R.string.something_went_wrong),true)
                    NetworkUtils.onRequestFailed(activity)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Same guard as onFailure: views are touched only while both the activity and
                    // the view exist.
                    if (activity != null && view != null) {
                        rl_progress_bar?.visibility = View.GONE
                        val databody = response.body()
                        if(databody != null) {
                            try {
                                val jsonObject = JSONObject(databody.string())
                                // If the "data" key is missing or null, the list and adapter stay
                                // as they were and no error layout appears.
                                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                    val data: JSONArray =
                                        jsonObject.getJSONArray("data")
                                    // Clearing right before refilling means a retry replaces the
                                    // earlier results instead of adding to them.
                                    cityList.clear()
                                    for (index in 0 until data.length()) {
                                        val childJSONObject = data.getJSONObject(index)
                                        val cityModel = CityModel()
                                        // Each element must have "districtName" and "id". A
                                        // missing key throws a JSONException, which is caught
                                        // below after some entries may already have been added,
                                        // with no sort and no notify.
                                        cityModel.name = childJSONObject.getString("districtName").toString()
                                        cityModel.id = childJSONObject.getLong("id")
                                        cityList.add(cityModel)
                                    }
                                    Collections.sort(cityList, nameComparator)
                                    adapter?.notifyDataSetChanged()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        else if(response.errorBody()!=null)
                        {
                            // A null body with an error body means a non-success HTTP reply, and
                            // the whole response is passed on to NetworkUtils.
                            showErrorLayout(this@CityFragment,this@CityFragment.resources.getString(com.money91.R.string.something_went_wrong),true)
                            NetworkUtils.handleErrorResponse(activity, response)
                        }
                        else {
                            // Reached when there is neither a body nor an error body.
                            showErrorLayout(this@CityFragment,this@CityFragment.resources.getString(com.money91.R.string.something_went_wrong),true)
                            NetworkUtils.handleEmptyResponse(activity)
                        }
                    }
                }
            })
        } else {
            OfflineHandler.getInstance().handle(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * showRetry only decides whether the retry button is visible, and every call in this class
         * passes true.
         */
        private fun showErrorLayout(fragmentRef:CityFragment, msg: String, showRetry: Boolean) {
            if (showRetry)
                fragmentRef.requireView().findViewById<ButtonLocalized>(R.id.btn_retry).visibility =
                    View.VISIBLE
            else
                fragmentRef.requireView().findViewById<ButtonLocalized>(R.id.btn_retry).visibility =
                    View.GONE
            fragmentRef.requireView().findViewById<RelativeLayout>(R.id.rl_retry).visibility = View.VISIBLE
            fragmentRef.requireView().findViewById<TextViewLocalized>(R.id.tv_error_message_retry_layout).text = msg
            // A new listener holding this fragment is attached each time the layout is shown.
            fragmentRef.requireView().findViewById<ButtonLocalized>(R.id.btn_retry).setOnClickListener(RetryClickListener(fragmentRef))
        }

        /**
         * Lets RetryClickListener, a nested class that is not inner, reach the private loadCities.
         */
        private fun refreshCities(fragmentRef: CityFragment){
            fragmentRef.loadCities()
        }

    }

    internal class RetryClickListener(private val fragmentRef: CityFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            // The reload starts before the retry layout is hidden, so the progress overlay appears
            // right away when the network is available.
            refreshCities(this.fragmentRef)
            fragmentRef.requireView().findViewById<RelativeLayout>(R.id.rl_retry).visibility =
                View.GONE
        }
    }
}
