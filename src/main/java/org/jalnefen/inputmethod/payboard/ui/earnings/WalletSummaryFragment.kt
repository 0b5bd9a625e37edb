/*
 * Shows the wallet summary list for a URL given in the API_URL argument, switching between the
 * loading, retry and list states held in one MultiStateBinding. The list comes from an
 * activity-scoped WalletSummaryVM whose LiveData is observed. A swipe refresh empties its cached
 * list so the next request goes back to the repository, and the retry button repeats the same
 * load.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.money91.R
import app.ui.binding.LayoutLoadingBinding
import app.ui.binding.LayoutRetryBinding
import app.ui.binding.MultiStateBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment
import org.jalnefen.inputmethod.payboard.utils.MediaUtils.launchMain

class WalletSummaryFragment : BaseLayoutFragment() {
    private lateinit var binding: MultiStateBinding

    /**
     * sharedViewModel scopes the view model to the host activity, so the cached list outlives this
     * fragment's view.
     */
    private val viewModel: WalletSummaryVM by sharedViewModel()

    /**
     * Set only when the "API_URL" argument is present; retry before that throws because the
     * property is uninitialized.
     */
    lateinit var apiUrl: String


    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_summary

    }

    var adapter: WalletSummaryAdapter? = null
    /**
     * Shows the loading layout and hides retry, then asks the view model for data inside
     * launchMain. An exception thrown by the fetch lands in the catch, which switches to the retry
     * layout showing the exception message.
     */
    private fun loadDataFromApi(apiUrl: String) {
        (binding.firstView as LayoutLoadingBinding).rlRoot.visibility = View.VISIBLE
        (binding.secondView as LayoutRetryBinding).retryLayout.visibility = View.GONE
        launchMain {
            try {
                val data = viewModel.getWalletSummary(apiUrl)

                data.observe(viewLifecycleOwner) {

                    // The observer can fire after the fragment has detached, and requireActivity
                    // below would then throw.
                    if (activity == null) return@observe
                    (binding.firstView as LayoutLoadingBinding).rlRoot.visibility = View.GONE
                    // Every emission builds a new adapter from the emitted list and attaches it to
                    // the recycler.
                    adapter = WalletSummaryAdapter(requireActivity(), it, WalletHistoryTabSelector(this@WalletSummaryFragment))
                    (binding.thirdView as RecyclerView).adapter = adapter
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                if (activity == null) return@launchMain
                (binding.firstView as LayoutLoadingBinding).rlRoot.visibility = View.GONE
                // Falls back to the generic string resource only when the exception carries no
                // message.
                val message = ex.message ?: requireActivity().getString(R.string.something_went_wrong)
                val bindingRetry = binding.secondView as LayoutRetryBinding
                bindingRetry.retryButton.visibility = View.VISIBLE
                bindingRetry.retryLayout.visibility = View.VISIBLE
                bindingRetry.messageText.text = message
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Root layout holding the loading and retry includes over the refreshable list.
        binding = MultiStateBinding(
            view as ViewGroup,
            LayoutLoadingBinding.bind(view.findViewById(R.id.layout_loading)),
            LayoutRetryBinding.bind(view.findViewById(R.id.layout_retry)),
            view.findViewById<RecyclerView>(R.id.recycler_view),
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh),
            4
        )
        (binding.thirdView as RecyclerView).layoutManager = LinearLayoutManager(requireActivity())
        // Nothing loads when the argument is absent, and apiUrl stays unset.
        arguments?.getString("API_URL", null)?.let {
            apiUrl = it
            loadDataFromApi(it)
        }
        (binding.secondView as LayoutRetryBinding).retryButton.setOnClickListener {
            loadDataFromApi(apiUrl)
        }

        (binding.fourthView as SwipeRefreshLayout).setColorSchemeResources(R.color.home_primary_color)
        (binding.fourthView as SwipeRefreshLayout).setOnRefreshListener {
            refreshData()
        }
    }

    /**
     * Clearing the list in place makes the next getWalletSummary call see size 0 and fetch again.
     * The spinner is switched off right after the load starts, not when the new data arrives.
     */
    private fun refreshData() {
        // A missing or empty URL makes refresh do nothing.
        if (::apiUrl.isInitialized && !TextUtils.isEmpty(apiUrl)) {
            // Drop the cached list so the view model fetches it again
            if (viewModel.preSaleData.value != null) {
                if (viewModel.preSaleData.value!!.size > 0) viewModel.preSaleData.value!!.clear()
            }
            adapter?.notifyDataSetChanged()
            loadDataFromApi(apiUrl)
            (binding.fourthView as SwipeRefreshLayout).isRefreshing = false
        }
    }


}
