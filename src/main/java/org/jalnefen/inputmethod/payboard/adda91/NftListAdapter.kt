package org.jalnefen.inputmethod.payboard.adda91

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import callbacks.ResultCallback3
import com.money91.R
import com.elrevik.common.models.adda.NftDTO
import app.ui.binding.LayoutVariantsBinding
import fonts.FontManager
import handlers.NftActionHandler
import kotlin.jvm.internal.h_2
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import resources.ResourceUtils
import java.util.ArrayList

/**
 * Lists the user's NFTs, with sell and renew actions passed to clickListener by action key.
 * Binding the last row asks the fragment to load more NFTs.
 */
class NftListAdapter(
    activity: FragmentActivity,
    val viewModel: Adda91BusinessViewModel,
    nftList: ArrayList<NftDTO>,
    val callback: AddaMyNftRef,
    clickListener: NftActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: Context = activity
    val nftList: List<NftDTO> = nftList
    /**
     * Stored through its ResultCallback3 type. Clicks arrive as onResult(key, nft, view, "").
     */
    val clickListener: ResultCallback3 = clickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutVariantsBinding.bind(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.single_item_nft, parent, false)
        )
        return AddaNftViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return nftList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val addaNftViewHolder = holder as AddaNftViewHolder
        val nft: NftDTO = nftList[position]
        // The next load is triggered before this row is filled in. It fires on every bind of the
        // last position, not just the first one.
        if (position == nftList.size - 1) {
            callback.fragment.loadUserNfts()
        }
        val image = nft.image
        // Both null and empty image strings fall back to the placeholder. This also replaces any
        // image left in a recycled view.
        if (image != null && image.length > 0) {
            ViewUtils.loadImage(
                addaNftViewHolder.adapter.activity,
                addaNftViewHolder.binding.imageView,
                nft.image
            )
        } else {
            addaNftViewHolder.binding.imageView.setImageResource(R.drawable.placeholder_img)
        }
        addaNftViewHolder.binding.thirdView.text = nft.name
        addaNftViewHolder.binding.thirdView.typeface =
            FontManager.getInstance().getTypeface(addaNftViewHolder.adapter.activity)
        addaNftViewHolder.binding.fourthView.typeface =
            FontManager.getInstance().getMediumTypeface(addaNftViewHolder.adapter.activity)
        addaNftViewHolder.binding.contentView.typeface =
            FontManager.getInstance().getMediumTypeface(addaNftViewHolder.adapter.activity)
        addaNftViewHolder.binding.titleText.typeface =
            FontManager.getInstance().getTypeface(addaNftViewHolder.adapter.activity)
        addaNftViewHolder.binding.footerView.typeface =
            FontManager.getInstance().getTypeface(addaNftViewHolder.adapter.activity)
        addaNftViewHolder.binding.fourthView.text =
            "${ResourceUtils.getString(R.string.bought_at, addaNftViewHolder.adapter.activity)} " +
                    "${
                        ResourceUtils.getString(
                            R.string.rs_without_dot,
                            addaNftViewHolder.adapter.activity
                        )
                    } ${nft.price}"

        if (nft.roviIncome != null) {
            var income: String
            // Same rule as the business list: values under 1000 get two decimals, for example
            // 999.456 -> "999.46". Larger values go through h_2.y, with the two-decimal form as
            // fallback if it throws.
            income = if (nft.roviIncome!! < 1000) {
                String.format("%.02f", nft.roviIncome)
            } else {
                try {
                    h_2.y(nft.roviIncome!!.toLong())
                } catch (e: java.lang.Exception) {
                    String.format("%.02f", nft.roviIncome!!)
                }

            }
            addaNftViewHolder.binding.contentView.text = "${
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
            // No income shows "0.0" without the unit label.
            addaNftViewHolder.binding.contentView.text = "${
                ResourceUtils.getString(
                    R.string.income_so_far, addaNftViewHolder.adapter.activity
                )
            }" + " 0.0"
        }
        // The flag is non-null asserted, so an NFT with a null isListedForSale throws here. An NFT
        // already listed hides its sell button.
        if (nft.isListedForSale!!) {
            ViewUtils.hide(addaNftViewHolder.binding.titleText)
        } else {
            ViewUtils.show(addaNftViewHolder.binding.titleText)
        }
        // The "addaSellNow" key identifies the sell action to the handler. The empty final
        // argument is fixed.
        addaNftViewHolder.binding.titleText.setOnClickListener {
            addaNftViewHolder.adapter.clickListener.onResult(
                "addaSellNow",
                nft,
                it,
                ""
            )
        }
        // Renew visibility follows only showRenewalButton, independent of the sale state.
        if (nft.showRenewalButton) {
            ViewUtils.show(addaNftViewHolder.binding.footerView)
        } else {
            ViewUtils.hide(addaNftViewHolder.binding.footerView)
        }
        // The listener is set even while the button is hidden, and sends "addaRenewNow" for this
        // row's current NFT.
        addaNftViewHolder.binding.footerView.setOnClickListener {
            addaNftViewHolder.adapter.clickListener.onResult("addaRenewNow", nft, it, "")
        }
    }
}
