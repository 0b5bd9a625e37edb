/*
 * Shows the check-in detail of one business. onCreateView inflates the layout, checks that each
 * required child is present and builds a TradeBinding from them. onViewCreated then reads the
 * business id from the arguments and sets click listeners on the binding's icon and button. When
 * an activity is attached and the id is known, it asks the view model for the check-in info. The
 * result comes back through checkInDetailAlias and goes to an ApiResultCollector while the
 * fragment is started. businessId, binding and viewModel are public, so collaborators holding this
 * fragment can read them.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import app.ui.binding.TradeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel

/**
 * Fragment to show business detail check-in info
 * */
class AddaBusinessDetailFragment : Fragment() {

    lateinit var binding     : TradeBinding
    /**
     * Null unless the arguments carry "businessID", and while null no detail request is sent.
     */
    var businessId  : Long? = null
    val          viewModel   :  Adda91BusinessViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the result is the root that the binding wraps and
        // onCreateView returns.
        var view = inflater.inflate(R.layout.fragment_adda_business_detail, null, false)
        // looks up each child in order; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnRetry: ButtonLocalized = findRequired(R.id.btn_retry)
        val ivBack: ImageView = findRequired(R.id.ivBack)
        val ivNft: RoundedImageView = findRequired(R.id.ivNft)
        val ivSmiley: ImageView = findRequired(R.id.iv_smiley)
        val lnrIncomeGenerated: LinearLayout = findRequired(R.id.lnrIncomeGenerated)
        // Checks only that the view exists, and the result is discarded because TradeBinding has
        // no slot for it.
        findRequired<LinearLayout>(R.id.lnrOwner)
        val lnrOwnerName: LinearLayout = findRequired(R.id.lnrOwnerName)
        // Same presence-only check as lnrOwner; a missing view throws with its resource name.
        findRequired<RelativeLayout>(R.id.rlNFT)
        val rlProgressBar: RelativeLayout = findRequired(R.id.rl_progress_bar)
        val rlRetry: RelativeLayout = findRequired(R.id.rl_retry)
        // Presence-only check; the toolbar is not passed to the binding.
        findRequired<RelativeLayout>(R.id.rlToolBar)
        val tvErrorMessageRetryLayout: TextViewLocalized = findRequired(R.id.tv_error_message_retry_layout)
        val txtBiddingBtn: TextViewLocalized = findRequired(R.id.txtBiddingBtn)
        val txtBiddingName: TextViewLocalized = findRequired(R.id.txtBiddingName)
        val txtNFTIncome: TextViewLocalized = findRequired(R.id.txtNFTIncome)
        val txtNFTIncomeValue: TextViewLocalized = findRequired(R.id.txtNFTIncomeValue)
        val txtNFTOwner: TextViewLocalized = findRequired(R.id.txtNFTOwner)
        val txtNFTOwnerValue: TextViewLocalized = findRequired(R.id.txtNFTOwnerValue)
        // The cast assumes the layout root is a ConstraintLayout, and the same object is both
        // binding root and return value.
        val root = view as ConstraintLayout
        binding = TradeBinding(root, btnRetry, ivBack, ivNft, ivSmiley, lnrIncomeGenerated, lnrOwnerName,
            rlProgressBar, rlRetry, tvErrorMessageRetryLayout, txtBiddingBtn, txtBiddingName, txtNFTIncome,
            txtNFTIncomeValue, txtNFTOwner, txtNFTOwnerValue)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //read business id from bundle
        arguments?.let {
            // getLong gives 0 for a missing key, so containsKey keeps a missing id from becoming
            // 0.
            it.getLong("businessID").takeIf { key -> arguments?.containsKey("businessID") == true }?.let { bidId ->
                businessId = bidId
            }
        }

        //set listeners
        binding.icon.setOnClickListener(AddaBusinessDetailClickListener(this, 0))
        // Both listeners share one class and differ only by the int passed with this fragment.
        binding.button.setOnClickListener(AddaBusinessDetailClickListener(this, 1))

        activity?.let {
            // Needs an attached activity and a non-null id, so with arguments lacking "businessID"
            // nothing is requested.
            businessId?.let { viewModel.getBusinessDetailCheckInInfo(it) }
        }
        // collect checkin info
        lifecycleScope.launchWhenStarted {
            // The collector gets this fragment and 5 and receives results only while the fragment
            // is started.
            viewModel.checkInDetailAlias.collect(ApiResultCollector(this@AddaBusinessDetailFragment, 5))
        }
    }
}
