/*
 * Fills a RecyclerView with one row per NftDTO, inflating single_item_nft into a
 * LayoutVariantsBinding held by an AddaNftViewHolder. onBindViewHolder loads the image or a
 * placeholder and writes the name, purchase price and income text using ResourceUtils labels. It
 * also toggles the sell and renew buttons and attaches an AddaNftClickListener to each, with
 * action 0 for sell and 1 for renew. Binding the last position first calls
 * callback.fragment.loadUserNfts(), so reaching the end of the list requests more items.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.lockscreen.FragmentResultCallback
import com.elrevik.common.custom_views.TextViewLocalized
import com.makeramen.roundedimageview.RoundedImageView
import com.money91.R
import com.elrevik.common.models.adda.NftDTO
import app.ui.binding.LayoutVariantsBinding
import fonts.FontManager
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import resources.ResourceUtils
import java.util.ArrayList

/**
 * The activity is stored as a Context for image loading, fonts and strings, and callback supplies
 * the fragment that is asked for more items.
 */
class NftListAdapter(
    activity: FragmentActivity,
    val viewModel: Adda91BusinessViewModel,
    nftList: ArrayList<NftDTO>,
    val callback: AddaMyNftRef,
    val resultCallback: FragmentResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: Context = activity
    /**
     * This holds the caller's ArrayList itself, not a copy, so the row count follows any change
     * the caller makes to it.
     */
    val nftList: List<NftDTO> = nftList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.single_item_nft, parent, false)
        // looks up each child in order; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The arguments are positional and must follow the binding constructor's parameter order;
        // the first child that is not found aborts inflation.
        val binding = LayoutVariantsBinding(
            view as ConstraintLayout,
            findRequired<RoundedImageView>(R.id.ivNft),
            findRequired<ConstraintLayout>(R.id.constParent),
            findRequired<RelativeLayout>(R.id.rlNFT),
            findRequired<TextViewLocalized>(R.id.txtIncome),
            findRequired<TextViewLocalized>(R.id.txtName),
            findRequired<TextViewLocalized>(R.id.txtPrice),
            findRequired<TextViewLocalized>(R.id.txtRenew),
            findRequired<TextViewLocalized>(R.id.txtSell)
        )
        return AddaNftViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return nftList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val addaNftViewHolder = holder as AddaNftViewHolder
        val nft: NftDTO = nftList[position]
        // This runs before the row's views are filled, and again on every rebind of the last
        // position.
        if (position == nftList.size - 1) {
            callback.fragment.loadUserNfts()
        }
        val image = nft.image
        // A null or empty image value uses the placeholder, which also replaces any image left on
        // a recycled holder.
        if (image != null && image.length > 0) {
            ViewUtils.loadImage(
                addaNftViewHolder.adapter.activity,
                addaNftViewHolder.binding.imageView,
                nft.image
            )
        } else {
            addaNftViewHolder.binding.imageView.setImageResource(R.drawable.placeholder_img)
        }
        (addaNftViewHolder.binding.thirdView as TextViewLocalized).text = nft.name
        (addaNftViewHolder.binding.thirdView as TextViewLocalized).typeface =
            FontManager.getInstance().getTypeface(addaNftViewHolder.adapter.activity)
        (addaNftViewHolder.binding.fourthView as TextViewLocalized).typeface =
            FontManager.getInstance().getMediumTypeface(addaNftViewHolder.adapter.activity)
        (addaNftViewHolder.binding.contentView as TextViewLocalized).typeface =
            FontManager.getInstance().getMediumTypeface(addaNftViewHolder.adapter.activity)
        (addaNftViewHolder.binding.titleText as TextViewLocalized).typeface =
            FontManager.getInstance().getTypeface(addaNftViewHolder.adapter.activity)
        (addaNftViewHolder.binding.footerView as TextViewLocalized).typeface =
            FontManager.getInstance().getTypeface(addaNftViewHolder.adapter.activity)
        (addaNftViewHolder.binding.fourthView as TextViewLocalized).text =
            "${ResourceUtils.getString(R.string.bought_at, addaNftViewHolder.adapter.activity)} " +
                    "${
                        ResourceUtils.getString(
                            R.string.rs_without_dot,
                            addaNftViewHolder.adapter.activity
                        )
                    } ${nft.price}"

        if (nft.roviIncome != null) {
            var income: String
            // Incomes below 1000 get two decimals, so 12.5 becomes 12.50. Larger values are
            // truncated to Long and passed to h_2.y, so 1999.9 passes 1999.
            income = if (nft.roviIncome!! < 1000) {
                String.format("%.02f", nft.roviIncome)
            } else {
                try {
                    // If h_2.y throws, the two-decimal form is used instead.
                    h_2.y(nft.roviIncome!!.toLong())
                } catch (e: java.lang.Exception) {
                    String.format("%.02f", nft.roviIncome!!)
                }

            }
            (addaNftViewHolder.binding.contentView as TextViewLocalized).text = "${
                ResourceUtils.getString(
                    R.string.income_so_far, addaNftViewHolder.adapter.activity
                )
            }" + " $income ${
                ResourceUtils.getString(
                    R.string.rovi_capital,
                    addaNftViewHolder.adapter.activity
                )
            }"
        } else {
            (addaNftViewHolder.binding.contentView as TextViewLocalized).text = "${
                ResourceUtils.getString(
                    R.string.income_so_far, addaNftViewHolder.adapter.activity
                )
            }" + " 0.0"
        }
        // The sell button is hidden once the NFT is listed for sale and shown otherwise, and both
        // branches run so recycled holders are reset.
        if (nft.isListedForSale!!) {
            ViewUtils.hide((addaNftViewHolder.binding.titleText as TextViewLocalized))
        } else {
            ViewUtils.show((addaNftViewHolder.binding.titleText as TextViewLocalized))
        }
        // Action 0 opens the sell dialog for this row's NFT.
        (addaNftViewHolder.binding.titleText as TextViewLocalized).setOnClickListener(
            AddaNftClickListener(addaNftViewHolder.adapter, nft, 0)
        )
        // The renew button's visibility follows showRenewalButton on every bind.
        if (nft.showRenewalButton) {
            ViewUtils.show((addaNftViewHolder.binding.footerView as TextViewLocalized))
        } else {
            ViewUtils.hide((addaNftViewHolder.binding.footerView as TextViewLocalized))
        }
        // The listener is set even while the button is hidden, and opens the renewal screen for
        // this row's current NFT.
        (addaNftViewHolder.binding.footerView as TextViewLocalized).setOnClickListener(
            AddaNftClickListener(addaNftViewHolder.adapter, nft, 1)
        )
    }
}
