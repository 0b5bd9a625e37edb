/*
 * Sends each ApiError from a flow to the screen object held in target, with kind choosing the cast
 * and the handler. Kinds 0, 1 and 2 page through bid lists, 3 confirms a renewal and closes the
 * activity, 4 pages through bidding users, 5 fills one business's detail panel, 6 pages through
 * businesses, 7 pages through NFTs, 8 hands the result to a view model, and any other value stores
 * recovered wallet keys. Most branches follow one cycle: UnspecifiedError shows a loading view,
 * then DataError or MessageError hides it and either applies the data or shows a message. The
 * paging branches read and write the fragments' page, loadEnabled, hasData, state and items
 * fields, so those fragments rely on this collector to keep their paging state. getLocalizedString
 * is the shared helper that turns resource ids into display text.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.view.View
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView

import androidx.fragment.app.FragmentActivity

import com.money91.R
import com.elrevik.common.models.adda.BiddingListResponse
import com.elrevik.common.models.adda.Business
import com.elrevik.common.models.adda.BusinessWrapper
import com.elrevik.common.models.adda.NFTListDTO
import com.elrevik.common.models.adda.UserBiddingListDTO
import com.elrevik.common.models.wallet.M91CryptoWalletCreationResponseDTO
import com.elrevik.common.utils.AppConstants.ResultType
import com.elrevik.common.utils.UserPrefs
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.rest.ApiError
import com.elrevik.common.rest.DataError
import com.elrevik.common.rest.MessageError
import com.elrevik.common.rest.NoDataError
import com.elrevik.common.rest.UnspecifiedError

import app.checks.CompositeHelper
import fonts.FontManager
import app.background.StringResolver
import resources.ResourceUtils

import kotlinx.coroutines.flow.FlowCollector

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CreateCommunityViewModel
import org.jalnefen.inputmethod.payboard.ui.cryptowallet.RecoverRoviWalletBottomSheet
import org.jalnefen.inputmethod.payboard.ui.cryptowallet.RoviWalletSheetCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

// Collects API results for the Adda screens; [kind] selects the screen that handles them.
class ApiResultCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<ApiError> {

    /**
     * Dispatches on kind first and on the result type second. If target is not the class that the
     * kind's branch casts to, the cast throws ClassCastException inside the collecting coroutine.
     */
    override suspend fun emit(result: ApiError) {
        when (kind) {

            // Bid list for AddaBidFragmentActive. Kinds 0, 1 and 2 run identical steps on
            // different fragment types, so the three branches stay consistent only if they are
            // edited together.
            0    -> {
                val f = target as AddaBidFragmentActive
                when (result) {
                    is DataError -> {
                        // The loading view is hidden before any checks, so it also disappears when
                        // the activity is gone or the data is null.
                        ViewUtils.hide(f.binding.rlProgressBar)
                        if (f.activity != null && result.data != null) {
                            // The unchecked cast throws if data holds anything other than a
                            // BiddingListResponse.
                            val biddingResponseDTOs = (result.data as BiddingListResponse).biddingResponseDTOs
                            // hasData is false only for a non-null empty list. For example, 5
                            // items give true, 0 items give false, and a null list counts as true.
                            f.hasData = !(biddingResponseDTOs != null && biddingResponseDTOs.size == 0)
                            val data = result.data as BiddingListResponse?
                            if (f.page == 0) {
                                val state = f.state
                                // Because && binds tighter than ||, this reads (state 2 and
                                // loadEnabled) or state 0 or state 4. States 1 and 3 never show
                                // the empty message.
                                if (state == 2 && f.loadEnabled || state == 0 || state == 4) {
                                    // A null list does not count as empty here, so it shows no
                                    // message.
                                    if (data?.biddingResponseDTOs?.size == 0) {
                                        f.showError(getLocalizedString(f.activity, R.string.no_bid_found), false)
                                    }
                                }
                            }
                            // Items are appended and never cleared, so earlier pages stay in the
                            // adapter's list.
                            data?.biddingResponseDTOs?.forEach { item -> f.items.add(item) }
                            // A non-empty page moves the cursor to the next page and clears
                            // loadEnabled.
                            if (f.hasData) {
                                f.page++
                                f.loadEnabled = false
                            } else if (f.state == 1) {
                                val page = f.page
                                f.loadEnabled = page == 0
                                f.hasData = true
                                f.state = 2
                                if (page == 0) f.loadBids()
                                f.page = 0
                            }
                            // Runs after all list and flag changes, so the adapter redraws once
                            // per result.
                            f.adapter?.notifyDataSetChanged()
                        } else {
                            // With no activity or no data, paging resets so the next request
                            // starts from page 0 with hasData set.
                            f.hasData = true
                            f.page = 0
                        }
                    }
                    is MessageError -> {
                        ViewUtils.hide(f.binding.rlProgressBar)
                        f.hasData = true
                        f.page = 0
                        // If the activity is null, getLocalizedString returns an empty string, so
                        // the message stays empty.
                        if (result.message.equals("")) {
                            result.message = getLocalizedString(f.activity, R.string.server_error)
                        }
                        // The second argument is true here and false for the empty-list case
                        // above.
                        f.showError(result.message!!, true)
                    }
                    is UnspecifiedError -> {
                        // The loading view appears only for the first page, so later page loads
                        // leave the list uncovered.
                        if (f.page == 0) {
                            ViewUtils.show(f.binding.rlProgressBar)
                        }
                    }
                    is NoDataError -> {}
                    else -> {}
                }
            }

            // Same steps as kind 0, applied to AddaBidFragmentExpired's own fields.
            1    -> {
                val f = target as AddaBidFragmentExpired
                when (result) {
                    is DataError -> {
                        ViewUtils.hide(f.binding.rlProgressBar)
                        if (f.activity != null && result.data != null) {
                            val biddingResponseDTOs = (result.data as BiddingListResponse).biddingResponseDTOs
                            f.hasData = !(biddingResponseDTOs != null && biddingResponseDTOs.size == 0)
                            val data = result.data as BiddingListResponse?
                            if (f.page == 0) {
                                val state = f.state
                                if (state == 2 && f.loadEnabled || state == 0 || state == 4) {
                                    if (data?.biddingResponseDTOs?.size == 0) {
                                        f.showError(getLocalizedString(f.activity, R.string.no_bid_found), false)
                                    }
                                }
                            }
                            data?.biddingResponseDTOs?.forEach { item -> f.items.add(item) }
                            if (f.hasData) {
                                f.page++
                                f.loadEnabled = false
                            } else if (f.state == 1) {
                                val page = f.page
                                f.loadEnabled = page == 0
                                f.hasData = true
                                f.state = 2
                                if (page == 0) f.loadBids()
                                f.page = 0
                            }
                            f.adapter?.notifyDataSetChanged()
                        } else {
                            f.hasData = true
                            f.page = 0
                        }
                    }
                    is MessageError -> {
                        ViewUtils.hide(f.binding.rlProgressBar)
                        f.hasData = true
                        f.page = 0
                        if (result.message.equals("")) {
                            result.message = getLocalizedString(f.activity, R.string.server_error)
                        }
                        f.showError(result.message!!, true)
                    }
                    is UnspecifiedError -> {
                        if (f.page == 0) {
                            ViewUtils.show(f.binding.rlProgressBar)
                        }
                    }
                    is NoDataError -> {}
                    else -> {}
                }
            }

            // Handles the result of one request on AddaBiddingDetailFragment rather than a paged
            // list.
            3    -> {
                val f = target as AddaBiddingDetailFragment
                when (result) {
                    is DataError -> {
                        ViewUtils.hide(f.binding.rlAges)
                        val activity = f.activity
                        // The toast needs a live activity. finish on the next line is skipped
                        // through the null check when the fragment is detached.
                        if (activity != null) {
                            ViewUtils.showToast(activity, getLocalizedString(f.activity, R.string.successfully_renewed))
                        }
                        f.activity?.finish()
                    }
                    is MessageError -> {
                        ViewUtils.hide(f.binding.rlAges)
                        if (result.message.equals("")) {
                            result.message = getLocalizedString(f.activity, R.string.server_error)
                        }
                        // Errors go to showRetryError, so the screen stays open instead of
                        // finishing.
                        f.showRetryError(result.message!!)
                    }
                    is UnspecifiedError -> {
                        // Unlike the paging branches, the overlay is shown on every
                        // UnspecifiedError.
                        ViewUtils.show(f.binding.rlAges)
                    }
                    is NoDataError -> {}
                    else -> {}
                }
            }

            // Paging for AddaBiddingUserFragment, where loadEnabled plays the role that hasData
            // plays in the bid branches.
            4    -> {
                val f = target as AddaBiddingUserFragment
                when (result) {
                    is DataError -> {
                        ViewUtils.hide(f.binding.fourthView as View)
                        if (f.activity != null && result.data != null) {
                            val biddingUserDTOs = (result.data as UserBiddingListDTO).biddingUserDTOs
                            // A non-null empty list turns loadEnabled off. Because page only
                            // advances while it is on, an empty page stops further paging.
                            f.loadEnabled = !(biddingUserDTOs != null && biddingUserDTOs.size == 0)
                            val data = result.data as UserBiddingListDTO?
                            if (f.page == 0) {
                                // On the first page, the header becomes the people_have_bid
                                // string, a space, then totalUser. For example, a totalUser of 12
                                // gives the string followed by " 12".
                                val text = f.binding.ninthView as TextView
                                text.text = StringBuilder()
                                    .append(ResourceUtils.getString(R.string.people_have_bid, f.activity)).append(' ')
                                    .append(data?.totalUser).toString()
                                if (data?.biddingUserDTOs?.size == 0) {
                                    // This text comes from ResourceUtils.getString instead of
                                    // getLocalizedString, unlike the other branches.
                                    f.showError(ResourceUtils.getString(R.string.no_bid_found, f.activity), false)
                                }
                            }
                            data?.biddingUserDTOs?.forEach { item -> f.items.add(item) }
                            // Only a non-empty page moves the cursor, so a later request re-asks
                            // for the page after the last filled one.
                            if (f.loadEnabled) {
                                f.page++
                            }
                            f.adapter?.notifyDataSetChanged()
                        } else {
                            // With no data or no activity, paging resets to page 0 and is
                            // re-enabled.
                            f.loadEnabled = true
                            f.page = 0
                        }
                    }
                    is MessageError -> {
                        ViewUtils.hide(f.binding.fourthView as View)
                        f.loadEnabled = true
                        f.page = 0
                        if (result.message.equals("")) {
                            result.message = getLocalizedString(f.activity, R.string.server_error)
                        }
                        f.showError(result.message!!, true)
                    }
                    is UnspecifiedError -> {
                        if (f.page == 0) {
                            ViewUtils.show(f.binding.fourthView as View)
                        }
                    }
                    is NoDataError -> {}
                    else -> {}
                }
            }

            // Fills the detail view of one Business on AddaBusinessDetailFragment.
            5    -> {
                val f = target as AddaBusinessDetailFragment
                when (result) {
                    is DataError -> {
                        ViewUtils.hide(f.binding.panelTop)
                        // A null business leaves the panel hidden and changes nothing else.
                        val business = result.data as Business?
                        if (business != null) {
                            val b9 = f.binding
                            // Only the first image is loaded. Both an empty list and a null list
                            // fall back to the placeholder drawable.
                            if (business.images != null) {
                                if (business.images?.isNotEmpty()!!) {
                                    val image = business.images!![0]
                                    ViewUtils.loadImage(f.activity, b9.header as RoundedImageView, image?.imageURL)
                                } else {
                                    (b9.header as RoundedImageView).setImageResource(R.drawable.placeholder_img)
                                }
                            } else {
                                (b9.header as RoundedImageView).setImageResource(R.drawable.placeholder_img)
                            }
                            val titleView = b9.valueText
                            titleView.typeface = FontManager.getInstance().getBoldTypeface(f.activity)
                            // A null name hides the title view instead of showing blank text.
                            business.name?.let { nameBus ->
                                ViewUtils.show(titleView)
                                titleView.text = nameBus
                            } ?: ViewUtils.hide(titleView)
                            b9.labelText.typeface = FontManager.getInstance().getBoldTypeface(f.activity)
                            val ownerView = b9.statusText
                            ownerView.typeface = FontManager.getInstance().getRegularTypeface(f.activity)
                            // A null owner name hides the whole footer, not just the owner text.
                            business.businessOwnerName?.let { ownerName ->
                                ViewUtils.show(b9.footer)
                                ownerView.text = ownerName
                            } ?: ViewUtils.hide(b9.footer)
                            b9.actionText.typeface = FontManager.getInstance().getBoldTypeface(f.activity)
                            val b4 = b9.hintText
                            b4.typeface = FontManager.getInstance().getRegularTypeface(f.activity)
                            // The rewards line is built only when both values are present; if
                            // either is null the view shows "0.0".
                            if (business.m91RewardsGenerated != null && business.roviGenerated != null) {
                                // Values below 1000 are formatted to two decimals in the default
                                // locale, e.g. 12.5 gives "12.50". Larger values are truncated by
                                // toLong and passed to h_2.y, and the code falls back to
                                // two-decimal formatting if that call throws.
                                val m91s = if (business.m91RewardsGenerated!! < 1000.0) {
                                    String.format("%.02f", business.m91RewardsGenerated)
                                } else {
                                    try {
                                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(business.m91RewardsGenerated!!.toLong())
                                    } catch (e: Exception) {
                                        String.format("%.02f", business.m91RewardsGenerated)
                                    }
                                }
                                val rovis = if (business.roviGenerated!! < 1000.0) {
                                    String.format("%.02f", business.roviGenerated)
                                } else {
                                    try {
                                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(business.roviGenerated!!.toLong())
                                    } catch (e: Exception) {
                                        String.format("%.02f", business.roviGenerated)
                                    }
                                }
                                // Joins both amounts with their unit strings, e.g. "12.50 <mcoin>,
                                // 3.00 <rovi>" using the resource texts.
                                b4.text = "$m91s ${ResourceUtils.getString(R.string.mcoin, f.context)}, $rovis ${ResourceUtils.getString(R.string.rovi_capital, f.context)}"
                            } else {
                                b4.text = "0.0"
                            }
                            val biddingButton = b9.subtitleText
                            // The bid button is visible only while bids are running, but the click
                            // listener below is attached in both cases.
                            if (business.isBidsRunning) {
                                biddingButton.typeface = FontManager.getInstance().getBoldTypeface(f.activity)
                                ViewUtils.show(biddingButton)
                            } else {
                                ViewUtils.hide(biddingButton)
                            }
                            biddingButton.setOnClickListener(com.google.android.material.snackbar.a_2(7, f, business))
                        }
                    }
                    is MessageError -> {
                        // Errors replace the content with panelBottom, showing the message and
                        // making the button visible.
                        ViewUtils.hide(f.binding.panelTop)
                        if (result.message.equals("")) {
                            result.message = getLocalizedString(f.activity, R.string.server_error)
                        }
                        val errorMessage = result.message!!
                        ViewUtils.show(f.binding.panelBottom)
                        f.binding.titleText.text = errorMessage
                        f.binding.button.visibility = View.VISIBLE
                    }
                    is UnspecifiedError -> {
                        // The loading panel is shown on every UnspecifiedError, with no first-page
                        // check.
                        ViewUtils.show(f.binding.panelTop)
                    }
                    is NoDataError -> {}
                    else -> {}
                }
            }

            // Kind 6 is handled by handleBusinessResult on AddaBusinessFragment.
            6 -> handleBusinessResult(result)

            // Kind 7 is handled by handleMyNftResult on AddaMyNFTFragment.
            7 -> handleMyNftResult(result)

            // Same steps as kind 0, applied to AddaBidFragmentMy's own fields.
            2    -> {
                val f = target as AddaBidFragmentMy
                when (result) {
                    is DataError -> {
                        ViewUtils.hide(f.binding.rlProgressBar)
                        if (f.activity != null && result.data != null) {
                            val biddingResponseDTOs = (result.data as BiddingListResponse).biddingResponseDTOs
                            f.hasData = !(biddingResponseDTOs != null && biddingResponseDTOs.size == 0)
                            val data = result.data as BiddingListResponse?
                            if (f.page == 0) {
                                val state = f.state
                                if (state == 2 && f.loadEnabled || state == 0 || state == 4) {
                                    if (data?.biddingResponseDTOs?.size == 0) {
                                        f.showError(getLocalizedString(f.activity, R.string.no_bid_found), false)
                                    }
                                }
                            }
                            data?.biddingResponseDTOs?.forEach { item -> f.items.add(item) }
                            if (f.hasData) {
                                f.page++
                                f.loadEnabled = false
                            } else if (f.state == 1) {
                                val page = f.page
                                f.loadEnabled = page == 0
                                f.hasData = true
                                f.state = 2
                                if (page == 0) f.loadBids()
                                f.page = 0
                            }
                            f.adapter?.notifyDataSetChanged()
                        } else {
                            f.hasData = true
                            f.page = 0
                        }
                    }
                    is MessageError -> {
                        ViewUtils.hide(f.binding.rlProgressBar)
                        f.hasData = true
                        f.page = 0
                        if (result.message.equals("")) {
                            result.message = getLocalizedString(f.activity, R.string.server_error)
                        }
                        f.showError(result.message!!, true)
                    }
                    is UnspecifiedError -> {
                        if (f.page == 0) {
                            ViewUtils.show(f.binding.rlProgressBar)
                        }
                    }
                    is NoDataError -> {}
                    else -> {}
                }
            }

            // The result is forwarded unchanged to the view model's state flow.
            8 -> (target as CreateCommunityViewModel).createCommunity.value = result

            else -> handleRecoverWalletResult(result)
        }
    }

    // Resolves a string in the app's selected language, falling back to the default resources.
    private fun getLocalizedString(activity: FragmentActivity?, resId: Int): String {
        // Starts empty, so a null activity yields an empty string.
        var text = ""
        if (activity != null) {
            val applicationContext = activity.applicationContext
            // The string is resolved only when the application context implements
            // ScrollStateAware. Otherwise text stays empty and no resource lookup happens. The
            // fallback to activity resources applies only when StringResolver returns null.
            if (applicationContext != null && applicationContext is ScrollStateAware) {
                text = StringResolver.getString(
                    applicationContext, resId,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: activity.resources.getString(resId)
            }
            // Turns the two-character sequence backslash-n into a real line break, e.g. "a\nb" as
            // stored becomes two lines.
            text = text.replace("\\n", "\n")
        }
        return text
    }

    // ─── kind=6 ──────────────────────────────────────────────────────────────────
    private fun handleBusinessResult(result: ApiError) {
        // Each branch casts target separately, so NoDataError and other results never touch it.
        when (result) {
            is DataError -> {
                val f = target as AddaBusinessFragment
                ViewUtils.hide(f.binding.leftView)
                // The request only counts as data when the wrapper and its inner list are both
                // non-null.
                if (f.activity != null && (result.data as BusinessWrapper?)?.data != null) {
                    val wrapper = result.data as BusinessWrapper?
                    f.loadEnabled = wrapper?.data!!.size != 0
                    // There is no page counter here. An empty items list marks the first load, so
                    // the empty-result message appears only when nothing has been shown yet.
                    if (f.items.size == 0) {
                        if (wrapper?.data!!.size == 0) {
                            // An empty result shows its message without the retry button; a
                            // server error keeps the button.
                            f.showRetry(getLocalizedString(f.activity, R.string.no_nearby_business_found), false)
                        }
                    }
                    // New businesses are appended after the existing ones before the adapter is
                    // notified.
                    wrapper?.data?.forEach { business -> f.items.add(business) }
                    f.adapter?.notifyDataSetChanged()
                } else {
                    // With no activity or no inner list, loadEnabled is set so the next scroll can
                    // request again.
                    f.loadEnabled = true
                }
            }
            is MessageError -> {
                val f = target as AddaBusinessFragment
                ViewUtils.hide(f.binding.leftView)
                f.loadEnabled = true
                if (result.message.equals("")) {
                    result.message = getLocalizedString(f.activity, R.string.server_error)
                }
                // showRetry is called with one argument here and with false for the empty case
                // above.
                f.showRetry(result.message!!)
            }
            is UnspecifiedError -> {
                val f = target as AddaBusinessFragment
                // The loading view covers the screen only while the list is still empty.
                if (f.items.size == 0) {
                    ViewUtils.show(f.binding.leftView)
                }
            }
            is NoDataError -> {}
            else -> {}
        }
    }

    // ─── kind=7 ──────────────────────────────────────────────────────────────────
    private fun handleMyNftResult(result: ApiError) {
        // Same paging cycle as kind 4, where NFTListDTO's size stands for the page's item count.
        when (result) {
            is DataError -> {
                val f = target as AddaMyNFTFragment
                ViewUtils.hide(f.binding.relativeLayout)
                if (f.activity != null && result.data != null) {
                    // An empty page turns off loadEnabled, which also stops the page counter from
                    // advancing below.
                    f.loadEnabled = (result.data as NFTListDTO).size != 0
                    val data = result.data as NFTListDTO?
                    if (f.page == 0) {
                        // The no-NFT message appears only when the first page comes back empty.
                        if (data != null && data.size == 0) {
                            f.showError(getLocalizedString(f.activity, R.string.no_nft_found), false)
                        }
                    }
                    data?.forEach { nft -> f.items.add(nft) }
                    // For example, page 0 with 10 NFTs moves page to 1, while page 1 with none
                    // leaves it at 1 with loading off.
                    if (f.loadEnabled) f.page++
                    f.adapter?.notifyDataSetChanged()
                } else {
                    f.loadEnabled = true
                    // A missing activity or null data resets paging to its starting values.
                    f.page = 0
                }
            }
            is MessageError -> {
                val f = target as AddaMyNFTFragment
                ViewUtils.hide(f.binding.relativeLayout)
                f.loadEnabled = true
                f.page = 0
                if (result.message.equals("")) {
                    result.message = getLocalizedString(f.activity, R.string.server_error)
                }
                f.showError(result.message!!, true)
            }
            is UnspecifiedError -> {
                val f = target as AddaMyNFTFragment
                if (f.page == 0) {
                    ViewUtils.show(f.binding.relativeLayout)
                }
            }
            is NoDataError -> { /* no-op */ }
            else -> { /* no-op */ }
        }
    }

    // ─── other kinds ─────────────────────────────────────────────────────────────
    private fun handleRecoverWalletResult(result: ApiError) {
        // Reached for every kind not matched above, including negative values.
        when (result) {
            is DataError -> {
                val f = target as RecoverRoviWalletBottomSheet
                if (f.activity != null && result.data != null) {
                    // The keys sit one level down in the response's data. A null data object skips
                    // storage and the dialog entirely.
                    val walletData = (result.data as M91CryptoWalletCreationResponseDTO).data
                    if (walletData != null) {
                        // The public keys and the partOneGoogle part are always written. The
                        // device part is written only when present, so an earlier stored device
                        // part stays otherwise.
                        UserPrefs.setPublicKey(f.activity, walletData.accountPublicKey)
                        UserPrefs.setPublicKeyV2(f.activity, walletData.accountPublicKeyV2)
                        if (walletData.privateKeyPartDevice != null) {
                            UserPrefs.setPrivateKeyDevicePart(f.activity, walletData.privateKeyPartDevice)
                        }
                        UserPrefs.setPrivateKeyGooglePart(f.activity, walletData.partOneGoogle)
                        val ctx = f.activity
                        val msg = getLocalizedString(f.activity, R.string.your_crypto_wallet_is_recovered)
                        // The success dialog appears only after all key writes, with
                        // RoviWalletSheetCallback wrapping this sheet.
                        DialogUtils.showSweetDialog(ctx, msg, ResultType.SUCCESS, RoviWalletSheetCallback(f))
                    }
                }
            }
            is MessageError -> {
                val f = target as RecoverRoviWalletBottomSheet
                if (result.message.equals("")) {
                    result.message = getLocalizedString(f.activity, R.string.server_error)
                }
                // Failures show a FAIL dialog with the message, or the server-error text when the
                // message was empty.
                DialogUtils.showSweetDialog(f.activity, result.message, ResultType.FAIL, CompositeHelper(2))
            }
            is UnspecifiedError -> { /* no-op */ }
            is NoDataError -> { /* no-op */ }
            else -> { /* no-op */ }
        }
    }
}
