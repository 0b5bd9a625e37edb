/*
 * Shows a row of server-defined sub-tabs, each backed by a child fragment, once the user has a
 * stored pin code. onViewCreated reads an optional SUB_TAB_ENUM argument and sends a shop-list
 * request. It then either shows the pin-code prompt or calls resetAndCallApi, which requests the
 * tab list when the network is up and otherwise shows the retry layout. The companion setUpTabs
 * turns a tab-list response into tabs: it parses the JSON, keeps the three supported tab types,
 * adds one tab per entry, creates each child fragment once, fills its arguments, registers this
 * fragment as the listener and picks the first tab. onTabSelected colours the indicator and loads
 * the matching child into the container, and localTabResponse is shared by all of these with list
 * indices equal to tab positions.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.feature.core.shared.ui.callbacks.LocalTabsCallback
import app.feature.core.shared.ui.callbacks.MiniAppDataCallback
import app.feature.core.shared.ui.callbacks.MyShopCallback
import app.feature.core.shared.ui.callbacks.PincodeDialogCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

import resources.ResourceUtils as LanguageUtils
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import services.ServiceFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.annotation.KeepName
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.enums.TabType
import com.elrevik.common.models.MiniAppModel

import okhttp3.ResponseBody

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.Shop91ParentFrag
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ShopListFragment
import org.jalnefen.inputmethod.payboard.ui.model.Local91Model
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment

import retrofit2.Response

import org.jalnefen.inputmethod.indic.R as IndicR

/**
 * Hosts the sub-tab strip and its child fragments, and acts as both the tab listener and the retry
 * button's click listener.
 */
