/*
 * Shows a paged list of users who bid on one bidding, identified by the "biddingID" argument.
 * onViewCreated reads that id, builds an adapter over the shared items list, wires two click
 * listeners and calls reload. reload empties the list, resets page to 0 and requests the first
 * page through the view model. Results come back on the view model's userBidListAlias flow, which
 * is collected while the fragment is started. showError displays a message and can also show a
 * retry control.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.money91.R
import com.elrevik.common.models.adda.BiddingUserDTO
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import app.ui.binding.MultiLayoutBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

/**
 * Fragment to fetch and show user bid list.
 *
 * */
class AddaBiddingUserFragment : Fragment() {

    lateinit var            binding         : MultiLayoutBinding2
    var                     adapter         : BiddingUserAdapter? = null
    var                     page            = 0
    private             var biddingId       : Long? = null
    private val             viewModel       : Adda91BusinessViewModel by viewModel()
    /**
     * The adapter is given this same list, so clearing or filling it here changes what the adapter
     * holds.
     */
    val                     items           = ArrayList<BiddingUserDTO>()
    /**
     * While this is false, fetchBidUsers sends no request; reload sets it back to true.
     */
    var                     loadEnabled     = true



    /**
     * Api call to fetch bidding users
     * */
    fun fetchBidUsers() {
        // Nothing is requested when the fragment is not attached to an activity. The request path
        // carries the current biddingId and page, so both must be set before this is called.
        activity?.let {
            if (loadEnabled) {
                viewModel.getUserBidList("https://203.0.113.10:8080/api/v1/gamingService/bid/users/$biddingId/$page")
            }
        }

    }

    /**
     * Reload bidding info
     * */
    fun reload() {
        // Clearing the list, setting page to 0 and setting loadEnabled to true together make the
        // next request build a fresh list from the first page.
        items.clear()
        page = 0
        loadEnabled = true
        // Hides the same container that showError makes visible.
        ViewUtils.hide(binding.fifthView as RelativeLayout)
        fetchBidUsers()
    }

    /**
     * To show any error
     * */
    fun showError(message: String?, showRetry: Boolean) {
        ViewUtils.show(binding.fifthView as RelativeLayout)
        (binding.eighthView as TextViewLocalized).text = message
        // firstView is visible only when showRetry is true; otherwise it is GONE and takes no
        // space in the layout.
        binding.firstView.visibility = if(showRetry) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var view = inflater.inflate(R.layout.fragment_adda_bidding_user, null, false)
        // looks up each child in order; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnRetry: ButtonLocalized = findRequired(R.id.btn_retry)
        val ivBack: ImageView = findRequired(R.id.ivBack)
        val ivSmiley: ImageView = findRequired(R.id.iv_smiley)
        val recyclerViewBid: RecyclerView = findRequired(R.id.recyclerViewBid)
        val rlProgressBar: RelativeLayout = findRequired(R.id.rl_progress_bar)
        val rlRetry: RelativeLayout = findRequired(R.id.rl_retry)
        val rlToolBar: RelativeLayout = findRequired(R.id.rlToolBar)
        val tvErrorMessageRetryLayout: TextViewLocalized = findRequired(R.id.tv_error_message_retry_layout)
        val txtToolbarTitle: TextViewLocalized = findRequired(R.id.txtToolbarTitle)
        binding = MultiLayoutBinding2(view as ConstraintLayout, btnRetry, ivBack, ivSmiley, recyclerViewBid,
            rlProgressBar, rlRetry, rlToolBar, tvErrorMessageRetryLayout, txtToolbarTitle)
        return binding.asConstraintLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getLong returns 0 for a missing key, so the containsKey check leaves biddingId null
            // when no id was passed, rather than setting it to 0.
            it.getLong("biddingID").takeIf { key -> arguments?.containsKey("biddingID") == true }?.let { bidId ->
                biddingId = bidId
            }
        }
        // The adapter is built before reload so that it and the fragment share the items list from
        // the start. It stays null when there is no activity.
        adapter = activity?.let { BiddingUserAdapter(it, items, AddaBiddingUserRef(this)) }

        // Both listeners are the same type and are told apart only by the integer passed in.
        binding.secondView.setOnClickListener(AddaBiddingUserClickListener(this, 0))
        reload()

        binding.firstView.setOnClickListener(AddaBiddingUserClickListener(this, 1))

        //adapter setup
        (binding.seventhView as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        //observe bid list
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the fragment is below the STARTED state,
            // so results are handled only while it is started.
            viewModel.userBidListAlias.collect(ApiResultCollector(this@AddaBiddingUserFragment, 4))
        }
    }
}
