package org.jalnefen.inputmethod.payboard.adda91

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.money91.R
import com.elrevik.common.models.adda.ShopIdDTO
import com.elrevik.common.utils.CommunityDataHolder
import com.elrevik.common.utils.ScrollStateAware
import app.ui.binding.FormLayoutBinding
import fonts.FontManager
import app.background.StringResolver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.hide
import org.jalnefen.inputmethod.payboard.ui.dashboard.show
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import resources.ResourceUtils

@StabilityInferred(parameters = 0)
class AddaBiddingDetailFragment : Fragment() {

    val viewModel by viewModel<Adda91BusinessViewModel>()

    lateinit var binding: FormLayoutBinding

    var biddingId: Long? = null

    var shopId: String? = null

    var avgDailySale: Double? = null

    var fromMetaShop: Boolean = false

    var fromRenew: Boolean = false

    var shopName: String? = null

    var ownerName: String? = null

    var renewalPrice: Double? = null

    var avgDailyIncome: Double? = null

    var renewalOwnershipExpiry: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, so layout params from the container are not
        // applied to the root.
        val view =
            inflater.inflate(R.layout.fragment_adda_bidding_detail, null, false)
        binding = FormLayoutBinding.bind(view)
        // The binding root is returned as the fragment view rather than the inflated view itself.
        return binding.constraintRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every key is optional; a missing key leaves the field at its declared default, so
        // getLong/getDouble never substitute 0 for an absent id or amount.
        arguments?.let {
            if (it.containsKey("biddingID"))
                biddingId = it.getLong("biddingID")
            if (it.containsKey("fromMetaShop"))
                fromMetaShop = it.getBoolean("fromMetaShop")
            if (it.containsKey("shopId"))
                shopId = it.getString("shopId")
            if (it.containsKey("avgDailySale"))
                avgDailySale = it.getDouble("avgDailySale")
            if (it.containsKey("fromRenew"))
                fromRenew = it.getBoolean("fromRenew")
            // The renew arguments and the pre-filled card are read only in renew mode; in the
            // other modes the detail is fetched instead, and the fields stay null.
            if (fromRenew) {
                if (it.containsKey("shopName"))
                    shopName = it.getString("shopName")
                if (it.containsKey("ownerName"))
                    ownerName = it.getString("ownerName")
                if (it.containsKey("renewalPrice"))
                    renewalPrice = it.getDouble("renewalPrice")
                if (it.containsKey("avgDailyIncome"))
                    avgDailyIncome = it.getDouble("avgDailyIncome")
                if (it.containsKey("renewalOwnershipExpiry"))
                    renewalOwnershipExpiry =
                        it.getLong("renewalOwnershipExpiry")
                // With a shop name, the initials text is shown and the image is hidden; without
                // one, the image shows a placeholder instead. The two are never visible together.
                shopName?.let { sn ->
                    binding.titleTwo.apply {
                        show()
                        binding.bodyLayout.hide()
                        this.text = AppUtils.getInitials(sn)
                        this.typeface = FontManager.getInstance().getTypeface(this@AddaBiddingDetailFragment.context)
                    }
                } ?: run {
                    binding.titleTwo.hide()
                    binding.bodyLayout.show()
                    binding.bodyLayout.setImageResource(R.drawable.placeholder_img)
                }
                shopName?.let { sn ->
                    binding.dividerTwo.apply {
                        text = sn
                        typeface = FontManager.getInstance().getTypeface(activity)
                        show()
                    }
                } ?: run {
                    binding.dividerTwo.hide()
                }
                ownerName?.let { on ->
                    binding.dividerFive.apply {
                        text = buildString {
                            append(activity.getLocalizedString(R.string.current_owner, ""))
                            append(" ")
                            append(on)
                        }
                        typeface = FontManager.getInstance().getTypeface(activity)
                        show()
                    }
                } ?: run {
                    binding.dividerFive.hide()
                }
                renewalOwnershipExpiry?.let { exp ->
                    binding.dividerFour.apply {
                        text = buildString {
                            append(activity.getLocalizedString(R.string.expiry_at, ""))
                            append(" ")
                            append(CommunityDataHolder.dateFormat.format(exp))
                        }
                        typeface = FontManager.getInstance().getTypeface(activity)
                        show()
                    }
                } ?: run {
                    binding.dividerFour.hide()
                }
                renewalPrice?.let { rp ->
                    binding.hintText.apply {
                        // The price is appended as the raw Double, so 150.0 renders as "150.0" and
                        // not as a formatted currency amount.
                        text =
                            ResourceUtils.getResourceString(R.string.price_new, activity) + " " + ResourceUtils.getResourceString(
                                R.string.rs_without_dot,
                                activity
                            ) + " " + rp
                        typeface = FontManager.getInstance().getMediumTypeface(activity)
                        show()
                    }
                } ?: run {
                    binding.hintText.hide()
                }
                // avgDailySale is read outside the renew block, so it can be set here even when
                // renew mode is entered without it.
                avgDailySale?.let { sale ->
                    binding.subtitle.apply {
                        text =
                            ResourceUtils.getResourceString(R.string.avg_daily_sales, activity) + " " + ResourceUtils.getResourceString(
                                R.string.rs_without_dot,
                                activity
                            ) + " " + sale
                        typeface = FontManager.getInstance().getMediumTypeface(activity)
                        show()
                    }
                } ?: run {
                    binding.subtitle.hide()
                }
                avgDailyIncome?.let { income ->
                    binding.titleThree.apply {
                        text = ResourceUtils.getResourceString(
                            R.string.avg_daily_income,
                            activity
                        ) + " " + income + " " + ResourceUtils.getResourceString(
                            R.string.rovi_capital,
                            activity
                        )
                        typeface = FontManager.getInstance().getMediumTypeface(activity)
                        show()
                    }
                } ?: run {
                    binding.titleThree.hide()
                }
                // The preview is opened straight from the already known arguments, with no network
                // call, so fields the renew flow lacks, such as bid and photo, are passed as null.
                binding.progressTwo.apply {
                    show()
                    typeface = FontManager.getInstance().getTypeface(activity)
                    setOnClickListener {
                        findNavController().navigate(
                            AddaBiddingDetailFragmentDirections.actionAddaBiddingDetailFragmentToAddaBiddingPreviewFragment(
                                shopName = shopName,
                                ownerName = ownerName,
                                profilePic = null,
                                expiryAt = renewalOwnershipExpiry,
                                closingPrice = renewalPrice,
                                shopId = shopId,
                                bid = null,
                                reviewCount = null,
                                fromRenew = true
                            )
                        )
                    }
                }
            }
        }
        binding.iconImage.setOnClickListener { activity?.onBackPressed() }
        // The retry control re-runs the same load that runs on entry.
        binding.headerCard.setOnClickListener { loadBiddingDetail() }
        // Renew mode already has its data from the arguments, so nothing is fetched.
        if (!fromRenew)
            loadBiddingDetail()
        // launchWhenStarted suspends collection while the fragment is stopped, so navigation is
        // only attempted while the fragment is started. Each emitted detail opens the preview
        // once.
        lifecycleScope.launchWhenStarted {
            viewModel.biddingDetailAlias.collect {
                findNavController().navigate(
                    AddaBiddingDetailFragmentDirections.actionAddaBiddingDetailFragmentToAddaBiddingPreviewFragment(
                        shopName = it?.shopName,
                        ownerName = it?.currentOwnerName,
                        profilePic = it?.bidderPhoto,
                        expiryAt = it?.bidExpireTimestamp,
                        closingPrice = it?.closingPrice,
                        shopId = it?.shopId,
                        bid = it?.bid,
                        fromRenew = false
                    )
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.metaShopDetailAlias.collect {
                findNavController().navigate(
                    AddaBiddingDetailFragmentDirections.actionAddaBiddingDetailFragmentToAddaBiddingPreviewFragment(
                        shopName = it?.metaShopName,
                        ownerName = it?.currentOwner,
                        profilePic = it?.userDetailsInfoList?.firstOrNull()?.photo,
                        expiryAt = it?.bidExpireTimestamp,
                        closingPrice = it?.closingPrice,
                        shopId = it?.shopId,
                        bid = it?.bid,
                        reviewCount = it?.totalReviews,
                        fromRenew = false
                    )
                )
            }
        }
        // Renewal results are collected, but nothing is done with them.
        lifecycleScope.launchWhenStarted {
            viewModel.ownershipRenewAlias.collect {

            }
        }
    }

    /**
     * A meta shop is fetched by shopId, any other shop by biddingId. A null id, or a detached
     * fragment, makes this a silent no-op.
     */
    fun loadBiddingDetail() {
        activity?.let {
            if (fromMetaShop) {
                shopId?.let { id -> viewModel.getMetaShopsDetailInfo(ShopIdDTO(id)) }
            } else biddingId?.let { id -> viewModel.getBiddingDetailInfo(id) }
        }
    }

    /**
     * Shows the error panel with the message and makes the retry control visible.
     */
    fun showRetryError(message: String) {
        binding.rightPanel.show()
        binding.titleOne.text = message
        binding.headerCard.visibility = View.VISIBLE
    }
}

// Looks up the app's localized text for the resource, falling back to the bundled string.
private fun Context?.getLocalizedString(resName: Int, default: String): String {
    // A detached fragment passes a null activity, in which case the default is returned without
    // touching resources.
    if (this == null) return default
    val appContext = applicationContext
    // Only an application context that is ScrollStateAware gets resolved text; any other context
    // yields the caller's default, so the empty default passed from this file gives an empty label
    // prefix.
    val text = if (appContext is ScrollStateAware) {
        // The cast to PayBoardIndicApplication is unchecked beyond the ScrollStateAware test, so
        // an application that implements ScrollStateAware without being that class throws here. A
        // null resolve result falls back to the bundled resource string.
        StringResolver.resolve(appContext, resName, (appContext as PayBoardIndicApplication).locale) as String?
            ?: resources.getString(resName)
    } else default
    // Turns a literal backslash-n pair in the text into a real line break, so stored strings can
    // carry line breaks.
    return text.replace("\\n", "\n")
}
