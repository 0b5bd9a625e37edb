/*
 * Shows a paged, searchable list of network users of one type and level, fetched from a REST
 * endpoint, and lets the user call, text or message each person on WhatsApp. onViewCreated reads
 * the arguments, wires the list, scroll paging and the search box, then starts the first fetch.
 * apiFetchActiveUsers enqueues a Retrofit call, parses the body with Gson and passes each page to
 * setdata, which appends it and moves the page index on. Failures go to showErrorLayout, whose
 * retry button fetches again. activeUserModels, START_INDEX, haveMoreContact and query are shared
 * by all these paths, and onDestroyView cancels the pending call.
 */
package org.jalnefen.inputmethod.payboard.ui.referearn

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.elrevik.common.models.referearn.ActiveUser
import com.elrevik.common.models.referearn.ActiveUsersResponseModel

import java.net.URLEncoder

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import kotlinx.android.synthetic.main.fragment_network_level_active.*

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment

import org.jalnefen.inputmethod.payboard.utils.AppUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.ResponseBody

import resources.ResourceUtils

class MyNetworkLevelActiveFragment : AnalyticsBaseFragment() {

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_network_level_active
    }

    /**
     * The same list object is handed to the adapter, so it is only changed in place (addAll,
     * clear) and followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    var activeUserModels = ArrayList<ActiveUser>()
    var adapter: ActiveUsersAdapter? = null
    /**
     * Sent as the first parameter of every fetch and used by actionOnUser to pick analytics event
     * names; stays "activeUser" unless the arguments carry a "usersType" key.
     */
    var usersType : String ="activeUser"
    /**
     * This is the page size sent with every fetch. START_INDEX is the page asked for next: every
     * new search resets it to 1 and every non-empty page moves it on by one.
     */
    val COUNT: Long = 40
    var START_INDEX: Long = 1
    /**
     * Set false by an empty page, which stops scroll paging until search() sets it true again.
     */
    var haveMoreContact: Boolean = true
    /**
     * Updated on every keystroke so scroll paging reuses the typed text, while a fresh search
     * starts only on the search button, the search action or an emptied box.
     */
    var query = ""
    /**
     * Stays 1 unless the arguments carry "USER_LEVEL"; sent with every fetch.
     */
    private var userLevel : Long = 1
    /**
     * Holds only the most recently enqueued call, which is the one onDestroyView cancels.
     */
    private var currentCall: Call<ResponseBody>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys are written by newInstance; a missing key keeps the field's default.
        if (arguments!=null) {
            if (arguments?.containsKey("usersType")!!)
                usersType = arguments?.getString("usersType").toString()

            if (arguments?.containsKey("USER_LEVEL")!!)
                userLevel = requireArguments().getLong("USER_LEVEL")
        }

        users_list.layoutManager = LinearLayoutManager(activity)
        adapter = ActiveUsersAdapter(activity, activeUserModels, object : ActionListener {
            override fun onAction(activeUser: ActiveUser?, actionType: Int) {
                actionOnUser(activeUser, actionType)
            }
        })

        users_list.adapter = adapter
        // The next page is asked for once the last row shows, while more may come and no page is
        // on its way (a progress view shows until its answer arrives).
        users_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 40 rows loaded, size - 2 is 38, so the next page is asked for once
                // position 39, the last row, is visible. dy > 0 limits this to downward scrolls,
                // and checking both progress views stops a second request while one is pending.
                if (dy > 0 && haveMoreContact && progressBar.visibility != View.VISIBLE && rl_progress_bar.visibility != View.VISIBLE
                    && (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() > activeUserModels.size - 2) {
                    apiFetchActiveUsers(false, if (query.isEmpty()) null else query)
                }
            }
        })

        // The first load uses the full-screen progress view and no search text.
        if (activity != null)
           apiFetchActiveUsers(true, null)

        // search() also resets START_INDEX, so the reset here is repeated there.
        searchButton.setOnClickListener {
            START_INDEX = 1
            search(searchEditText.text.toString())
        }

        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                START_INDEX = 1
                search(searchEditText.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        searchEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Only an emptied box triggers a fetch, reloading the unfiltered list; other text
            // waits for the search button or action.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                START_INDEX = 1
                query = s.toString()

                if(s?.length == 0)
                    search(s.toString())

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * showProgess picks the full-screen rl_progress_bar for first loads, searches and retries, and
     * the small progressBar for scroll paging. Whichever one shows also acts as the in-flight flag
     * read by the scroll listener. Without network no request is made and the retry layout shows
     * instead.
     */
    private fun apiFetchActiveUsers(
        showProgess: Boolean,
        query: String?
    ) {

        if (activity==null) return

        if (AppUtils.isNetworkAvailable(activity)) {

            rl_retry.visibility = View.GONE

            if (showProgess) {
                rl_progress_bar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.VISIBLE
            }

            val apiServ = ApiClient.getClient(activity).create(ApiService::class.java)

            // A null query picks the overload without a search parameter. START_INDEX and COUNT
            // give page number and size, so the third page sends 3 and 40.
            val call = if (query==null) apiServ.getActiveNetworkUsers(usersType, userLevel, START_INDEX, COUNT) else apiServ.getActiveNetworkUsers(usersType, userLevel, START_INDEX, COUNT, query)

            currentCall = call
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Results that arrive after the view is gone are dropped, because the
                    // synthetic view references would not resolve.
                    if (activity!=null && view!=null) {
                        progressBar.visibility = View.GONE
                        rl_progress_bar.visibility = View.GONE

                        // Retrofit leaves body() null for non-2xx responses, which land in the
                        // errorBody branch; both that branch and the last one show the same error
                        // with retry.
                        if (response.body() != null) {
                            //for success case
                            try {
                                val gson = Gson()
                                // The body stream is read once here. A parse error or any other
                                // exception shows the error layout. Null data hides the progress
                                // and leaves the list and START_INDEX unchanged.
                                val responseModel = gson.fromJson(
                                    response.body()!!.string(),
                                    ActiveUsersResponseModel::class.java
                                )
                                if (responseModel != null && responseModel.data != null) {
                                    setdata(responseModel.data)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                showErrorLayout(
                                    ResourceUtils.getString(
                                        activity!!,
                                        com.money91.R.string.something_went_wrong
                                    ), true
                                )
                            }
                        } else if (response.errorBody() != null) {
                            showErrorLayout(
                                ResourceUtils.getString(
                                    activity!!,
                                    com.money91.R.string.something_went_wrong
                                ), true
                            )
                        } else {
                            showErrorLayout(
                                ResourceUtils.getString(
                                    activity!!,
                                    com.money91.R.string.something_went_wrong
                                ), true
                            )
                        }

                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    //for failure case
                    if (activity==null || view==null || call.isCanceled) return
                    rl_progress_bar.visibility = View.GONE
                    progressBar.visibility = View.GONE

                    showErrorLayout(
                        ResourceUtils.getString(
                            activity!!,
                            com.money91.R.string.something_went_wrong
                        ), true
                    )
                }
            })
        } else {
            showErrorLayout(ResourceUtils.getString(activity!!, com.money91.R.string.oops_no_internet), true)
        }

    }

    /**
     * A non-empty page is appended and the index moved on, so 40 rows on page 1 make START_INDEX
     * 2. An empty page ends paging. The empty message, without retry, shows only when that page
     * was the first (START_INDEX still 1); an empty later page just ends the list.
     */
    private fun setdata(users: List<ActiveUser>){

        if (users.isNotEmpty()) {
            haveMoreContact = true
            START_INDEX++
            activeUserModels.addAll(users)
            adapter?.notifyDataSetChanged()
        } else {
            haveMoreContact = false
            if (START_INDEX == 1L) {
                showErrorLayout(
                    ResourceUtils.getString(activity!!, com.money91.R.string.empty_list_message), false
                )
            }
        }
    }

    /**
     * The layout is hidden again only when a later fetch starts with network available. Retry
     * always fetches with a null query at the current START_INDEX and keeps the rows already
     * loaded.
     */
    private fun showErrorLayout(msg: String, showRetry: Boolean) {
        if (showRetry) {
            btn_retry.visibility = View.VISIBLE

        } else {
            btn_retry.visibility = View.GONE
        }

        rl_retry.visibility = View.VISIBLE
        tv_error_message_retry_layout.text =
            msg

        btn_retry.setOnClickListener {
            apiFetchActiveUsers(true, null)
        }

    }

    /**
     * Clearing the list and resetting the index makes the result replace the old rows instead of
     * being appended; empty text loads the unfiltered list.
     */
    private fun search(query: String) {

        haveMoreContact = true
        activeUserModels.clear()
        START_INDEX = 1
        adapter?.notifyDataSetChanged()

        if (query.isNotEmpty()) {
            apiFetchActiveUsers(true, query)
        } else{
            apiFetchActiveUsers(true, null)
        }
    }

    /**
     * actionType 1 dials, 2 sends an SMS and 3 opens WhatsApp; other values do nothing. The
     * analytics event name depends on usersType, and any other usersType sends no event.
     */
    private fun actionOnUser(activeUser: ActiveUser?, actionType: Int) {
        if (actionType == 1) { //PHONE
            if (usersType == "activeUser") PayBoardIndicApplication.sendAnalyticsEvent("mynetwork_call_active_user") else if (usersType == "inActiveUser") PayBoardIndicApplication.sendAnalyticsEvent(
                "mynetwork_call_inactive_user"
            )
            // The dialer opens even without a number, just with no data set; SMS and WhatsApp
            // below need a number.
            val phoneIntent = Intent(Intent.ACTION_DIAL)
            if (activeUser?.phoneNumber != null) {
                phoneIntent.data = Uri.parse("tel:" + activeUser.phoneNumber)
            }
            startActivity(phoneIntent)
        } else if (actionType == 2) { //SMS
            if (activeUser?.phoneNumber != null) {
                if (usersType == "activeUser") PayBoardIndicApplication.sendAnalyticsEvent("mynetwork_sms_active_user") else if (usersType == "inActiveUser") PayBoardIndicApplication.sendAnalyticsEvent(
                    "mynetwork_sms_inactive_user"
                )
                var toNumber = activeUser.phoneNumber
                // Null once the fragment has lost its activity, in which case the SMS body extra
                // is null.
                val shareText = activity?.let { ResourceUtils.getString(it, com.money91.R.string.level_one_user_message) }
                try {
                    val uri = Uri.parse("smsto:$toNumber")
                    val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
                    smsIntent.putExtra("sms_body", shareText)
                    // Any exception from starting the SMS app is swallowed, so a failure shows
                    // nothing.
                    startActivity(smsIntent)
                } catch (e: Exception) {
                }
            }
        } else if (actionType == 3) { //whatsapp
            if (usersType == "activeUser") PayBoardIndicApplication.sendAnalyticsEvent("mynetwork_whatsapp_active_user") else if (usersType == "inActiveUser") PayBoardIndicApplication.sendAnalyticsEvent(
                "mynetwork_whatsapp_inactive_user"
            )
            val String_shareApp = activity?.let { ResourceUtils.getString(it, com.money91.R.string.level_one_user_message) }
            val pm = activity?.packageManager
            if (activeUser?.phoneNumber != null) {
                val phoneNumber = activeUser.phoneNumber
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    // The message is URL-encoded as UTF-8 so spaces and symbols survive as the
                    // link's text parameter.
                    val urlTemplate: String =
                        "https://api.whatsapp.com/send?phone=$phoneNumber&text=" + URLEncoder.encode(
                            String_shareApp,
                            "UTF-8"
                        )
                    i.setPackage("com.whatsapp")
                    i.data = Uri.parse(urlTemplate)
                    // Started only if the WhatsApp package resolves the link, so without the app
                    // installed nothing happens.
                    if (i.resolveActivity(pm) != null) {
                        startActivity(i)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    if (activity!=null)
                    Toast.makeText(
                        activity,
                        activity?.let { ResourceUtils.getString(it, com.money91.R.string.whatsapp_error) },
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling before super.onDestroyView lets onFailure see isCanceled and return early.
        currentCall?.cancel()
        super.onDestroyView()
    }

    /**
     * An instance method: it is called on an existing fragment and returns a new one whose
     * argument keys match those read in onViewCreated.
     */
    fun newInstance(usersType: String, userLevel: Long): MyNetworkLevelActiveFragment {
        val fragment = MyNetworkLevelActiveFragment()
        val args = Bundle()
        args.putString("usersType", usersType)
        args.putLong("USER_LEVEL", userLevel)
        fragment.arguments = args
        return fragment
    }
}
