/*
 * Handles the result of one native ad request. On success it builds one of two ad views from the
 * ProductMediaDTO and wires its clicks. It then installs the view in the host's container,
 * schedules a refresh, hands the campaign id to the loader, records the serve and notifies the
 * listener. On failure it tears down the current ads, marks this ad type as failed and asks the
 * container for another ad. Both paths report to the listener last.
 */
package ads2

import android.graphics.Paint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.selderix.adresponse.CampaignActionDTO
import com.selderix.adresponse.ProductMediaDTO
import com.money91.R
import com.elrevik.common.appdb.utils.AdUtils
import com.elrevik.common.enums.AdNetwork
import com.elrevik.common.models.ads.AdPosition
import com.elrevik.common.models.ads.AdsType
import com.elrevik.common.models.ads.UserAdServedData
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import keyboard91.custom_widgets.AdSequenceModel
import keyboard91.custom_widgets.AdType
import app.nativeads.AdListener as NativeAdListener
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer
import org.jalnefen.inputmethod.payboard.customwidgets.VerticalViewPager
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

/**
 * adHost supplies the context, container and loader for every step. listener is optional and hears
 * the final outcome. adSequence is used only by the show-images click handler.
 */
class NativeAdLoadCallback(
    val adHost: AdContainerHolder,
    val listener: AdListener?,
    val adSequence: AdSequenceModel
) : NativeAdListener {

    /**
     * Only mediaType 3 builds the product layout; every other value builds the text banner. The
     * shared views are then looked up in whichever view was inflated, and each lookup may come
     * back null.
     */
    override fun onAdLoaded(productMediaDTO: ProductMediaDTO, actionDTO: CampaignActionDTO?) {
        PayBoardIndicApplication.logFirebaseEvent("M91_NATIVE_AD_LOAD_SUCCESS")

        // variable to maintain if this ad is text ad or product ad
        var adType: AdsType = AdsType.PRODUCT
        val context = adHost.context
        val view = when (productMediaDTO.mediaType) {
            3 -> {
                // Product ad
                adType = AdsType.PRODUCT

                // Inflated with a null parent and attachToRoot false, so the view stays detached
                // until MyAdViewContainer installs it below.
                val view = LayoutInflater.from(context).inflate(R.layout.layout_native_2_liner_ad, null, false)

                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvMainPrice = view.findViewById<TextView>(R.id.txtMainPrice)
                val tvOfferPrice = view.findViewById<TextView>(R.id.txtOfferPrice)
                val imageView = view.findViewById<ImageView>(R.id.iv_thumb)

                // Load a single image.
                imageView?.apply { com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img, Glide.with(context).load(productMediaDTO.mediaURL), imageView) }
                tvTitle?.text = productMediaDTO.productName
                if (tvMainPrice != null) {
                    // Localized currency symbol, falling back to the plain resource
                    var symbol = ""
                    if (context != null) {
                        val applicationContext = context.applicationContext
                        var resolved = ""
                        if (applicationContext != null && applicationContext is ScrollStateAware) {
                            resolved = StringResolver.resolve(applicationContext, R.string.rs_symbol, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                ?: context.resources.getString(R.string.rs_symbol)
                        }
                        // Literal backslash-n sequences in the resolved string become real line
                        // breaks.
                        symbol = resolved.replace("\\n", "\n")
                    }
                    tvMainPrice.text = "$symbol ${productMediaDTO.mrp}"
                }
                // The strike-through marks the MRP as the original price next to the selling
                // price; the safe call skips it when the view is missing.
                tvMainPrice?.paintFlags = tvMainPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (tvOfferPrice != null) {
                    var symbol = ""
                    if (context != null) {
                        val applicationContext = context.applicationContext
                        if (applicationContext != null && applicationContext is ScrollStateAware) {
                            symbol = StringResolver.resolve(applicationContext, R.string.rs_symbol, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                ?: context.resources.getString(R.string.rs_symbol)
                        }
                        symbol = symbol.replace("\\n", "\n")
                    }
                    tvOfferPrice.text = "$symbol ${productMediaDTO.sellingPrice}"
                }
                view
            }
            else -> {
                // Text ads
                adType = AdsType.BANNER
                // The ad type comes from mediaType: 1 gives BANNER, 4 gives LEAD, and any other
                // non-3 value keeps the BANNER default set just above.
                if (productMediaDTO.mediaType == 1) {
                    adType = AdsType.BANNER
                } else if (productMediaDTO.mediaType == 4) {
                    adType = AdsType.LEAD
                }

                // This layout, s, only hosts the auto-scrolling pager; the view returned from this
                // branch is adView, inflated below.
                val s = LayoutInflater.from(adHost.context).inflate(R.layout.layout_native_text_banner_ad_new, null, false)
                val vp = s.findViewById<VerticalViewPager>(R.id.auto_scroll_view_pagerr)!!
                // The pages are the name and then the description, each added only when non-null,
                // so the carousel holds zero, one or two entries.
                val adapter = MerchandiseCarouselAdapter(context, ArrayList<String>().apply {
                    productMediaDTO.name?.let { add(it) }
                    productMediaDTO.description?.let { add(it) }
                }, 0)

                vp.apply {
                    this.adapter = adapter
                    setInterval(10 * 1000L)
                    startAutoScroll()
                    setScrollDurationFactor(10.toDouble())
                }
                vp.clipToPadding = false
                // Touches on the pager go through a GestureDetector driven by GestureHandler,
                // which gets the same host, ad type, action and media as the root's ClickHandler.
                vp.setOnTouchListener(GestureTouchListener(GestureDetector(context, GestureHandler(adHost, adType, actionDTO, productMediaDTO)), 0))

                val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_text_banner_ad, null, false)
                val tvTitle = adView.findViewById<TextView>(R.id.tv_title)
                val tvDescription = adView.findViewById<TextView>(R.id.tvDescription)

                tvTitle?.text = productMediaDTO.name
                tvDescription?.text = productMediaDTO.description
                // Selecting the TextViews lets marquee ellipsizing scroll, if the layout enables
                // it.
                tvTitle?.isSelected = true
                tvDescription?.isSelected = true
                adView
            }
        }

        val showImagesView = view.findViewById<ImageView>(R.id.show_images)
        val dividerView = view.findViewById<View>(R.id.divider)

        val btnBuyNow = view.findViewById<TextView>(R.id.tv_buy_now)
        // The button is shown only when the action carries a label; with a null action or a null
        // label it is hidden through ViewUtils.
        if (actionDTO?.buttonName != null) {
            btnBuyNow?.text = actionDTO.buttonName
            btnBuyNow?.visibility = View.VISIBLE
        } else {
            btnBuyNow?.let { ViewUtils.hide(it) }
        }

        val root = view.findViewById<View>(R.id.parentLayout)
        try {
            btnBuyNow?.setOnClickListener(ClickForwarder(0, root))
            root?.setOnClickListener(ClickHandler(adHost, adType, actionDTO, productMediaDTO, 0))

            // The show-images control and its divider appear only when there is at least one
            // campaign media item; a null or empty list hides both.
            if (productMediaDTO.campaignMedia != null && (productMediaDTO.campaignMedia?.size ?: 0) > 0) {
                showImagesView?.visibility = View.VISIBLE
                dividerView?.visibility = View.VISIBLE
                showImagesView?.setOnClickListener(ClickHandler(adHost, productMediaDTO, actionDTO, adSequence))
            } else {
                showImagesView?.visibility = View.GONE
                dividerView?.visibility = View.GONE
            }
        } catch (e: Exception) {
            // A failure while wiring listeners is printed and swallowed, so the ad is still
            // installed below.
            e.printStackTrace()
        }

        // The view is installed before the refresh is scheduled and before the campaign id, turned
        // into a string, is passed to the loader.
        MyAdViewContainer.setAdView(adHost.container, view);
        adHost.container.scheduleRefresh()

        adHost.adLoader?.P("${productMediaDTO.campaignId}");

        // add ad to DB
        UserAdServedData(1, 0, AdNetwork.M91_NATIVE, adType, AdPosition.FLOATING).apply { AdUtils.saveAdServedInDB(context, this) }


        // By this point the serve has been saved with the adType chosen above, so the listener
        // hears of success after the record exists.
        listener?.onAdLoaded();
    }

    /**
     * Order matters: the current ads are destroyed and M91Native is marked as failed on the
     * iterator before requestAd runs, and only then is the listener told.
     */
    override fun onAdFailed() {
        PayBoardIndicApplication.logFirebaseEvent("M91_NATIVE_AD_LOAD_FAILED")
        adHost.container.destroyAds();
        adHost.container.myAdViewIterator.setFailedType(AdType.M91Native);
        adHost.container.requestAd();
        listener?.onAdFailed()
    }

    /**
     * Impression, leave-application, close and click callbacks need no handling here.
     */
    override fun onAdImpression() {}

    override fun onAdLeftApplication() {}

    override fun onAdClosed() {}

    override fun onAdClicked() {}
}