@KeepName
class Local91Fragment : Fragment(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Set by setUpTabs when this fragment's own arguments carried a MINI_APP_MODEL, so that the
     * LOCAL_SHOPPING tab is selected first. It is cleared again as soon as that selection is made.
     */
    var toOpenLocalShoppingTab: Boolean = false
    private var rlRetry: RelativeLayout? = null
    private var btnRetry: Button? = null
    private var tvErrorMessageRetryLayout: TextView? = null
    /**
     * Shown while the tab request is pending; resetAndCallApi hides it again itself only on the
     * offline path.
     */
    private var rlProgressBar: RelativeLayout? = null
    /**
     * Tab entries parsed by setUpTabs, filtered to LOCAL_SHOP, DAILY_LUCK and LOCAL_SHOPPING.
     * Entry i describes the tab at position i, which onTabSelected, onBackPressed and
     * fromDailyLuckFrag rely on. It stays null until a response has been parsed.
     */
    private var localTabResponse: ArrayList<Local91Model>? = null
    /**
     * Child for the LOCAL_SHOPPING tab. It is created at most once in setUpTabs and then reused,
     * so its arguments may later be replaced by setUpTabs or fromDailyLuckFrag.
     */
    var oneAppWebViewFragment: OneAppWebViewFragment? = null
    var shop91ParentFrag: Shop91ParentFrag? = null
    /**
     * Child for the DAILY_LUCK tab; setUpTabs gives it the entry's clickUrl as its argument.
     */
    var dailyLuckLocal91Frag: DailyLuckLocal91Frag? = null
    /**
     * Built in onViewCreated only when a context is available; openUrl shows it while mini-app
     * data is being fetched.
     */
    var dialog: ProgressDialog? = null
    /**
     * Type string of the tab to open first, taken from the SUB_TAB_ENUM argument and compared with
     * each entry's tabType string in setUpTabs.
     */
    private var subTabEnum: String? = null


    /**
     * Shows the retry layout with the given message, hiding the button when the caller passes
     * false. Progress bar visibility is left to the caller: resetAndCallApi hides it before
     * calling this.
     */
    fun showErrorLayout(message: String, showRetryBtn: Boolean) {
        rlRetry?.visibility = View.VISIBLE
        tvErrorMessageRetryLayout?.text = message
        if (showRetryBtn) {
            btnRetry?.visibility = View.VISIBLE
        } else {
            btnRetry?.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A retry re-runs the whole tab request, which shows the progress bar and hides this
            // layout again.
            R.id.btn_retry -> {
                resetAndCallApi()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        val view = inflater.inflate(IndicR.layout.fragment_local91, container, false)
        return view
    }

    /**
     * Binds the retry and progress views first, because resetAndCallApi and showErrorLayout use
     * these fields and can run before this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnRetry = view.findViewById(R.id.btn_retry)
        btnRetry?.setOnClickListener(this)
        rlProgressBar = view.findViewById(R.id.rl_progress_bar)
        rlRetry = view.findViewById(R.id.rl_retry)
        tvErrorMessageRetryLayout = view.findViewById(R.id.tv_error_message_retry_layout)

        val bundle = arguments
        if (bundle != null && bundle.containsKey("SUB_TAB_ENUM")) {
            // The default is null, so a key stored with a null value leaves subTabEnum null and
            // setUpTabs falls back to its other selection rules.
            subTabEnum = bundle.getString("SUB_TAB_ENUM", null)
        }

        // check whether the user already has a shop
        val apiService = ServiceFactory.create(ApiService::class.java)
        // The shop list's pagination state is reset before this request is sent, and
        // MyShopCallback receives the result together with this fragment.
        ShopListFragment.resetPagination()
        apiService.getShopList(0, null, -1).enqueue(MyShopCallback(this))

        val pincodeMandatory = view.findViewById<View>(IndicR.id.pincodeMandatory)
        // The tab list is requested here only when a pin code is already stored. Without one, only
        // the prompt is shown and no tabs are requested.
        if (TextUtils.isEmpty(LocalDB.getInstance().getPinCode(PayBoardIndicApplication.getAppContext()))) {
            pincodeMandatory?.visibility = View.VISIBLE
        } else {
            pincodeMandatory?.visibility = View.GONE
            resetAndCallApi()
        }

        // Tapping the prompt text opens the pin-code dialog, whose PincodeDialogCallback receives
        // this fragment.
        pincodeMandatory?.findViewById<TextViewLocalized>(IndicR.id.tvEnterPincode)?.setOnClickListener {
            promptPinCodeDialog()
        }

        context?.run {
            dialog = ProgressDialog(this)
            dialog?.setMessage(LanguageUtils.getLocalizedString(this, R.string.please_wait))
        }

        view.findViewById<ImageView>(IndicR.id.hamburger_menu).setOnClickListener {

        }

        view.findViewById<LinearLayout>(IndicR.id.manageShopButton).setOnClickListener {

        }

        view.findViewById<LinearLayout>(IndicR.id.scannShopButton).setOnClickListener {

        }

    }

    /**
     * Lets the web-view child handle Back only while the LOCAL_SHOPPING tab is the selected one.
     * In every other case, and after any exception, it returns false so the caller handles Back
     * itself. Example: with tabs [LOCAL_SHOP, LOCAL_SHOPPING] and position 1 selected, it returns
     * oneAppWebViewFragment.handleBackPressed(). With position 0 selected, the loop finds
     * LOCAL_SHOPPING at 1, sees that it is not selected and stops.
     */
    fun onBackPressed(): Boolean {
        try {
            if (oneAppWebViewFragment != null) {
                // With no view yet, tabLayout is null, the loop never runs and false is returned.
                val tabLayout = view?.findViewById<TabLayout>(IndicR.id.tab_layout)
                localTabResponse?.let { localTabResponse ->
                    tabLayout?.let { tabLayout ->
                        for (i in 0 until localTabResponse.size) {
                            // Only the first LOCAL_SHOPPING entry is checked; the break ends the
                            // search whether or not that tab is selected.
                            if (localTabResponse[i].tabType === TabType.LOCAL_SHOPPING) {
                                if (tabLayout.selectedTabPosition == i) {
                                    return oneAppWebViewFragment!!.handleBackPressed()
                                }
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is printed and tracked as an event rather than rethrown, so control
            // falls through to returning false.
            e.printStackTrace()
            PayBoardIndicApplication.trackEvent("local91_back_exception")
        }
        return false
    }

    /**
     * Launches the URL at once when the mini-app record with id 137 is already in the local
     * database. Otherwise it shows the progress dialog and starts fetching mini-app data, handing
     * the URL to MiniAppDataCallback. Nothing happens while the fragment has no context.
     */
    private fun openUrl(clickUrl: String?) {
        context?.let { context ->
            if (
                AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(137L) != null
            ) {
                AppUtils.launchUrl(context, clickUrl)
            } else {
                dialog?.show()
                AppUtils.fetchMiniAppData(MiniAppDataCallback(context, this, clickUrl), context)
            }
        }
    }

    /**
     * Needs an attached activity; while detached, the dialog is simply not shown.
     */
    private fun promptPinCodeDialog() {
        activity?.let {
            DialogUtils.showPincodeDialog(it, false, PincodeDialogCallback(this))
        }
    }

    /**
     * tab.position indexes localTabResponse directly, so this relies on setUpTabs having added
     * exactly one tab per list entry. Each of the three branches uses the entry's tabSelectedColor
     * when it is non-empty and a fixed fallback colour otherwise. It then loads its child into
     * R.id.container only if that child is not already added, logging the entry's eventName or
     * "LOCAL91_SUB_TAB_CLICK". Nothing happens before the list is stored or while no activity is
     * attached.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        activity?.let { activity ->
            localTabResponse?.let {
                when (it[tab.position].tabType) {
                    TabType.LOCAL_SHOP -> {
                        val tabColor = it[tab.position].tabSelectedColor
                        if (!TextUtils.isEmpty(tabColor)) {
                            val tabLayout = view?.findViewById<TabLayout>(IndicR.id.tab_layout)
                            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(localTabResponse?.get(tab.position)?.tabSelectedColor))

                        } else {
                            val tabLayout = view?.findViewById<TabLayout>(IndicR.id.tab_layout)
                            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor("#138708"))
                        }
                        // Inside this let, it is the child fragment and hides the list, so the
                        // entry is read again through localTabResponse.
                        shop91ParentFrag?.let {
                            if (!it.isAdded) {
                                // The event is logged only when the child is not yet added, so a
                                // tab whose child is already attached logs nothing.
                                PayBoardIndicApplication.trackEvent(localTabResponse!![tab.position].eventName
                                    ?: "LOCAL91_SUB_TAB_CLICK")
                                AppUtils.loadFragment(
                                    R.id.container, childFragmentManager,
                                    it, null, false, Shop91ParentFrag::class.java.simpleName
                                )
                            }
                        }
                    }
                    TabType.LOCAL_SHOPPING -> {
                        val tabColor = it[tab.position].tabSelectedColor
                        if (!TextUtils.isEmpty(tabColor)) {
                            val tabLayout = view?.findViewById<TabLayout>(IndicR.id.tab_layout)
                            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(localTabResponse?.get(tab.position)?.tabSelectedColor))

                        } else {
                            val tabLayout = view?.findViewById<TabLayout>(IndicR.id.tab_layout)
                            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor("#138708"))
                        }

                        oneAppWebViewFragment?.let {
                            if (!it.isAdded) {
                                PayBoardIndicApplication.trackEvent(localTabResponse!![tab.position].eventName
                                    ?: "LOCAL91_SUB_TAB_CLICK")
                                AppUtils.loadFragment(
                                    R.id.container, childFragmentManager,
                                    it, null, false, OneAppWebViewFragment::class.java.simpleName
                                )
                            }
                        }
                    }
                    TabType.DAILY_LUCK -> {
                        val tabColor = it[tab.position].tabSelectedColor
                        if (!TextUtils.isEmpty(tabColor)) {
                            val tabLayout = view?.findViewById<TabLayout>(IndicR.id.tab_layout)
                            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(localTabResponse?.get(tab.position)?.tabSelectedColor))

                        } else {
                            val tabLayout = view?.findViewById<TabLayout>(IndicR.id.tab_layout)
                            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor("#138708"))
                        }

                        dailyLuckLocal91Frag?.let {
                            if (!it.isAdded) {
                                PayBoardIndicApplication.trackEvent(localTabResponse!![tab.position].eventName
                                    ?: "LOCAL91_SUB_TAB_CLICK")
                                AppUtils.loadFragment(
                                    R.id.container, childFragmentManager,
                                    it, null, false, HomeFragment::class.java.simpleName
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Reselecting or leaving a tab does nothing. TabLayout reports a select() on the already
     * selected tab here rather than to onTabSelected, which is why setUpTabs calls onTabSelected
     * by hand for tab 0.
     */
    override fun onTabReselected(p0: TabLayout.Tab?) {}

    override fun onTabUnselected(p0: TabLayout.Tab?) {}

    /**
     * Shows the progress bar and hides the retry layout before deciding, so a retry starts from
     * the same state as the first attempt. With a connection, it enqueues getLocalTabs with a
     * LocalTabsCallback bound to this fragment. Offline, it hides the progress bar again and shows
     * the no-internet message with a retry button. With no activity attached, nothing is sent and
     * the progress bar stays visible.
     */
    private fun resetAndCallApi() {
        rlProgressBar?.visibility = View.VISIBLE
        rlRetry?.visibility = View.GONE
        activity?.let {
            if (AppUtils.isNetworkAvailable(it)) {
                ApiClient.getClient(it).create(ApiService::class.java)
                    .getLocalTabs().enqueue(LocalTabsCallback(this))

            } else {
                rlProgressBar?.visibility = View.GONE
                showErrorLayout(
                    LanguageUtils.getLocalizedText(requireActivity(), R.string.oops_no_internet),
                    true
                )
            }
        }
    }

    /**
     * Builds one tab's custom view from its model: text colours, label and icon. The returned view
     * has no parent; setUpTabs sets it as the tab's customView.
     */
    private fun addTabViewFor(context: Context, local91Model: Local91Model): View {
        val inflater = LayoutInflater.from(context)
        // A null root means the layout's root layout params are not applied at inflation; the
        // TabLayout supplies its own when it adds the view.
        val viewTab = inflater.inflate(R.layout.layout_custom_tab_with_icon, null)

        val tvWalletName: TextView? = viewTab.findViewById(R.id.tv_wallet_name)
        val ivIcon: ImageView = viewTab.findViewById(R.id.ivIcon)

        // Color.parseColor throws on a string it cannot parse. The catch then leaves the label
        // with its layout's default text colour, so the whole tab is still built.
        try {
            val tabSelectedTextColor = if (!TextUtils.isEmpty(local91Model.tabSelectedColor)) {
                Color.parseColor(local91Model.tabSelectedColor)
            } else {
                resources.getColor(R.color.green_color)
            }

            val tabUnSelectedTextColor = if (!TextUtils.isEmpty(local91Model.tabUnselectedColor)) {
                Color.parseColor(local91Model.tabUnselectedColor)
            } else {
                resources.getColor(R.color.gray_50)
            }

            // ColorStateList uses the first state set that matches, so the selected colour must
            // come first; the negated state_selected entry matches every other state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            )
            val colors = intArrayOf(tabSelectedTextColor, tabUnSelectedTextColor)
            val myList = ColorStateList(states, colors)
            tvWalletName?.setTextColor(myList)
        } catch (e: Exception) {
            e.message
        }

        // if it is hindi : l10n_hi else :  name
        if ((LocalDB.getInstance().getLanguage(context).getLanguage_code().equals("hi", true))){
            tvWalletName?.text = local91Model.l10nHi
        }else{
            tvWalletName?.text = local91Model.name
        }

        // The icon value names both a possible local file and a source for AppUtils. If
        // AppUtils.getLocalFile finds the file on disk, Glide loads it by path with a placeholder;
        // otherwise AppUtils.loadGif or AppUtils.loadImage receives the icon value. AppUtils.isGif
        // decides whether asGif is used, so that GIFs animate.
        if (!TextUtils.isEmpty(local91Model.icon)) {
            ivIcon.visibility = View.VISIBLE
            val file = AppUtils.getLocalFile(context, local91Model.icon)
            if (AppUtils.isGif(local91Model.icon)) {
                if (file.exists()) {
                    Glide.with(context).asGif().load(file.absolutePath)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner))
                        .into(ivIcon)
                } else {
                    AppUtils.loadGif(context, local91Model.icon, ivIcon)
                }
            } else {
                if (file.exists()) {
                    Glide.with(context).load(file.absolutePath)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner))
                        .into(ivIcon)
                } else {
                    AppUtils.loadImage(context, local91Model.icon, ivIcon)
                }
            }
        } else {
            ivIcon.visibility = View.GONE
        }

        return viewTab
    }

    /**
     * With both values null, it selects tab 0. With a model, it replaces oneAppWebViewFragment's
     * arguments and then selects the first tab whose type string equals tabType;
     * oneAppWebViewFragment must already be non-null here. If tabType is null or matches no entry,
     * no tab changes. A null model with a non-null tabType does nothing. Selecting a tab that is
     * already selected fires no onTabSelected, so no child is reloaded.
     */
    fun fromDailyLuckFrag(miniAppModel: MiniAppModel?, tabType: String?) {
        if (miniAppModel == null && tabType == null) {
            view?.findViewById<TabLayout>(IndicR.id.tab_layout)?.getTabAt(0)?.select()
        } else if (miniAppModel != null) {
            val bundle = Bundle()
            bundle.putBoolean("IS_IN_TAB", true)
            bundle.putSerializable("MINI_APP_MODEL", miniAppModel)
            oneAppWebViewFragment!!.arguments = bundle
            localTabResponse?.run {
                for (i in 0 until size)
                    if (get(i).tabType.toString() == tabType) {
                        view?.findViewById<TabLayout>(IndicR.id.tab_layout)?.getTabAt(i)?.select()
                        break
                    }
            }
        }
    }

    companion object {

        /**
         * Fills the fragment's tab strip from a tab-list response, and only while the fragment has
         * an activity. Any failure is caught and printed, including a null body, unreadable JSON
         * or any call below that throws. Tabs that were already added stay in place.
         */
        @JvmStatic
        fun setUpTabs(fragment: Local91Fragment, response: Response<ResponseBody>) {
            fragment.activity?.let { activity ->
                try {

                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds Local91Model items rather than untyped maps.
                    val typeToken = object : TypeToken<ArrayList<Local91Model>>() {
                    }.type
                    response.body()!!.let {
                        // string() consumes the whole response body, which cannot be read a second
                        // time.
                        fragment.localTabResponse = Gson().fromJson(it.string(), typeToken)
                        // Drops every entry whose type this screen cannot show, which keeps list
                        // indices equal to tab positions. Example: a server list [LOCAL_SHOP,
                        // other, LOCAL_SHOPPING] becomes [LOCAL_SHOP, LOCAL_SHOPPING] and produces
                        // tabs 0 and 1.
                        fragment.localTabResponse?.removeAll { tab ->
                            tab.tabType != TabType.LOCAL_SHOP && tab.tabType != TabType.DAILY_LUCK &&
                                    tab.tabType != TabType.LOCAL_SHOPPING
                        }
                        fragment.localTabResponse?.let { localTabResponse ->
                            for (i in 0 until localTabResponse.size) {
                                when (localTabResponse[i].tabType) {

                                    TabType.LOCAL_SHOP -> {

                                        val mTabLayout =
                                            fragment.view
                                                ?.findViewById<TabLayout>(IndicR.id.tab_layout)
                                        // Tabs are appended one per recognised type, and
                                        // getTabAt(i) below uses the list index. The index only
                                        // matches the tab position while every earlier entry also
                                        // added a tab. Entries of unhandled types are removed
                                        // from localTabResponse before this loop, so every entry
                                        // adds one.
                                        mTabLayout?.addTab(mTabLayout.newTab())

                                        // Each child fragment is created only when missing, so a
                                        // later call to setUpTabs reuses the existing instance.
                                        if (fragment.shop91ParentFrag == null) {
                                            fragment.shop91ParentFrag =
                                                Shop91ParentFrag()
                                        }
                                        fragment.localTabResponse?.get(i)?.let { localTab ->
                                            mTabLayout?.getTabAt(i)
                                                ?.customView = fragment.addTabViewFor(
                                                activity,
                                                localTab
                                            )
                                        }
                                    }

                                    TabType.DAILY_LUCK -> {

                                        val mTabLayout =
                                            fragment.view
                                                ?.findViewById<TabLayout>(IndicR.id.tab_layout)
                                        mTabLayout?.addTab(mTabLayout.newTab())

                                        if (fragment.dailyLuckLocal91Frag == null) {
                                            fragment.dailyLuckLocal91Frag =
                                                DailyLuckLocal91Frag()
                                        }

                                        // The daily-luck child gets this entry's clickUrl under
                                        // "clickUrl", in a fresh bundle that replaces any earlier
                                        // arguments.
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "clickUrl",
                                            localTabResponse[i].clickUrl
                                        )

                                        fragment.dailyLuckLocal91Frag?.arguments = bundle

                                        fragment.localTabResponse?.get(i)?.let { localTab ->
                                            mTabLayout?.getTabAt(i)
                                                ?.customView = fragment.addTabViewFor(
                                                activity,
                                                localTab
                                            )
                                        }
                                    }

                                    TabType.LOCAL_SHOPPING -> {
                                        val mTabLayout =
                                            fragment.view
                                                ?.findViewById<TabLayout>(IndicR.id.tab_layout)
                                        mTabLayout?.addTab(mTabLayout.newTab())

                                        if (fragment.oneAppWebViewFragment == null) {
                                            fragment.oneAppWebViewFragment =
                                                OneAppWebViewFragment()
                                        }

                                        val bundle = Bundle()
                                        bundle.putBoolean(
                                            "IS_IN_TAB",
                                            true
                                        )
                                        // A MINI_APP_MODEL in this fragment's own arguments takes
                                        // precedence over the entry's model. It is forwarded to
                                        // the web-view child, marks LOCAL_SHOPPING to be opened
                                        // first, and the stored value is then set to null.
                                        if (fragment.arguments != null
                                            && fragment.requireArguments()
                                                .containsKey("MINI_APP_MODEL")
                                        ) {
                                            // The safe cast yields null when the stored value is
                                            // not a MiniAppModel.
                                            val miniAppModel: MiniAppModel? =
                                                fragment.requireArguments()
                                                    .getSerializable(
                                                        "MINI_APP_MODEL"
                                                    ) as? MiniAppModel
                                            bundle.putSerializable(
                                                "MINI_APP_MODEL",
                                                miniAppModel
                                            )
                                            fragment.toOpenLocalShoppingTab = true
                                            fragment.requireArguments()
                                                .putSerializable("MINI_APP_MODEL", null)
                                        } else {
                                            // With no override, the web-view child gets the
                                            // mini-app model that came with this tab entry.
                                            bundle.putSerializable(
                                                "MINI_APP_MODEL",
                                                localTabResponse[i].miniAppModel
                                            )
                                        }

                                        // The arguments are replaced on every call, including when
                                        // the child is a reused instance.
                                        fragment.oneAppWebViewFragment?.arguments = bundle

                                        fragment.localTabResponse?.get(i)?.let { localTab ->
                                            mTabLayout?.getTabAt(i)
                                                ?.customView = fragment.addTabViewFor(
                                                activity,
                                                localTab
                                            )
                                        }

                                    }
                                    else -> {
                                    }
                                }
                            }
                        }

                        // The listener is attached only after all tabs exist. TabLayout selects
                        // the first tab added to an empty strip before this point, and that
                        // selection triggers no onTabSelected. The code below therefore starts the
                        // first child itself.
                        val mTabLayout =
                            fragment.view?.findViewById<TabLayout>(IndicR.id.tab_layout)

                        mTabLayout?.addOnTabSelectedListener(fragment)

                        // Initial selection in priority order: the LOCAL_SHOPPING tab when a
                        // mini-app model was passed in, then the tab named by subTabEnum,
                        // otherwise tab 0. An empty list selects nothing and loads no child.
                        fragment.localTabResponse?.let { tabList ->
                            if (tabList.size > 0) {
                                // The flag is reset first so it affects one setup only. If the
                                // list has no LOCAL_SHOPPING entry, no tab is selected here and no
                                // child is loaded.
                                if (fragment.toOpenLocalShoppingTab) {
                                    fragment.toOpenLocalShoppingTab = false
                                    for (i in 0 until tabList.size) {
                                        if (tabList[i].tabType.toString() == TabType.LOCAL_SHOPPING.name) {
                                            mTabLayout?.getTabAt(i)?.select()
                                            // At index 0 the tab is already selected, so select()
                                            // fires no callback and onTabSelected is called
                                            // directly. At any other index, select() reaches
                                            // onTabSelected through the listener.
                                            if (i == 0) {
                                                mTabLayout?.getTabAt(0)
                                                    ?.let { it1 ->
                                                        fragment.onTabSelected(
                                                            it1
                                                        )
                                                    }
                                            }
                                            break
                                        }
                                    }
                                } else if (fragment.subTabEnum != null) {
                                    // If no tab's type string matches subTabEnum, this falls back
                                    // to the first tab. Selecting index 0 fires no callback,
                                    // because that tab is already selected, so onTabSelected is
                                    // called by hand for it.
                                    var selectIndex = 0
                                    for (i in 0 until tabList.size) {
                                        if (tabList[i].tabType.toString() == fragment.subTabEnum) {
                                            selectIndex = i
                                            break
                                        }
                                    }
                                    mTabLayout?.getTabAt(selectIndex)?.select()
                                    if (selectIndex == 0) {
                                        mTabLayout?.getTabAt(0)?.let { it1 ->
                                            fragment.onTabSelected(it1)
                                        }
                                    }
                                } else {
                                    // call on selected tab
                                    mTabLayout?.getTabAt(0)?.let { it1 ->
                                        fragment.onTabSelected(
                                            it1
                                        )
                                    }
                                }
                            }
                        }

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
