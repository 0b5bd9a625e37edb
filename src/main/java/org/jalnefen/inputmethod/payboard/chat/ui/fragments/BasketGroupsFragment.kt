/*
 * Loads the user's basket groups over the network and picks one of three screens from the result.
 * No groups shows the empty layout and, inside DashBoardActivity, opens or fetches the shop mini
 * app. One group embeds a ChatFragment for it in a child container. Several groups fill a
 * RecyclerView list. The progress bar is shown while the request runs. Any failure shows the retry
 * panel, and its button hides the panel and calls loadGroups again. The companion helpers take the
 * fragment as a parameter and change its view directly.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import okhttp3.ResponseBody

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.HomeDataActionType
import com.elrevik.common.models.chat.model.GroupTabResponse

import shared.payboard.core.modules.chat.adapters.BasketGroupsAdapter
import shared.payboard.core.modules.chat.ui.fragments.MiniAppFetchCallback
import shared.payboard.core.modules.helpers.MiniAppHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.LinkedHashMap

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import base.services.data.api.GroupsApi
import base.services.data.store.UserDataStore

class BasketGroupsFragment : AnalyticsBaseFragment() {

    override fun getRootLayoutId(): Int = R.layout.fragment_basket_list

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before the first load so that the adapter assigned later in
        // updateGroupsView can lay out rows.
        requireView().findViewById<RecyclerView>(R.id.listRV)!!.layoutManager =
            LinearLayoutManager(lifecycleActivity)
        // Runs here because loadGroups uses requireView, which throws before a view exists.
        loadGroups()

        requireView().findViewById<ButtonLocalized>(R.id.btn_retry)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The retry panel is hidden before reloading, and loadGroups then shows the
                    // progress bar in its place.
                    getView()?.findViewById<RelativeLayout>(R.id.rl_retry)?.run {
                        visibility = View.GONE
                    }
                    loadGroups()
                }

            })
    }

    /**
     * Creates a new call on each invocation and enqueues it asynchronously. Retrofit on Android
     * delivers the callbacks on the main thread, so they can change views directly. Because of
     * requireView, this must only be called while the fragment has a view.
     */
    fun loadGroups() {
        val call: Call<ResponseBody> =
            ApiClient.getClient(context).create(GroupsApi::class.java).getBasketGroups()

        requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).run {
            visibility = View.VISIBLE
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                // A detached fragment has no activity, and without a view requireView below would
                // throw, so a late response is dropped.
                if (lifecycleActivity == null || view == null) return
                // The spinner is hidden before any outcome is chosen, so every path below leaves
                // it gone.
                requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).run {
                    visibility = View.GONE
                }
                // Catches exceptions thrown while showing the error state, whether from the inner
                // catch or from the null-body branch.
                try {
                    // Retrofit gives a null body for non-2xx responses, so server errors take the
                    // retry path below.
                    if (response.body() != null) {
                        try {
                            // The TypeToken keeps the generic element type, so Gson builds a list
                            // of BasketGroupDetailDTO instead of generic maps.
                            val type =
                                object : TypeToken<List<GroupTabResponse.BasketGroupDetailDTO?>?>() {}.type
                            // string() consumes the response stream, so the body can be read only
                            // once. A JSON null document parses to null.
                            val listRes = Gson().fromJson<List<GroupTabResponse.BasketGroupDetailDTO>>(
                                response.body()?.string(), type
                            )
                            // Both a null result and an empty array lead to the no-groups state.
                            if (listRes == null || listRes.isEmpty()) {
                                showNoGroups(this@BasketGroupsFragment)
                            } else {
                                updateGroupsView(
                                    this@BasketGroupsFragment,
                                    listRes
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Reached on malformed JSON or an I/O error while reading the body.
                            // The retry button is shown.
                            showRetryMessage(
                                this@BasketGroupsFragment,
                                requireContext().getEncodedStringWithResId(com.money91.R.string.something_went_wrong)
                                    .replace("\\n", "\n"), true
                            )
                        }
                    } else {
                        showRetryMessage(
                            this@BasketGroupsFragment,
                            requireContext().getEncodedStringWithResId(com.money91.R.string.something_went_wrong)
                                .replace("\\n", "\n"), true
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showRetryMessage(
                        this@BasketGroupsFragment,
                        requireContext().getEncodedStringWithResId(com.money91.R.string.something_went_wrong)
                            .replace("\\n", "\n"), true
                    )
                }
            }

            // Called on network errors or cancellation. It uses the same detached-fragment guard
            // as onResponse.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (lifecycleActivity == null || view == null) return

                requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).run {
                    visibility = View.GONE
                }
                showRetryMessage(
                    this@BasketGroupsFragment,
                    requireContext().getEncodedStringWithResId(com.money91.R.string.something_went_wrong)
                        .replace("\\n", "\n"), true
                )
            }
        })
    }

    companion object {
        /**
         * Exactly one group hides the list and the empty layout and shows the child container with
         * a ChatFragment for list[0]. For example, a list of size 3 shows the RecyclerView
         * instead. An empty list would fall into the list branch, but onResponse sends empty
         * results to showNoGroups. Using replace means a later reload swaps the chat fragment
         * rather than stacking another one.
         */
        fun updateGroupsView(
            fragment: BasketGroupsFragment,
            list: List<GroupTabResponse.BasketGroupDetailDTO>
        ) {
            if (list.size == 1) {
                fragment.requireView().findViewById<LinearLayout>(R.id.noGroupLayout).run {
                    visibility = View.GONE
                }
                fragment.requireView().findViewById<LinearLayout>(R.id.listRVLayout).run {
                    visibility = View.GONE
                }
                fragment.requireView().findViewById<FrameLayout>(R.id.basketFragment).run {
                    visibility = View.VISIBLE
                }
                // The child transaction is committed only while the fragment is attached to an
                // activity.
                fragment.lifecycleActivity?.run {
                    fragment.getChildFragmentManager().beginTransaction()
                        .replace(
                            R.id.basketFragment,
                            ChatFragment.getInstance(list[0].basketGroupId, 1, list[0])
                        )
                        .commit()
                }
            } else {
                // Every view change in this branch is skipped when the fragment is detached.
                fragment.lifecycleActivity?.run {
                    fragment.requireView().findViewById<LinearLayout>(R.id.noGroupLayout).run {
                        visibility = View.GONE
                    }
                    fragment.requireView().findViewById<LinearLayout>(R.id.listRVLayout).run {
                        visibility = View.VISIBLE
                    }
                    fragment.requireView().findViewById<FrameLayout>(R.id.basketFragment).run {
                        visibility = View.GONE
                    }
                    // Inside run, this is the host activity, so the adapter gets the activity
                    // rather than the fragment.
                    fragment.requireView().findViewById<RecyclerView>(R.id.listRV).adapter =
                        BasketGroupsAdapter(this, list)
                }
            }

        }

        /**
         * Every lookup uses view?., so the call does nothing once the view is destroyed.
         * isShowButton only decides whether the retry button is visible. The panel and its message
         * are shown whenever a view exists.
         */
        fun showRetryMessage(
            fragment: BasketGroupsFragment, message: String, isShowButton: Boolean
        ) {
            fragment.view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.run {
                visibility = View.GONE
            }
            if (isShowButton) {
                fragment.view?.findViewById<ButtonLocalized>(R.id.btn_retry)?.run {
                    visibility = View.VISIBLE
                }
            } else {
                fragment.view?.findViewById<ButtonLocalized>(R.id.btn_retry)?.run {
                    visibility = View.GONE
                }
            }
            fragment.view?.findViewById<RelativeLayout>(R.id.rl_retry)?.run {
                visibility = View.VISIBLE
            }
            fragment.view?.findViewById<TextViewLocalized>(R.id.tv_error_message_retry_layout)
                ?.run {
                    text = message
                }
        }

        /**
         * Shows the empty layout. Only when hosted by DashBoardActivity, it then opens mini app
         * 200 if it is already stored in AppDB. Otherwise it shows the progress bar and fetches
         * the mini app through MiniAppHelper with a MiniAppFetchCallback that holds this fragment.
         */
        fun showNoGroups(fragment: BasketGroupsFragment) {
            fragment.requireView().findViewById<LinearLayout>(R.id.noGroupLayout).run {
                visibility = View.VISIBLE
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.listRVLayout).run {
                visibility = View.GONE
            }
            fragment.requireView().findViewById<FrameLayout>(R.id.basketFragment).run {
                visibility = View.GONE
            }
            if (fragment.lifecycleActivity is DashBoardActivity) {
                fragment.context?.run { // Enabling shopping
                    // The DAO is queried twice: once here with the fragment's context to test for
                    // a record, and again below with the application context to read it.
                    if (AppDB.getInstance(this).miniAppModelDao().fetMiniAppData(
                            200L
                        ) != null
                    ) {
                        val mao = AppDB.getInstance(PayBoardIndicApplication.getAppContext())
                            .miniAppModelDao()
                        fragment.openShop(mao.fetMiniAppData(200L))
                    } else {
                        fragment.view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.run {
                            visibility = View.VISIBLE
                        }
                        MiniAppHelper.fetchMiniApp(
                            this, 200L, MiniAppFetchCallback(
                                this, fragment
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when getBaseUrls returns null. Otherwise the model's applicationURL is
     * overwritten with that value, so the caller's model is changed. The params ask the native
     * action to open the SHOP91 dashboard tab, and LinkedHashMap keeps them in insertion order.
     */
    fun openShop(model: MiniAppModel) {
        UserDataStore.getInstance().getBaseUrls(context)?.run {
            val params = LinkedHashMap<String, String>()
            params["METHOD_NAME"] = "openTabByEnum"
            params["TAB_ENUM"] = DashboardTabEnum.SHOP91.name
            model.applicationURL = this
            MiniAppHelper.openNativeAction(
                requireActivity(), view?.findViewById<ButtonLocalized>(R.id.shopinBtn),
                HomeDataActionType.NATIVE_ACTION, this, params, model,
                "BASKET_GROUP_SHOPPING_CLICK"
            )

        }

    }

}
