/*
 * Shows one shop's bidding or renewal detail in a fragment, driven by its arguments and by flows
 * from a Koin-provided view model. onCreateView inflates the layout and binds each view by id.
 * onViewCreated reads the arguments and wires the click listeners. In renewal mode it draws the
 * shop fields straight from the arguments; otherwise fetchBiddingDetail asks the view model for
 * data. Three flow collectors, started only while the fragment is started, deliver detail,
 * meta-shop and renewal results back to this fragment through helper classes, which can call
 * showRetryError.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.adda.ShopIdDTO
import com.elrevik.common.utils.CommunityDataHolder
import com.elrevik.common.utils.ScrollStateAware
import app.ui.binding.FormLayoutBinding
import fonts.FontManager
import app.background.StringResolver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.hide
import org.jalnefen.inputmethod.payboard.ui.dashboard.show
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import resources.ResourceUtils

@StabilityInferred(parameters = 0)
class AddaBiddingDetailFragment : Fragment() {

    /**
     * Resolved lazily through Koin on first access and scoped to this fragment, so the same view
     * model serves the fetch calls and the three flow collectors.
     */
    val viewModel by viewModel<Adda91BusinessViewModel>()

    /**
     * Assigned only in onCreateView; any use before that, such as from a listener built too early,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FormLayoutBinding

    var biddingId: Long? = null

    /**
     * A plain public field with no Kotlin accessor, read from onViewCreated arguments and used as
     * the request key when fromMetaShop is true.
     */
    @JvmField
    var shopId: String? = null

    @JvmField
    var avgDailySale: Double? = null

    /**
     * Chooses which request fetchBiddingDetail sends: shopId when true, biddingId when false.
     */
    var fromMetaShop: Boolean = false

    /**
     * When true the screen is drawn from arguments alone and no detail fetch is started.
     */
    var fromRenew: Boolean = false

    var shopName: String? = null

    var ownerName: String? = null

    var renewalPrice: Double? = null

    var avgDailyIncome: Double? = null

    var renewalOwnershipExpiry: Long? = null

    // Set while a detail request runs; the bid refresh callback skips its reload meanwhile.
    @JvmField
    var isLoading: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_adda_bidding_detail, null, false)
        // looks up each child in order; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Arguments are positional, so their order must match the FormLayoutBinding constructor
        // exactly; swapping two views of the same type would compile but bind the wrong widgets.
        binding = FormLayoutBinding(
            view as ConstraintLayout,
            findRequired<ButtonLocalized>(R.id.btn_retry),
            findRequired<FrameLayout>(R.id.flNft),
            findRequired<ImageView>(R.id.ivBack),
            findRequired<RoundedImageView>(R.id.ivNft),
            findRequired<ImageView>(R.id.ivPeopleBidList),
            findRequired<ImageView>(R.id.iv_smiley),
            findRequired<LinearLayout>(R.id.lnrTimer),
            findRequired<LinearLayout>(R.id.lnrTotalAmountBid),
            findRequired<RelativeLayout>(R.id.rl_progress_bar),
            findRequired<RelativeLayout>(R.id.rl_retry),
            findRequired<RelativeLayout>(R.id.rlToolBar),
            findRequired<TextViewLocalized>(R.id.tv_error_message_retry_layout),
            findRequired<TextViewLocalized>(R.id.tvNickName),
            findRequired<TextViewLocalized>(R.id.txtAvgDailyIncome),
            findRequired<TextViewLocalized>(R.id.txtAvgDailySale),
            findRequired<TextViewLocalized>(R.id.txtBiddingBtn),
            findRequired<TextViewLocalized>(R.id.txtExpiryAt),
            findRequired<TextViewLocalized>(R.id.txtOwnerName),
            findRequired<TextViewLocalized>(R.id.txtPeople),
            findRequired<TextViewLocalized>(R.id.txtPrice),
            findRequired<TextViewLocalized>(R.id.txtRenew),
            findRequired<TextViewLocalized>(R.id.txtShopName),
            findRequired<TextViewLocalized>(R.id.txtYourBid),
            findRequired<TimerTextView>(R.id.txtTimeLeftValue),
            findRequired<TextViewLocalized>(R.id.txtTotalBidAmount),
            findRequired<TextViewLocalized>(R.id.txtUserNameLocation)
        )
        // The returned root is the same inflated view the children were looked up in, so the
        // binding and the displayed hierarchy stay in step.
        return binding.constraintRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value is read only when its key exists, because Bundle.getLong and getDouble return
        // 0 for a missing key; this keeps, for example, biddingId null instead of 0 when no id was
        // passed.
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
            // The renewal-only values are read and drawn only in renewal mode; in bidding mode
            // those fields stay null and these views are left as the layout defines them.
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
                // With a shop name, its initials replace the image; without one, the image view
                // shows the placeholder drawable instead.
                shopName?.let { sn ->
                    binding.tvAgeValue.apply {
                        show()
                        (binding.ivList as RoundedImageView).hide()
                        this.text = AppUtils.getInitials(sn)
                        this.typeface = FontManager.getInstance().getTypeface(this@AddaBiddingDetailFragment.context)
                    }
                } ?: run {
                    binding.tvAgeValue.hide()
                    (binding.ivList as RoundedImageView).show()
                    (binding.ivList as RoundedImageView).setImageResource(R.drawable.placeholder_img)
                }
                shopName?.let { sn ->
                    (binding.tvStatusText as TextViewLocalized).apply {
                        text = sn
                        typeface = FontManager.getInstance().getTypeface(activity)
                        show()
                    }
                } ?: run {
                    (binding.tvStatusText as TextViewLocalized).hide()
                }
                ownerName?.let { on ->
                    (binding.tvHeightValue2 as TextViewLocalized).apply {
                        text = buildString {
                            // The localized label comes first, then a space, then the owner name;
                            // with no context the label falls back to the given default.
                            append(activity.getLocalizedString(R.string.current_owner, ""))
                            append(" ")
                            append(on)
                        }
                        typeface = FontManager.getInstance().getTypeface(activity)
                        show()
                    }
                } ?: run {
                    (binding.tvHeightValue2 as TextViewLocalized).hide()
                }
                renewalOwnershipExpiry?.let { exp ->
                    binding.tvHeightValue.apply {
                        text = buildString {
                            append(activity.getLocalizedString(R.string.expiry_at, ""))
                            append(" ")
                            // The expiry Long is passed to the shared dateFormat and placed after
                            // the localized expiry label.
                            append(CommunityDataHolder.dateFormat.format(exp))
                        }
                        typeface = FontManager.getInstance().getTypeface(activity)
                        show()
                    }
                } ?: run {
                    binding.tvHeightValue.hide()
                }
                renewalPrice?.let { rp ->
                    (binding.tvPressureSystolicValue as TextViewLocalized).apply {
                        // Built as label, currency text, then the raw Double; a renewalPrice of
                        // 250.0 prints as "250.0", since Double.toString keeps the decimal.
                        text =
                            ResourceUtils.getResourceString(R.string.price_new, activity) + " " + ResourceUtils.getResourceString(
                                R.string.rs_without_dot,
                                activity
                            ) + " " + rp
                        typeface = FontManager.getInstance().getMediumTypeface(activity)
                        show()
                    }
                } ?: run {
                    (binding.tvPressureSystolicValue as TextViewLocalized).hide()
                }
                // avgDailySale is read in both modes but only drawn here, in renewal mode.
                avgDailySale?.let { sale ->
                    binding.tvBloodPressureValue.apply {
                        text =
                            ResourceUtils.getResourceString(R.string.avg_daily_sales, activity) + " " + ResourceUtils.getResourceString(
                                R.string.rs_without_dot,
                                activity
                            ) + " " + sale
                        typeface = FontManager.getInstance().getMediumTypeface(activity)
                        show()
                    }
                } ?: run {
                    binding.tvBloodPressureValue.hide()
                }
                avgDailyIncome?.let { income ->
                    binding.tvBloodPressureHeading.apply {
                        // Unlike the price and sales lines, the income number comes before its
                        // suffix string rather than after a currency prefix.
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
                    binding.tvBloodPressureHeading.hide()
                }
                // Renewing sends the shop id; the result is shown through the renewal collector
                // below.
                (binding.tvQuestionInfo as TextViewLocalized).apply {
                    show()
                    typeface = FontManager.getInstance().getTypeface(activity)
                    // The same listener class serves all three buttons; the integer tells it which
                    // action the click belongs to.
                    setOnClickListener(AddaBiddingDetailClickListener(this@AddaBiddingDetailFragment, 0))
                }
            }
        }
        binding.ivInfo.setOnClickListener(AddaBiddingDetailClickListener(this, 1))
        binding.btnSubmit.setOnClickListener(AddaBiddingDetailClickListener(this, 2))
        // Renewal mode skips the fetch because all shown data came from the arguments.
        if (!fromRenew)
            fetchBiddingDetail()
        // launchWhenStarted suspends collection while the fragment is stopped, so the detail is
        // only drawn while the fragment is started.
        lifecycleScope.launchWhenStarted {
            // Each launchWhenStarted starts its own coroutine, so the detail, meta-shop and
            // renewal flows are collected side by side; the integer selects how the shared
            // collector class handles each flow.
            viewModel.biddingDetailAlias.collect(BiddingDetailCollector(this@AddaBiddingDetailFragment, this, 0))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.metaShopDetailAlias.collect(BiddingDetailCollector(this@AddaBiddingDetailFragment, this, 1))
        }
        // A renewal closes the screen on success and shows the retry panel on failure.
        lifecycleScope.launchWhenStarted {
            viewModel.ownershipRenewAlias.collect(ApiResultCollector(this@AddaBiddingDetailFragment, 3))
        }
    }

    /**
     * Does nothing while the fragment has no activity. Otherwise it sets isLoading before choosing
     * the request, and if the chosen id (shopId or biddingId) is null, no request is sent.
     */
    fun fetchBiddingDetail() {
        activity?.let {
            isLoading = true
            if (fromMetaShop) {
                shopId?.let { id -> viewModel.getMetaShopsDetailInfo(ShopIdDTO(id)) }
            } else biddingId?.let { id -> viewModel.getBiddingDetailInfo(id) }
        }
    }

    /**
     * Shows the retry panel with the given message and makes the submit button visible.
     */
    fun showRetryError(message: String) {
        binding.rlBloodPressureRoot.show()
        binding.tvAge.text = message
        binding.btnSubmit.visibility = View.VISIBLE
    }
}

// Looks up the app's localized text for the resource, falling back to the bundled string.
private fun Context?.getLocalizedString(resName: Int, default: String): String {
    // A null context yields the caller's default without touching any resources.
    if (this == null) return default
    val appContext = applicationContext
    val text = if (appContext is ScrollStateAware) {
        // Tries the application's language strings first; a null result falls back to the string
        // bundled in the app resources.
        StringResolver.resolve(appContext, resName, (appContext as PayBoardIndicApplication).languageStrings) as String?
            ?: resources.getString(resName)
    } else default
    // Turns literal backslash-n pairs into real line breaks, so a stored "Line1\nLine2" written
    // with an escaped backslash displays on two lines.
    return text.replace("\\n", "\n")
}
