/*
 * Shows a paged list of bids in a RecyclerView and loads page 0 once, when the view is set up,
 * with state 4. The adapter gets false as its last argument, and ApiResultCollector and
 * FragmentResultCallback both get index 2. resetState clears the items and paging fields, hides
 * the retry panel and calls loadBids, which sends the state and page to Adda91BusinessViewModel.
 * showError shows the retry panel, and its button calls resetState.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddaBidBinding
import com.elrevik.common.models.adda.BiddingResponseDTOX
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import app.lockscreen.FragmentResultCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

@StabilityInferred(parameters = 0)
class AddaBidFragmentMy : Fragment() {
    lateinit var binding: AddaBidBinding
    val viewModel by viewModel<Adda91BusinessViewModel>()
    val items = arrayListOf<BiddingResponseDTOX>()
    var adapter: BiddingListAdapter? = null
    var page = 0
    /**
     * resetState never changes this, so every request from this fragment sends 4.
     */
    var state = 4
    var hasData = true
    var loadEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddaBidBinding.inflate(inflater)
        return binding.constraintRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PayBoardIndicApplication.logFirebaseEvent("MINE_BID")

        // Stays null with no attached activity; unlike the other two bid lists, this one passes
        // false as the last adapter argument.
        adapter = activity?.let { BiddingListAdapter(it, items, FragmentResultCallback(this, 2),false) }
        (binding.btnRetry as ButtonLocalized).setOnClickListener { resetState() }
        (binding.recyclerViewBid as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = this@AddaBidFragmentMy.adapter
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.bidListAlias.collect(ApiResultCollector(this@AddaBidFragmentMy, 2))
        }
        // Comes after the binding, the adapter and the collector launch are set up, because
        // resetState reads binding.rlRetry.
        resetState()
    }

    fun loadBids() {
        // Sends no request while detached or when hasData is false; resetState sets hasData back
        // to true first.
        if (activity != null && hasData) {
            viewModel
                .getBidList(state,"https://203.0.113.10:8080/api/v1/gamingService/bidding/items/${page}")
        }
    }

    fun resetState() {
        items.clear()
        page = START_PAGE
        hasData = true
        loadEnabled = false
        ViewUtils.hide(binding.rlRetry as RelativeLayout)
        loadBids()
    }

    fun showError(message: String, showButton: Boolean) {
        ViewUtils.show(binding.rlRetry as RelativeLayout)
        (binding.tvErrorMessageRetryLayout as TextViewLocalized).text = message
        (binding.btnRetry as ButtonLocalized).visibility = if (showButton) View.VISIBLE else View.GONE
    }

    companion object {
        private const val START_PAGE = 0
    }
}
