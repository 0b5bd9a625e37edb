/*
 * Shows the user's owned NFTs in a two-column grid. Pages are requested through the view model,
 * and results come back through its nftListAlias flow. Every onResume calls resetState, which
 * empties the shared items list, rewinds page to startPage, re-enables loading, hides the error
 * panel and requests data again. The adapter is built over that same items list, so clearing it
 * changes what the grid holds. showError reveals the error panel with a message and, optionally, a
 * retry button whose click repeats the request.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.adda.NftDTO
import app.lockscreen.FragmentResultCallback
import app.ui.binding.LayoutVariantsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.hide
import org.jalnefen.inputmethod.payboard.ui.dashboard.show

class AddaMyNFTFragment : Fragment() {

    /**
     * Set in onCreateView, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutVariantsBinding

    /**
     * Stays null when onViewCreated runs without an attached activity.
     */
    var adapter: NftListAdapter? = null

    private val viewModel: Adda91BusinessViewModel by viewModel()

    /**
     * Passed to the adapter by reference, so the adapter and this fragment share one list.
     */
    val items = arrayListOf<NftDTO>()
    var loadEnabled = true
    var page = 0

    /**
     * Does nothing when detached or when loadEnabled is false. Otherwise it appends page to the
     * request address, so page 0 ends it with "0". Results arrive only through the flow collected
     * in onViewCreated.
     */
    fun loadUserNfts() {

        activity?.let {

            if (loadEnabled) {

                val dataUrl: String = "https://203.0.113.10:8080/rest/paymentShop/user-owned/" + (page)

                viewModel.getNFTList(dataUrl)
            }

        }

    }

    fun resetState() {

        items.clear()

        page = startPage

        loadEnabled = true

        (binding.thirdView as RelativeLayout).hide()

        loadUserNfts()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A null parent means the container's layout params are not applied to the inflated root.
        val view = inflater.inflate(R.layout.fragment_adda_my_nft, null, false)
        // looks up each child in order; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Argument order must match the binding's constructor; any missing id throws before the
        // binding is assigned.
        binding = LayoutVariantsBinding(
            view as ConstraintLayout,
            findRequired<ButtonLocalized>(R.id.btn_retry),
            findRequired<ImageView>(R.id.iv_smiley),
            findRequired<RecyclerView>(R.id.recyclerViewNft),
            findRequired<RelativeLayout>(R.id.rl_progress_bar),
            findRequired<RelativeLayout>(R.id.rl_retry),
            findRequired<RelativeLayout>(R.id.rlContent),
            findRequired<TextViewLocalized>(R.id.tv_error_message_retry_layout),
            findRequired<TextViewLocalized>(R.id.txtHeading)
        )

        return binding.root

    }

    override fun onResume() {
        super.onResume()
        resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PayBoardIndicApplication.logFirebaseEvent("MINE_SHOP")

        adapter = activity?.let {
            NftListAdapter(
                it,
                viewModel,
                items,
                AddaMyNftRef(this),
                FragmentResultCallback(this, 0)
            )
        }

        with(binding.footerView as RecyclerView) {
            layoutManager = GridLayoutManager(context, 2)
            this.adapter = this@AddaMyNFTFragment.adapter
        }

        (binding.secondaryView as ButtonLocalized).setOnClickListener {
            loadUserNfts()
        }

        // Collection pauses while the view lifecycle is below STARTED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            viewModel.nftListAlias.collect(ApiResultCollector(this@AddaMyNFTFragment, 7))

        }

    }


    /**
     * Passing false for showButton removes the retry button with GONE, so it also takes no layout
     * space.
     */
    fun showError(message: String, showButton: Boolean) {

        (binding.thirdView as RelativeLayout).show()

        (binding.contentView as TextViewLocalized).text = message

        (binding.secondaryView as ButtonLocalized).visibility = if (showButton) View.VISIBLE else View.GONE

    }

    companion object {
        // First page of the owned NFT list
        @JvmField
        val startPage = 0
    }

}
