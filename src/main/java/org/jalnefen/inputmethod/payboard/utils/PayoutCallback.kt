/*
 * Fills a payout summary card from an API result and switches which views are visible.
 * onPayoutLoaded hides rootLayout, shows payoutLayout and loads the currency image, then takes one
 * of two branches on selfPayoutCollected. If collected, it shows the today_award title with the
 * next-day estimate and swaps the footer for the detail view; otherwise it shows the
 * yesterday_award title with the payout amount and the footer. Both failure callbacks only hide
 * rootLayout, and the error variant also toasts a non-null message. The context and every view
 * come in through the constructor, may be null, and are null-checked before each use.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.app_home.GetPayoutResponseDTO
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import callbacks.ApiResultCallback
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

class PayoutCallback(
    results: RelativeLayout?,
    feed: LinearLayout?,
    iv_currency: ImageView?,
    context: Context?,
    tv_earning_today: TextViewLocalized?,
    tv_today_earning_amount: TextViewLocalized?,
    tv_estimate: TextViewLocalized?,
    tv_yellow_text: TextViewLocalized?
) : ApiResultCallback {

    /**
     * Each field keeps the constructor argument for the same role so the callbacks can use it
     * later; all are nullable, and every use checks for null first.
     */
    @JvmField val currencyImage: ImageView?
    @JvmField val context: Context?
    @JvmField val rootLayout: RelativeLayout?
    @JvmField val payoutLayout: LinearLayout?
    @JvmField val titleView: TextViewLocalized?
    @JvmField val amountView: TextViewLocalized?
    @JvmField val footerView: TextViewLocalized?
    @JvmField val detailView: TextViewLocalized?

    init {
        rootLayout = results
        payoutLayout = feed
        currencyImage = iv_currency
        this.context = context
        titleView = tv_earning_today
        amountView = tv_today_earning_amount
        footerView = tv_estimate
        detailView = tv_yellow_text
    }

    public override fun onPayoutLoaded(response: Any?) {
        if (rootLayout != null) {
            ViewUtils.hide(rootLayout)
        }
        if (payoutLayout != null) {
            ViewUtils.show(payoutLayout)
        }
        // The response must be a GetPayoutResponseDTO. A null or any other type makes this cast
        // throw after the layouts have already been swapped but before any text is set.
        val payoutResponse = response as GetPayoutResponseDTO
        if (currencyImage != null) {
            ViewUtils.loadImage(context, currencyImage, payoutResponse.data.currencyImage)
        }
        if (payoutResponse.data.selfPayoutCollected) {
            if (titleView != null) {
                var title = ""
                if (context != null) {
                    val applicationContext = context.applicationContext
                    // Localized text comes from the application's language strings, falling back to resources
                    if (applicationContext is ScrollStateAware) {
                        // The title stays empty unless the application context is
                        // ScrollStateAware, and that context must also be a
                        // PayBoardIndicApplication or the cast throws.
                        title = StringResolver.resolve(
                            applicationContext,
                            R.string.today_award,
                            (applicationContext as PayBoardIndicApplication).languageStrings
                        ) as String? ?: context.resources.getString(R.string.today_award)
                    }
                    // Turns literal backslash-n pairs from the strings into real line breaks, so a
                    // title like "Today\\nAward" shows on two lines.
                    title = title.replace("\\n", "\n")
                }
                titleView.text = title
            }
            if (amountView != null) {
                // Two spaces separate amount and currency, e.g. "12.50" and "INR" give "12.50
                // INR".
                amountView.text =
                    String.format("%s  %s", payoutResponse.data.selfPayoutNextDayEstimated, payoutResponse.data.currency)
            }
            // The collected case hides the footer and shows the detail view; the other branch does
            // the reverse.
            if (footerView != null) {
                ViewUtils.hide(footerView)
            }
            if (detailView != null) {
                ViewUtils.show(detailView)
            }
        } else {
            if (titleView != null) {
                var title = ""
                if (context != null) {
                    val applicationContext = context.applicationContext
                    if (applicationContext is ScrollStateAware) {
                        title = StringResolver.resolve(
                            applicationContext,
                            R.string.yesterday_award,
                            (applicationContext as PayBoardIndicApplication).languageStrings
                        ) as String? ?: context.resources.getString(R.string.yesterday_award)
                    }
                    title = title.replace("\\n", "\n")
                }
                titleView.text = title
            }
            if (amountView != null) {
                val selfPayout = payoutResponse.data.selfPayout
                // The first two values are joined with no gap, e.g. "A", "40" and "INR" give "A40
                // INR".
                amountView.text = String.format(
                    "%s%s  %s",
                    payoutResponse.data.selfPayoutForFit91,
                    selfPayout,
                    payoutResponse.data.currency
                )
            }
            if (footerView != null) {
                ViewUtils.show(footerView)
            }
            if (detailView != null) {
                ViewUtils.hide(detailView)
            }
        }
    }

    /**
     * Only the root layout is hidden; payoutLayout keeps whatever visibility it already had.
     */
    public override fun onFailure() {
        if (rootLayout != null) {
            ViewUtils.hide(rootLayout)
        }
    }

    override fun onFailure(error: String?) {
        if (rootLayout != null) {
            ViewUtils.hide(rootLayout)
        }
        // A null message hides the root without a toast.
        if (error != null) {
            ViewUtils.showToast(context, error)
        }
    }
}
